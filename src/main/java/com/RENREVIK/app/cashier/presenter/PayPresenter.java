/*
 * Fetches a payment QR code for an order, then polls every two seconds until a reply reports
 * status "1", which stops polling and shows the result. requestPay and each poll send the stored
 * uid when the stored user type is "7" and "0" otherwise. Poll state sits in pending, pendingTime
 * and the two Subscription fields. It is reset by this class's private unsubscribeAll, which is
 * distinct from the base method of that name used by detachView.
 */
package com.RENREVIK.app.cashier.presenter;

import android.text.TextUtils;

import com.RENREVIK.app.cashier.model.bean.PayBean;
import com.RENREVIK.app.cashier.model.bean.PayResultBean;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.PayResultContract;
import com.RENREVIK.app.cashier.text.PrefsManager;
import com.RENREVIK.app.cashier.text.RxSchedulers;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class PayPresenter extends BasePresenter<PayResultContract.View2>
        implements PayResultContract.Presenter {

    /**
     * pending reflects only the latest reply (status "0"). pendingTime holds the tick time, in
     * epoch seconds as a string, of the first such reply since the last reset. It is null before
     * any such reply and "" after a reset.
     */
    private boolean pending;
    private String pendingTime;
    private Subscription pollSubscription;
    private Subscription resultSubscription;

    private CashierApi api;

    PayPresenter(CashierApi api) {
        this.api = api;
    }

    @Override
    public void requestPay(String order_no) {
        String userType = PrefsManager.getInstance().getUserType();
        addSubscription(api.fetchPay(order_no, "7".equals(userType) ? PrefsManager.getInstance().getUid() : "0")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Action1<PayBean>() {
                    public void call(PayBean payBean) {
                        onSuccess(payBean);
                    }

                    public void onSuccess(PayBean payBean) {
                        view.showQrCode(payBean.getData());
                    }
                }, new Action1<Throwable>() {
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) {
                        view.showToast("获取数据失败");
                    }
                }));
    }

    public void startPolling(final String order_no, boolean pause) {
        if (!pause) {
            // The first tick also waits two seconds. onBackpressureDrop discards ticks the
            // subscriber has not taken, so a slow handler skips polls rather than queuing them.
            pollSubscription = Observable.interval(2, 2, TimeUnit.SECONDS).onBackpressureDrop()
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Action1<Long>() {
                        public void call(Long aLong) {
                            onTick(aLong);
                        }

                        public void onTick(Long aLong) {
                            // Captured once per tick and used both for the request and for
                            // pendingTime. Example: the tick at 1000 gets status "0", so
                            // pendingTime becomes "1000" and the tick at 1002 sends "1000". If a
                            // later reply is not "0", the next tick sends its own time, yet
                            // pendingTime stays "1000" until a reset.
                            String currentTime = String.valueOf(System.currentTimeMillis() / 1000);
                            resultSubscription = api.checkPayResult(order_no,
                                    "7".equals(PrefsManager.getInstance().getUserType()) ? PrefsManager.getInstance().getUid() : "0",
                                    pending ? pendingTime : currentTime)
                                    .compose(RxSchedulers.applySchedulers())
                                    .subscribe(new Action1<PayResultBean>() {
                                        public void call(PayResultBean payResultBean) {
                                            onPayResult(payResultBean);
                                        }

                                        public void onPayResult(PayResultBean payResultBean) {
                                            pending = "0".equals(payResultBean.getData().getStatus());
                                            if (pending && TextUtils.isEmpty(pendingTime)) {
                                                pendingTime = currentTime;
                                            }
                                            // The reset runs before showPayResult, so the view
                                            // receives the result with polling already stopped;
                                            // every other status leaves the timer running.
                                            if ("1".equals(payResultBean.getData().getStatus())) {
                                                unsubscribeAll();
                                                view.showPayResult(payResultBean.getData());
                                            }
                                        }
                                    }, new Action1<Throwable>() {
                                        public void call(Throwable throwable) {
                                            onError(throwable);
                                        }

                                        // A failed poll is ignored and the next tick tries again.
                                        public void onError(Throwable throwable) {
                                        }
                                    });
                            // Each tick adds another entry to the base composite; only detachView
                            // clears them all.
                            addSubscription(resultSubscription);
                        }
                    });
            addSubscription(pollSubscription);
        }else {
            // pause true stops the poll and clears pending state; a later call with false starts a
            // new timer.
            unsubscribeAll();
        }

    }

    private void unsubscribeAll() {
        pending = false;
        pendingTime = "";

        if (pollSubscription != null && !pollSubscription.isUnsubscribed()) {
            pollSubscription.unsubscribe();
        }

        if (resultSubscription != null && !resultSubscription.isUnsubscribed()) {
            resultSubscription.unsubscribe();
        }
    }
}
