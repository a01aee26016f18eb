package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

public interface ErrorContract {
    interface View2 extends BaseView {
        void showError(String message);
        void showWarning(String message);
        /**
         * Takes no message, unlike showError and showWarning beside it.
         */
        void showEmpty();
    }
    interface Presenter extends PresenterLifecycle<View2> {
    }
}
