/*
 * Runs sign-up. sendSmsCode requests a code and starts the view's countdown. register sends
 * account, password and code and, on success, stores the returned uid in PrefsManager before
 * telling the view to submit. Rejected replies show the server message and thrown errors show a
 * fixed text. Both requests go through addSubscription, so detachView cancels them.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.model.bean.BaseBean;
import com.RENREVIK.app.cashier.model.bean.RegisterBean;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.QrContract;
import com.RENREVIK.app.cashier.text.PrefsManager;
import com.RENREVIK.app.cashier.text.RxSchedulers;
import com.RENREVIK.app.cashier.text.ToastUtil;

import rx.functions.Action1;

public class RegisterPresenter extends BasePresenter<QrContract.View2>
        implements QrContract.Presenter {

    private CashierApi api;

    RegisterPresenter(CashierApi api) {
        this.api = api;
    }

    @Override
    public void register(String account, String password, String code) {
        // The argument order here is account, password, code, unlike ChangePasswordPresenter's
        // account, code, password; the api method decides which is which.
        addSubscription(api.register(account, password, code)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Action1<RegisterBean>() {
                    public void call(RegisterBean registerBean) {
                        onSuccess(registerBean);
                    }

                    public void onSuccess(RegisterBean registerBean) {
                        // The uid is written to PrefsManager before view.submit runs, so code
                        // reached from submit already sees it. getUserInfo is read only on a
                        // "success" code.
                        if ("success".equals(registerBean.getCode())){
                            ToastUtil.showShort(R.string.register_success);
                            PrefsManager.getInstance().setUid(registerBean.getUserInfo().getUid());
                            view.submit();
                        }else {
                            view.showToast(registerBean.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) {
                        view.showToast("注册失败");
                    }
                }));
    }

    @Override
    public void sendSmsCode(String account) {
        // The second argument "1" is passed as given; ChangePasswordPresenter sends "2" to the
        // same sendSmsCode call.
        addSubscription(api.sendSmsCode(account, "1")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Action1<BaseBean>() {
                    public void call(BaseBean baseBean) {
                        onSuccess(baseBean);
                    }

                    // startCountdown() runs for every response. Only code "error" shows the message;
                    // other non-success codes show nothing.
                    public void onSuccess(BaseBean baseBean) {
                        view.startCountdown();
                        if ("error".equals(baseBean.getCode())){
                            view.showToast(baseBean.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }

                    // A thrown error shows a fixed toast and does not start the countdown.
                    public void onError(Throwable throwable) {
                        view.showToast("获取短信失败");
                    }
                }));
    }

    /**
     * Hands the end of the SMS countdown to the view.
     */
    @Override
    public void endCountdown() {
        view.endCountdown();
    }
}
