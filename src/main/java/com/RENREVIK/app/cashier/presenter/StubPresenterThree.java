/*
 * Presenter typed on GoodView and GoodPresenter that stores the injected CashierApi and declares
 * no methods of its own.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.GoodPresenter;
import com.RENREVIK.app.cashier.callback.GoodView;

public class StubPresenterThree extends BasePresenter<GoodView> implements GoodPresenter {
    private CashierApi api;

    StubPresenterThree(CashierApi api) {
        this.api=api;
    }
}
