/*
 * Presenter for a DealView that only stores the CashierApi passed to its constructor. It declares
 * no methods that use the field.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.DealPresenter;
import com.RENREVIK.app.cashier.callback.DealView;

public class PlaceholderPresenter extends BasePresenter<DealView> implements DealPresenter {

    private CashierApi apiService;

    PlaceholderPresenter(CashierApi apiService) {
        this.apiService = apiService;
    }
}
