/*
 * Presenter for a BaseCallback view that stores the CashierApi it is given. No other members use
 * the field.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.BaseCallback;
import com.RENREVIK.app.cashier.callback.QueryCallback;

public class SpacerPresenter extends BasePresenter<BaseCallback> implements QueryCallback {

    private CashierApi apiService;

    SpacerPresenter(CashierApi apiService) {
        this.apiService = apiService;
    }
}
