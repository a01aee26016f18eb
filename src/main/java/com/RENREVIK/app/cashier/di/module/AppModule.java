/*
 * Supplies the application given at construction and a CashierApi; provideApp returns that one
 * application, while provideApiService builds a new CashierApi on each call.
 */
package com.RENREVIK.app.cashier.di.module;

import com.RENREVIK.app.cashier.CApp;
import com.RENREVIK.app.cashier.model.http.CashierApi;

/**
 * App模块：提供Application和Http服务
 */
public class AppModule {
    private final CApp application;

    public AppModule(CApp application) {
        this.application = application;
    }

    CApp provideApp() {
        return application;
    }

    CashierApi provideApiService() {
        return new CashierApi();
    }
}
