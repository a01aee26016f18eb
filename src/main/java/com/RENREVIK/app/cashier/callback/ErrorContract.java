/*
 * Lets the view show a merchant logo from a URL string, a QR code from its content string, or an
 * empty state. The presenter adds no methods.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

public interface ErrorContract {
    interface View2 extends BaseView {
        void showMerchantLogo(String logoUrl);
        void showQrCode(String content);
        /**
         * Takes no argument, unlike showMerchantLogo and showQrCode beside it.
         */
        void showEmpty();
    }
    interface Presenter extends PresenterLifecycle<View2> {
    }
}
