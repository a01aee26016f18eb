/*
 * Presenter for a ReportView that stores the given CashierApi; its constructor then calls init(),
 * whose body is empty, so creating one has no further effect.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.ReportPresenter;
import com.RENREVIK.app.cashier.callback.ReportView;

public class ShopPresenterImpl extends BasePresenter<ReportView> implements ReportPresenter {

    private CashierApi apiService;

    ShopPresenterImpl(CashierApi apiService) {
        this.apiService = apiService;
        init();
    }

    private void init() {

    }
}
