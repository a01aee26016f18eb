package com.RENREVIK.app.cashier.component2;

import com.RENREVIK.app.cashier.model.http.CashierApi;

/**
 * App组件
 */
public interface AppComponent {
    //    提供Http服务
    CashierApi getHttpService();

}
