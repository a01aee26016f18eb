/*
 * Polls the token state at a fixed interval while the service runs. When the server answers
 * anything other than success, the service clears the stored token, closes all tracked activities,
 * opens the login screen in a new task and stops itself. The subscription made in onCreate is its
 * only state and is released in onDestroy.
 */
package com.RENREVIK.app.cashier.component;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.RENREVIK.app.cashier.CApp;
import com.RENREVIK.app.cashier.model.bean.CheckTokenBean;
import com.RENREVIK.app.cashier.text.AppManager;
import com.RENREVIK.app.cashier.text.PrefsManager;
import com.RENREVIK.app.cashier.text.RxSchedulers;
import com.RENREVIK.app.cashier.text.ToastUtil;
import com.RENREVIK.app.cashier.ui.login.activity.LoginActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 强制登录: 主页面运行期间(MainActivity启动, LoginActivity停止)定时校验token;
 * token失效(如账号在别处登录)时清除token, 关闭所有页面并打开登录页
 */
public class ForceLoginService extends Service {
    /**
     * 校验间隔, 秒
     */
    private static final long CHECK_PERIOD = 60;
    private Subscription subscription;

    @Override
    public void onCreate() {
        super.onCreate();
        // The first check fires one period after creation and then once per period;
        // onBackpressureDrop with concatMap skips ticks that arrive while a check is still
        // running, so checks never overlap.
        subscription = Observable.interval(CHECK_PERIOD, CHECK_PERIOD, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .concatMap(new Func1<Long, Observable<CheckTokenBean>>() {
                    @Override
                    public Observable<CheckTokenBean> call(Long tick) {
                        // 网络错误不算失效, 等下一次校验
                        return CApp.getComponent().getHttpService().fetchTokenState()
                                .compose(RxSchedulers.<CheckTokenBean>applySchedulers())
                                .onErrorResumeNext(Observable.<CheckTokenBean>empty());
                    }
                })
                .subscribe(new Action1<CheckTokenBean>() {
                    @Override
                    public void call(CheckTokenBean bean) {
                        // A null code also counts as failure, because equals is called on the
                        // literal.
                        if (!"success".equals(bean.getCode())) {
                            forceLogin();
                        }
                    }
                });
    }

    private void forceLogin() {
        PrefsManager.getInstance().setToken("");
        ToastUtil.showLong("登录已失效, 请重新登录");
        AppManager.getInstance().finishAll();
        // NEW_TASK is required when an activity is started from a Service context.
        startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // Stopping triggers onDestroy, which unsubscribes so that no further checks run.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        subscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }
}
