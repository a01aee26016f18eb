/*
 * Lets the view go back to access or reapply. The presenter requests call permission through b_2,
 * reapplies, and handles back.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;
import com.a.a.b_2;

public interface ProfileContract {
    interface View2 extends BaseView {
        void backToAccess();
        void reapply();
    }
    interface Presenter extends PresenterLifecycle<View2> {
        void requestCallPermission(b_2 permissions);
        void reapply();
        void onBack();
    }
}
