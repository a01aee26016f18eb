/*
 * Keeps the CashierApi passed in by ReportPresenterFactory and binds BasePresenter to ListView2,
 * declaring no methods of its own.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.ListPresenter;
import com.RENREVIK.app.cashier.callback.ListView2;

public class ReportPresenter extends BasePresenter<ListView2> implements ListPresenter {

    private CashierApi api;

    ReportPresenter(CashierApi api) {
        this.api = api;
    }
}
