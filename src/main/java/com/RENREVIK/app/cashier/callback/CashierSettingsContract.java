/*
 * Gives the view submit, empty and retry states. The presenter asks for camera permission through
 * a b_2 instance and submits a code string.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

public interface CashierSettingsContract {
    interface View2 extends BaseView {
        void submit();
        void showEmpty();
        void showRetry();
    }
    interface Presenter extends PresenterLifecycle<View2> {
        void requestCameraPermission(com.a.a.b_2 rxImagePicker);
        void submitRequest(String code);
    }
}
