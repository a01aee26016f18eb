/*
 * Gives a report screen one presenter call, which takes a time string. The view has separate show
 * methods for the plain report bean and the merchant report bean.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.model.bean.DataReportBean;
import com.RENREVIK.app.cashier.model.bean.MerchantDataReportBean;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

public interface DataReportContract {
    interface View2 extends BaseView {
        void showDataReport(DataReportBean.DataBean bean);
        void showMerchantDataReport(MerchantDataReportBean.DataBean bean);
    }
    interface Presenter extends PresenterLifecycle<View2> {
        void loadReport(String time);
    }
}
