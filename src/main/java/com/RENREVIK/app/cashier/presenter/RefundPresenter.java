/*
 * Keeps the CashierApi passed in by RefundPresenterFactory and binds BasePresenter to FilterView,
 * declaring no methods of its own.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.FilterPresenter;
import com.RENREVIK.app.cashier.callback.FilterView;

public class RefundPresenter extends BasePresenter<FilterView> implements FilterPresenter{

    private CashierApi api;

    RefundPresenter(CashierApi api) {
        this.api = api;
    }
}
