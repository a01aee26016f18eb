/*
 * Lets the view either replace or extend its cashier list, both with
 * CashierBean.DataBeanX.DataBean items. The presenter offers a first load and a load-more call,
 * neither taking arguments.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.model.bean.CashierBean;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

import java.util.List;

public interface CashierFilterContract {
    interface View2 extends BaseView {
        void showCashiers(List<CashierBean.DataBeanX.DataBean> dataBeans);
        void appendCashiers(List<CashierBean.DataBeanX.DataBean> dataBeans);
    }
    interface Presenter extends PresenterLifecycle<View2> {
        void loadMore();
        void loadCashiers();
    }
}
