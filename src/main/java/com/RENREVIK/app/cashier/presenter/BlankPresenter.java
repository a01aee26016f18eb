/*
 * Keeps a CashierApi for a LoadingView presenter but defines no methods of its own. The field is
 * set by the constructor and is not read in this class.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.LoadingView;
import com.RENREVIK.app.cashier.callback.PaymentCallback;

public class BlankPresenter extends BasePresenter<LoadingView> implements PaymentCallback {

    private CashierApi apiService;

    BlankPresenter(CashierApi apiService) {
        this.apiService = apiService;
    }

}
