package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

public interface ProfileContract {
    interface View2 extends BaseView {
        /**
         * Named hideProgress rather than a numbered hideLoading, so it is a separate method.
         */
        void hideProgress();
        void refresh();
    }
    interface Presenter extends PresenterLifecycle {

    }
}
