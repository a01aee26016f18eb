package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

public interface SyncContract {
    interface View2 extends BaseView {
        void refresh();
        /**
         * Numbered so that a view implementing several contracts gets separate hide methods.
         */
        void hideLoading8();
    }
    interface Presenter extends PresenterLifecycle {

    }
}
