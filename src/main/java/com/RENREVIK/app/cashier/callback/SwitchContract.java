package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

public interface SwitchContract {
    interface View2 extends BaseView {
        /**
         * Also declared with the same signature on ResetContract's view.
         */
        void showSwitch(boolean check);
        void refresh();
        void hideLoading7();
    }
    interface Presenter extends PresenterLifecycle {

    }
}
