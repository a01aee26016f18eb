/*
 * Lets the view show an update message, a message, a code, or an int count. The presenter checks
 * the version against an int code, loads new messages, downloads an apk through b_2, and loads a
 * coupon logo.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

public interface SmsContract {
    interface View2 extends BaseView {
        void showUpdate(String message);
        void showMessage(String message);
        void showCode(String code);
        void showCount(int count);
    }
    interface Presenter extends PresenterLifecycle<View2> {
        void checkVersion(int currentVersionCode);
        void loadNewMsg();
        void downloadApk(com.a.a.b_2 permissionRequester);
        void loadCouponLogo();
    }
}
