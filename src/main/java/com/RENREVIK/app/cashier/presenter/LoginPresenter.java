/*
 * Logs a user in through CashierApi and routes the ShopContract view by role. On a "success" code
 * it first saves the session fields from the returned user info into PrefsManager and tags crash
 * reports with the phone. It then branches on role_id: role "3" goes to the access-pay check,
 * roles "2" and "7" may be sent to change a default password, and any other role is refused with a
 * toast. A non-success code shows the server message, and a thrown error is printed and shown as a
 * login failure toast.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.bean.LoginBean;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.ShopContract;
import com.RENREVIK.app.cashier.text.PrefsManager;
import com.RENREVIK.app.cashier.text.RxSchedulers;
import com.tencent.bugly.crashreport.CrashReport;

import rx.functions.Action1;

public class LoginPresenter extends BasePresenter<ShopContract.View2>
        implements ShopContract.Presenter {
    private CashierApi api;

    LoginPresenter(CashierApi api) {
        this.api = api;
    }

    @Override
    public void login(String phone, String psw) {
        addSubscription(api.login(phone, psw).compose(RxSchedulers.applySchedulers())
                .subscribe(new Action1<LoginBean>() {
                    @Override
                    public void call(LoginBean loginBean) {
                        onResult(loginBean);
                    }

                    public void onResult(LoginBean loginBean) {
                        if("success".equals(loginBean.getCode())) {
                            LoginBean.UserInfoBean userInfo = loginBean.getUserInfo();
                            String userType = userInfo.getRole_id();
                            // The preferences are written before the role is checked, so they are
                            // stored even for a role that is then refused.
                            PrefsManager.getInstance().setUserType(userType);
                            PrefsManager.getInstance().setToken(userInfo.getToken());
                            PrefsManager.getInstance().setUid(userInfo.getUid());
                            PrefsManager.getInstance().setPhone(userInfo.getUser_phone());
                            // Phone and sub-phone both receive the same user_phone value.
                            PrefsManager.getInstance().setSubPhone(userInfo.getUser_phone());
                            PrefsManager.getInstance().setVoiceState(userInfo.getVoice_open());
                            PrefsManager.getInstance().setName(userInfo.getRole_full_name());
                            CrashReport.setUserId(userInfo.getUser_phone());
                            // The cases compare the role string with equals, so values such as
                            // "03" or " 3" fall to the default branch and are refused.
                            switch (userType) {
                                case "3":
                                    // Role 3 is refused with "no" when is_open is "0". Otherwise a
                                    // status of "1" submits, and any other status is passed to
                                    // openAccessPay as it is.
                                    if (userInfo.getIs_open().equals("0")) {
                                        view.openAccessPay("no");
                                    } else {
                                        if ("1".equals(userInfo.getStatus())) {
                                            view.submit();
                                        } else {
                                            view.openAccessPay(userInfo.getStatus());
                                        }
                                    }
                                    break;
                                case "2":
                                case "7":
                                    // Roles 2 and 7 share this case, but only role 7 stores the
                                    // five permission flags. Each flag is true only when its field
                                    // is exactly "1", so "0", null or any other value stores
                                    // false.
                                    if ("7".equals(userType)) {
                                        PrefsManager.getInstance().setAuthBill("1"
                                                .equals(userInfo.getAuth_bill()));
                                        PrefsManager.getInstance().setAuthReport("1"
                                                .equals(userInfo.getAuth_report()));
                                        PrefsManager.getInstance().setAuthGoods("1"
                                                .equals(userInfo.getAuth_goods()));
                                        PrefsManager.getInstance().setAuthMember("1"
                                                .equals(userInfo.getAuth_member()));
                                        PrefsManager.getInstance().setAuthCoupon("1"
                                                .equals(userInfo.getAuth_coupon()));
                                    }
                                    // When reset_pwd is "1", the user is told to change the
                                    // default password and showRefactorPwd runs instead of submit.
                                    if (userInfo.getReset_pwd().equals("1")) {
                                        view.showToast("请修改默认密码");
                                        view.showRefactorPwd();
                                    } else {
                                        view.submit();
                                    }
                                    break;
                                default:
                                    view.showToast("您没有登录权限");
                                    break;
                            }

                        }else {
                            view.showToast(loginBean.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) {
                        // The stack trace goes to the log before the user sees the generic toast.
                        throwable.printStackTrace();
                        view.showToast("登录失败");
                    }
                }));
    }

    @Override
    public void refreshView() {
        view.refresh();
    }

    @Override
    public void showHome() {
        view.showRefactorPwd();
    }
}
