/*
 * Gives a password change with SMS code to a presenter that requests a code for an account and
 * then changes the password. Both the view and the presenter declare endCountdown, and the view
 * also starts the countdown and submits.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

public interface PayCodeContract {
    interface View2 extends BaseView {
        /**
         * startCountdown, submit and endCountdown all take no arguments and return nothing.
         */
        void startCountdown();
        void submit();
        void endCountdown();
    }
    interface Presenter extends PresenterLifecycle<View2> {
        /**
         * Takes its arguments in the order account, code, password; QrContract's register puts
         * password before code.
         */
        void changePassword(String account, String code, String password);
        void requestSmsCode(String account);
        void endCountdown();
    }
}
