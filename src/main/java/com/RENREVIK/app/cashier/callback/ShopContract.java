/*
 * Gives the presenter a login with phone and password, plus refreshView and showHome. The view can
 * submit, refresh, call showRefactorPwd, or open access pay with an audit result.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

public interface ShopContract {
    interface View2 extends BaseView {
        void submit();
        void refresh();
        void showRefactorPwd();
        void openAccessPay(String auditResult);
    }
    interface Presenter extends PresenterLifecycle<View2> {
        void login(String phone, String psw);
        void refreshView();
        void showHome();
    }
}
