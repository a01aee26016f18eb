/*
 * Lets the view show an update message or start a download from a URL string. The presenter adds
 * nothing.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

public interface PaymentStatusContract {
    interface View2 extends BaseView {
        void showUpdate(String message);
        void startDownload(String downloadUrl);
    }
    interface Presenter extends PresenterLifecycle<View2> {
    }
}
