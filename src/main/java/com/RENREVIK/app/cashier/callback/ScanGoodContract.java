/*
 * Gives the presenter calls to request camera permission through b_2 and to query a good by code.
 * The view shows the code, shows the whole ScanGoodBean, or clears the scan.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.model.bean.ScanGoodBean;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;
import com.a.a.b_2;

public interface ScanGoodContract {
    interface View2 extends BaseView {
        void showCode(String code);
        void showScanGood(ScanGoodBean dataBean);
        void clearScan();
    }
    interface Presenter extends PresenterLifecycle<View2> {
        void requestCameraPermission(b_2 permissions);
        void queryGoodByCode(String code);
    }
}
