package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

public interface PayCodeContract {
    interface View2 extends BaseView {
        /**
         * refresh, submit and showEmpty all take no arguments and return nothing.
         */
        void refresh();
        void submit();
        void showEmpty();
    }
    interface Presenter extends PresenterLifecycle<View2> {
        void changePassword(String account, String code, String password);
        void requestSmsCode(String account);
        void unsubscribeAll();
    }
}
