/*
 * Pairs a presenter's no-argument network check with a view able to open network settings.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

public interface ClearContract {
    interface View2 extends BaseView {
        void openNetworkSettings();
    }
    interface Presenter extends PresenterLifecycle<View2> {
        void checkNetwork();
    }
}
