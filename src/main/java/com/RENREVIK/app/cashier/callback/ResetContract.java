/*
 * Gives the presenter only checkLogin, with no arguments. The view can go to main or login, show a
 * switch, open access pay, or clear input.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

public interface ResetContract {
    interface View2 extends BaseView {
        void goToMain();
        void goToLogin();
        void showSwitch(boolean check);
        void openAccessPay(String auditResult);
        void clearInput();
    }
    interface Presenter extends PresenterLifecycle<View2> {
        void checkLogin();
    }
}
