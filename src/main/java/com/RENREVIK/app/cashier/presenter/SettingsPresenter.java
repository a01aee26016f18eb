/*
 * Presenter that only keeps the CashierApi passed to its constructor and declares no methods of
 * its own.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.GoodPresenter;
import com.RENREVIK.app.cashier.callback.GoodView;

public class SettingsPresenter extends BasePresenter<GoodView> implements GoodPresenter {
    private CashierApi apiService;

    SettingsPresenter(CashierApi apiService) {
        this.apiService = apiService;
    }

}
