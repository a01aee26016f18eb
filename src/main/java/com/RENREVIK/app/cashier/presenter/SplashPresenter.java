/*
 * Decides where the app goes after the splash screen. checkLogin waits 500 ms, then branches on
 * the first-launch flag and the stored token. With a token, checkToken asks the server for the
 * token state, copies role, uid, phone, voice setting and name into PrefsManager, and routes by
 * role. checkTrialLimit then picks the switch screen or the main screen by comparing a stored
 * version code with the current one. A non-success code, a request error or an unknown role sends
 * the user to login.
 */
package com.RENREVIK.app.cashier.presenter;

import android.text.TextUtils;

import com.RENREVIK.app.cashier.model.bean.CheckTokenBean;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.ResetContract;
import com.RENREVIK.app.cashier.text.PrefsManager;
import com.RENREVIK.app.cashier.text.RxSchedulers;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class SplashPresenter extends BasePresenter<ResetContract.View2> implements ResetContract.Presenter {
    private CashierApi apiService;

    SplashPresenter(CashierApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public void checkLogin() {
        delayCheckLogin();
    }

    private void delayCheckLogin() {
        addSubscription(Observable.timer(500, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(aLong -> {
                    // On first launch the switch screen is shown with true and no token check
                    // runs. Later launches go to login when the stored token is null or empty, and
                    // to checkToken otherwise.
                    if (!PrefsManager.getInstance().isFirstLaunch()) {
                        if (TextUtils.isEmpty(PrefsManager.getInstance().getToken()))
                            view.goToLogin();
                        else checkToken();
                    } else view.showSwitch(true);
                }));
    }

    private void checkToken() {
        addSubscription(apiService.fetchTokenState()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> {
                    if ("success".equals(bean.getCode())) {
                        CheckTokenBean.DataBean data = bean.getData();
                        String role_id = data.getRole_id();
                        PrefsManager.getInstance().setUserType(role_id);
                        PrefsManager.getInstance().setUid(data.getUid());
                        PrefsManager.getInstance().setPhone(data.getUser_phone());
                        PrefsManager.getInstance().setVoiceState(data.getVoice_open());
                        PrefsManager.getInstance().setName(data.getRole_full_name());
                        CrashReport.setUserId(data.getUser_phone());
                        // Roles "2" and "7" share one path, and only "7" also stores five auth
                        // flags. Both move on unless reset_pwd is "1", in which case the view
                        // clears its input instead.
                        switch (role_id) {
                            case "2":
                            case "7":
                                if ("7".equals(role_id)) {
                                    // Each flag is true only when the server value is exactly "1";
                                    // "0", any other text or null gives false.
                                    PrefsManager.getInstance().setAuthBill("1".equals(data.getAuth_bill()));
                                    PrefsManager.getInstance().setAuthReport("1".equals(data.getAuth_report()));
                                    PrefsManager.getInstance().setAuthGoods("1".equals(data.getAuth_goods()));
                                    PrefsManager.getInstance().setAuthMember("1".equals(data.getAuth_member()));
                                    PrefsManager.getInstance().setAuthCoupon("1".equals(data.getAuth_coupon()));
                                }
                                if (data.getReset_pwd().equals("1")) {
                                    view.showToast("请修改默认密码");
                                    view.clearInput();
                                } else checkTrialLimit();
                                break;
                            case "3":
                                // is_open is checked first, so "0" sends "no" to openAccessPay
                                // whatever the status. Otherwise status "1" continues, and any
                                // other status is passed on as is.
                                if (data.getIs_open().equals("0"))
                                    view.openAccessPay("no");
                                else if ("1".equals(data.getStatus()))
                                    checkTrialLimit();
                                else view.openAccessPay(data.getStatus());
                                break;
                            default:
                                view.showToast("您没有登录权限");
                                view.goToLogin();
                                break;
                        }
                    } else view.goToLogin();
                }, (Throwable throwable) -> {
                    view.showToast(throwable.getMessage());
                    view.goToLogin();
                }));
    }

    private void checkTrialLimit() {
        // Example: a stored 0 with version code 12 shows the switch screen with false and stores
        // 12. On the next launch 12 < 12 is false, so the app goes straight to main.
        if (PrefsManager.getInstance().getUpdateTime() < ViewUtils.getVersionCode()) {
            view.showSwitch(false);
            PrefsManager.getInstance().setUpdateTime(ViewUtils.getVersionCode());
        } else view.goToMain();
    }

}
