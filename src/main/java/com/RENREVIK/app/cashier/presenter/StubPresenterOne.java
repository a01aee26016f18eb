package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.presenter.contract.VipCardPresenter;
import com.RENREVIK.app.cashier.presenter.contract.VipCardView;

/**
 * Holds a CashierApi but defines no operations of its own.
 */
public class StubPresenterOne extends BasePresenter<VipCardView> implements VipCardPresenter{
    private CashierApi api;

    StubPresenterOne(CashierApi api) {
        this.api=api;
    }
}
