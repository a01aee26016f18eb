/*
 * Lets the view replace, append or show empty for its cashier list. The presenter loads delegates,
 * loads more, or adds one.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.model.bean.CashierBean;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

import java.util.List;

public interface CashierListContract {
    interface View2 extends BaseView {
        void showCashiers(List<CashierBean.DataBeanX.DataBean> dataBeans);
        void appendCashiers(List<CashierBean.DataBeanX.DataBean> dataBeans);
        void showEmpty();
    }
    interface Presenter extends PresenterLifecycle<View2> {
        /**
         * All eight arguments are strings, the merchant and auth flags included, so argument order
         * alone maps values to fields.
         */
        void addDelegate(String username, String phone, String payment_merchant,
                String trade_merchant, String coupon_merchant, String auth_bill, String auth_report,
                String auth_goods);
        void loadDelegates();
        void loadMoreDelegates();
    }
}
