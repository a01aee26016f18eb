package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.model.bean.ScanGoodBean;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

public interface ScanGoodContract {
    interface View2 extends BaseView {
        void showCode(String code);
        /**
         * Takes the whole ScanGoodBean, although the parameter is named dataBean.
         */
        void showScanGood(ScanGoodBean dataBean);
        void clearScan();
    }
    interface Presenter extends PresenterLifecycle {

    }
}
