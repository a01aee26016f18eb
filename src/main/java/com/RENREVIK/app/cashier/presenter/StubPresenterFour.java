/*
 * Presenter typed on CashierView and ScanPresenter that stores the injected CashierApi and
 * declares no methods of its own.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.CashierView;
import com.RENREVIK.app.cashier.callback.ScanPresenter;

public class StubPresenterFour extends BasePresenter<CashierView> implements ScanPresenter {
    private CashierApi api;

    StubPresenterFour(CashierApi api) {
        this.api=api;
    }
}
