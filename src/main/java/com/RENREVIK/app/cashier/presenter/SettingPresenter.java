/*
 * Serves the settings screen. It opens the login screen in password-change mode, logs out, and
 * turns the voice setting on or off. Logout calls the server but goes to exitToLogin whether the
 * call succeeds or fails, so the local session is left either way. The voice setting is saved to
 * PrefsManager only after the server replies with "success".
 */
package com.RENREVIK.app.cashier.presenter;

import android.app.Activity;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.RENREVIK.app.cashier.model.bean.BaseBean;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.EmptyContract;
import com.RENREVIK.app.cashier.text.AppManager;
import com.RENREVIK.app.cashier.text.PrefsManager;
import com.RENREVIK.app.cashier.text.RxSchedulers;
import com.RENREVIK.app.cashier.ui.login.activity.LoginActivity;

import java.util.HashSet;

import rx.functions.Action1;

/**
 * description: 设置界面
 */

public class SettingPresenter extends BasePresenter<EmptyContract.View2>
        implements EmptyContract.Presenter {
    /**
     * Supplied by SettingPresenterFactory; used for the logout and voice requests.
     */
    private CashierApi api;

    SettingPresenter(CashierApi api) {
        this.api = api;
    }

    /**
     * Reuses LoginActivity, started with the boolean extra refactor_pwd set to true; the calling
     * activity is not finished here.
     */
    @Override
    public void openChangePassword(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class)
                .putExtra("refactor_pwd", true));
    }

    /**
     * activity is final so both callbacks can pass it to exitToLogin. The reply's contents are
     * ignored, and a request error takes the same path as a success.
     */
    @Override
    public void logout(final Activity activity) {
        addSubscription(api.logout()
                .compose(RxSchedulers.<BaseBean>applySchedulers())
                .subscribe(new Action1<BaseBean>() {
                    @Override
                    public void call(BaseBean baseBean) {
                        exitToLogin(activity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        exitToLogin(activity);
                    }
                }));
    }

    /**
     * Shared by both logout outcomes. After the push alias and tags are cleared,
     * AppManager.finishAll runs, and then LoginActivity is started from the activity that was
     * passed in.
     */
    private void exitToLogin(Activity activity) {
        // clear the push alias and tags before leaving
        JPushInterface.setAliasAndTags(activity, "", new HashSet<String>(), null);
        AppManager.getInstance().finishAll();
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * true maps to "1" and false to "0", both in the request and in the saved preference, so the
     * two always agree in format.
     */
    @Override
    public void setVoicePermission(final boolean voiceState) {
        addSubscription(api.setVoice(voiceState ? "1" : "0")
                .compose(RxSchedulers.<BaseBean>applySchedulers())
                .subscribe(new Action1<BaseBean>() {
                    @Override
                    public void call(BaseBean baseBean) {
                        if ("success".equals(baseBean.getCode())) {
                            // The preference is written only on a "success" reply, so a rejected
                            // or failed request leaves the stored voice state as it was.
                            PrefsManager.getInstance().setVoiceState(voiceState ? "1" : "0");
                        } else {
                            view.showToast(baseBean.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A request error shows a fixed toast; the stored state is not touched on
                        // this path.
                        view.showToast("设置语音权限失败");
                    }
                }));
    }
}
