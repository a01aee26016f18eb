/*
 * Presenter for a PrintView that keeps the CashierApi passed to its public constructor and adds
 * nothing beyond BasePresenter's view and subscription handling.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.PrintPresenter;
import com.RENREVIK.app.cashier.callback.PrintView;

public class ReceiptPresenter extends BasePresenter<PrintView> implements PrintPresenter {
    private CashierApi api;

    public ReceiptPresenter(CashierApi api) {
        this.api = api;
    }
}
