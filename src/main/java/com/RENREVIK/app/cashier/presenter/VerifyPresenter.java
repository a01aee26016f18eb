/*
 * Presenter for an AccountView that only holds the CashierApi from its public constructor; view
 * and subscription handling come entirely from BasePresenter.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.AccountPresenter;
import com.RENREVIK.app.cashier.callback.AccountView;

public class VerifyPresenter extends BasePresenter<AccountView> implements AccountPresenter {
    private CashierApi api;

    public VerifyPresenter(CashierApi api) {
        this.api = api;
    }
}
