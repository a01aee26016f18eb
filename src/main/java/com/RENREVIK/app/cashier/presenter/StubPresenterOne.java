/*
 * Presenter typed on VipCardView and VipCardPresenter that stores the injected CashierApi and
 * declares no methods of its own.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.VipCardPresenter;
import com.RENREVIK.app.cashier.callback.VipCardView;

public class StubPresenterOne extends BasePresenter<VipCardView> implements VipCardPresenter{
    private CashierApi api;

    StubPresenterOne(CashierApi api) {
        this.api=api;
    }
}
