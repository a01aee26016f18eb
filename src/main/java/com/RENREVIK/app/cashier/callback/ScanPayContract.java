package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.model.bean.ScanPayBean;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

public interface ScanPayContract {
    interface View2 extends BaseView {
        /**
         * Receives the DataBean nested inside ScanPayBean's DataBeanX wrapper.
         */
        void showScanPay(ScanPayBean.DataBeanX.DataBean dataBean);
        void hideLoading6();
    }
    interface Presenter extends PresenterLifecycle {

    }
}
