/*
 * Holds a CashierApi for a presenter with a SettingsView and adds no behaviour of its own. The
 * field is assigned and not read in this class.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.SettingsPresenter;
import com.RENREVIK.app.cashier.callback.SettingsView;

public class HolderPresenter extends BasePresenter<SettingsView> implements SettingsPresenter {

    private CashierApi apiService;

    HolderPresenter(CashierApi apiService) {
        this.apiService = apiService;
    }

}
