/*
 * Lets the view replace or append DealDetailBean.DataBean lists and show a pay way. The presenter
 * declares no methods beyond PresenterLifecycle, typed on this view.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.model.bean.DealDetailBean;
import com.RENREVIK.app.cashier.model.bean.PayWayBean;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

import java.util.List;

public interface DealDetailContract {
    interface View2 extends BaseView {
        void showDeals(List<DealDetailBean.DataBean> dataBeans);
        void appendDeals(List<DealDetailBean.DataBean> dataBeans);
        /**
         * This is the same PayWayBean DataBean that BillContract's showPayWays takes.
         */
        void showPayWay(PayWayBean.DataBean dataBean);
    }
    interface Presenter extends PresenterLifecycle<View2> {
    }
}
