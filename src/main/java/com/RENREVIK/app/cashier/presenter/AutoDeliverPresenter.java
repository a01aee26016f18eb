/*
 * Sends one auto-delivery request for a coupon through CashierApi.autoPutInCoupon and reports the
 * outcome to the attached SearchContract.View2. The request is composed with
 * RxSchedulers.applySchedulers and registered through addSubscription. One of its two callbacks
 * then decides which view method runs.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.bean.BaseDataBean;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.SearchContract;
import com.RENREVIK.app.cashier.text.RxSchedulers;

import rx.functions.Action1;

public class AutoDeliverPresenter extends BasePresenter<SearchContract.View2> implements SearchContract.Presenter{
    private CashierApi api;

    /**
     * Package-private; AutoDeliverPresenterFactory calls it with apiProvider.get().
     */
    AutoDeliverPresenter(CashierApi api) {
        this.api = api;
    }

    @Override
    public void startAutoDeliver(String coupon_id, String tickNum) {
        addSubscription(api.autoPutInCoupon(coupon_id, tickNum)
                .compose(RxSchedulers.<BaseDataBean>applySchedulers())
                .subscribe(new Action1<BaseDataBean>() {
                    @Override
                    public void call(BaseDataBean baseDataBean) {
                        // On "success", the message goes to view.showPutInResult. Any other code shows
                        // getData() as the toast text, not getMsg().
                        if ("success".equals(baseDataBean.getCode())) {
                            view.showPutInResult(baseDataBean.getMsg());
                        } else {
                            view.showToast(baseDataBean.getData());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A thrown error never reaches showPutInResult: the trace is printed and a
                        // fixed toast is shown instead of any server text.
                        throwable.printStackTrace();
                        view.showToast("自动投放失败");
                    }
                })
        );
    }
}
