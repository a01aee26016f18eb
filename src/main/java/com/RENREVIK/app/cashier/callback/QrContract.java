/*
 * Gives registration the same shape as PayCodeContract. The presenter sends an SMS code and
 * registers with account, password and code. Both sides declare endCountdown.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

public interface QrContract {
    interface View2 extends BaseView {
        /**
         * submit, startCountdown and endCountdown all take no arguments and return nothing.
         */
        void submit();
        void startCountdown();
        void endCountdown();
    }
    interface Presenter extends PresenterLifecycle<View2> {
        /**
         * Password comes before code here, the reverse of PayCodeContract's changePassword.
         */
        void register(String account, String password, String code);
        void sendSmsCode(String account);
        void endCountdown();
    }
}
