/*
 * Gives the view only refresh, and the presenter one call that changes a name for a given session
 * id.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

public interface RefreshContract {
    interface View2 extends BaseView {
        void refresh();
    }
    interface Presenter extends PresenterLifecycle<View2> {
        void changeName(String sessionId, String name);
    }
}
