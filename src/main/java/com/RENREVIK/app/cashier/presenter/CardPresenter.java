/*
 * Presenter for a QrView that only stores the CashierApi it is built with and adds nothing beyond
 * BasePresenter.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.QrPresenter;
import com.RENREVIK.app.cashier.callback.QrView;

public class CardPresenter extends BasePresenter<QrView> implements QrPresenter {
    private CashierApi api;

    CardPresenter(CashierApi api) {
        this.api = api;
    }
}
