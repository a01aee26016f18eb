/*
 * Gives the view empty and refresh states. The presenter's uploadImage takes a b_2 instance and an
 * int type.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

public interface PrintContract {
    interface View2 extends BaseView {
        void showEmpty();
        void refresh();
    }
    interface Presenter extends PresenterLifecycle<View2> {
        void uploadImage(com.a.a.b_2 rxImagePicker, int type);
    }
}
