/*
 * Fetches the coupon list for a CouponListContract.View2 and sends a chosen coupon's card to the
 * putIn2Cashier endpoint. Both calls count a response as good only when its code is exactly
 * "success". For the list, any other outcome, including a network error, ends in hideLoading. For
 * the delivery, any other outcome ends in a toast.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.bean.BaseDataBean;
import com.RENREVIK.app.cashier.model.bean.CouponsBean;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.CouponListContract;
import com.RENREVIK.app.cashier.text.RxSchedulers;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class CouponPresenter extends BasePresenter<CouponListContract.View2> implements CouponListContract.Presenter {

    private CashierApi apiService;

    CouponPresenter(CashierApi apiService) {
        this.apiService = apiService;
    }

    /**
     * Fetches the coupon list.
     */
    public void loadCoupons() {
        Subscription subscription=apiService.fetchCoupons().compose(RxSchedulers
                .<CouponsBean>applySchedulers())
                .subscribe(new Action1<CouponsBean>() {
                    @Override
                    public void call(CouponsBean couponsBean) {
                        List<CouponsBean.DataBean> data = couponsBean.getData();
                        // All three conditions must hold: code "success", non-null data, and at
                        // least one item. A success with an empty list is treated like a failure
                        // and only hides loading.
                        if("success".equals(couponsBean.getCode()) &&
                                data!=null && data.size()>0){
                            view.showCoupons(couponsBean.getData());
                        }else{
                            view.hideLoading();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A network error here only hides loading and shows no toast, unlike
                        // deliverCoupon.
                        view.hideLoading();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Only the coupon's card value is sent to the endpoint. The rest of dataBeanX is not read.
     */
    public void deliverCoupon(CouponsBean.DataBean dataBeanX) {
        Subscription subscription=apiService.putIn2Cashier(dataBeanX.getCard())
                .compose(RxSchedulers.<BaseDataBean>applySchedulers())
                .subscribe(new Action1<BaseDataBean>() {
                    @Override
                    public void call(BaseDataBean baseDataBean) {
                        // In both cases the server's data text is the message: on success it goes
                        // to showPutInResult, and otherwise it is shown as a toast.
                        if("success".equals(baseDataBean.getCode())){
                            view.showPutInResult(baseDataBean.getData());
                        }else{
                            view.showToast(baseDataBean.getData());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // Transport failures show this fixed message. Server-side rejections are
                        // handled above, using the server's own text.
                        view.showToast("收银台投放失败");
                    }
                });
        addSubscription(subscription);

    }
}
