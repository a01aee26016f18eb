/*
 * Drives two server calls and reports them to the view. requestSmsCode asks for a code.
 * changePassword submits account, code and new password, ending in view.submit on success.
 * Rejected replies show the server's message and thrown errors show a fixed text. Both requests
 * are kept through addSubscription so detachView cancels them.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.bean.BaseBean;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.PayCodeContract;
import com.RENREVIK.app.cashier.text.RxSchedulers;
import com.RENREVIK.app.cashier.text.ToastUtil;

import rx.functions.Action1;

public class ChangePasswordPresenter extends BasePresenter<PayCodeContract.View2>
        implements PayCodeContract.Presenter {
    private CashierApi api;

    ChangePasswordPresenter(CashierApi api) {
        this.api = api;
    }

    @Override
    public void changePassword(String account, String code, String password) {
        // On a "success" code a fixed toast goes out through ToastUtil before view.submit. Any
        // other code shows baseBean.getMsg(), and a thrown error shows a fixed toast instead of
        // the server text.
        addSubscription(api.changePassword(account, code, password)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Action1<BaseBean>() {
                    public void call(BaseBean baseBean) {
                        onSuccess(baseBean);
                    }

                    public void onSuccess(BaseBean baseBean) {
                        if ("success".equals(baseBean.getCode())){
                            ToastUtil.showShort("修改密码成功");
                            view.submit();
                        }else{
                            view.showToast(baseBean.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) {
                        view.showToast("修改密码失败");
                    }
                }));
    }

    @Override
    public void requestSmsCode(String account) {
        // The second argument "2" is passed as given; RegisterPresenter sends "1" to the same
        // sendSmsCode call.
        addSubscription(api.sendSmsCode(account, "2")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Action1<BaseBean>() {
                    public void call(BaseBean baseBean) {
                        onSuccess(baseBean);
                    }

                    // startCountdown() runs only for a "success" code; any other code shows the server message.
                    public void onSuccess(BaseBean baseBean) {
                        if ("success".equals(baseBean.getCode())){
                            view.startCountdown();
                        }else{
                            view.showToast(baseBean.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }

                    // A thrown error shows a fixed message and never starts the countdown.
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
