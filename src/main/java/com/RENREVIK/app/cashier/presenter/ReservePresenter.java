/*
 * Keeps the CashierApi passed in by ReservePresenterFactory and binds BasePresenter to SearchView,
 * declaring no methods of its own.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.SearchPresenter;
import com.RENREVIK.app.cashier.callback.SearchView;

public class ReservePresenter extends BasePresenter<SearchView> implements SearchPresenter{
    private CashierApi api;
    ReservePresenter(CashierApi api) {
        this.api = api;
    }
}
