/*
 * Gives the presenter one call that loads by a date string. The view receives a
 * TrendReportBean.DataBean.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.model.bean.TrendReportBean;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

public interface TrendReportContract {
    interface View2 extends BaseView {
        void showTrendReport(TrendReportBean.DataBean dataBean);
    }
    interface Presenter extends PresenterLifecycle<View2> {
        void loadTrendReport(String date);
    }
}
