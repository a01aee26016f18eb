/*
 * Wraps the refund call: submitInfo hands order number, amount and reason to doRefund and routes
 * the outcome to the view. The subscription is registered with addSubscription, so detachView
 * cancels a refund still in flight.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.bean.BaseBean;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.ReceiptContract;
import com.RENREVIK.app.cashier.text.RxSchedulers;

import rx.functions.Action1;

public class InfoPresenter extends BasePresenter<ReceiptContract.View2>
        implements ReceiptContract.Presenter {
    private CashierApi api;

    InfoPresenter(CashierApi api) {
        this.api = api;
    }

    /**
     * Sends the refund with money and reason exactly as given; nothing is parsed here. Every
     * response, success or not, goes to view.showResult, and only thrown errors call
     * showRefundFailed.
     */
    @Override
    public void submitInfo(String orderNo, String money, String reason) {
        addSubscription(api.doRefund(orderNo, money, reason)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Action1<BaseBean>() {
                    public void call(BaseBean baseBean) {
                        onSuccess(baseBean);
                    }

                    public void onSuccess(BaseBean baseBean) {
                        // The view receives the raw bean and has to check its code itself to tell
                        // success from rejection.
                        view.showResult(baseBean);
                    }
                }, new Action1<Throwable>() {
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }

                    // The throwable is not passed to the view, and no retry is made.
                    public void onError(Throwable throwable) {
                        view.showRefundFailed();
                    }
                }));
    }
}
