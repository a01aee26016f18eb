/*
 * Checks connectivity for a ClearContract view. When ViewUtils reports no available network, the
 * view is asked to open network settings; when a network is available, nothing happens.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.ClearContract;
import com.RENREVIK.app.cashier.text.ViewUtils;

public class NetworkCheckPresenter extends BasePresenter<ClearContract.View2>
implements ClearContract.Presenter{
    private CashierApi api;

    NetworkCheckPresenter(CashierApi api) {
        this.api = api;
    }

    @Override
    public void checkNetwork() {
        if (!ViewUtils.isNetworkAvailable()) {
            view.openNetworkSettings();
        }
    }
}
