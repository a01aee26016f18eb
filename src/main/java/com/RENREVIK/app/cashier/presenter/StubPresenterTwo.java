/*
 * Presenter typed on GoodsManageView and the callback GoodsManagePresenter interface that stores
 * the injected CashierApi and declares no methods of its own.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.GoodsManagePresenter;
import com.RENREVIK.app.cashier.callback.GoodsManageView;

public class StubPresenterTwo extends BasePresenter<GoodsManageView> implements GoodsManagePresenter {
    private CashierApi api;

    StubPresenterTwo(CashierApi api) {
        this.api=api;
    }
}
