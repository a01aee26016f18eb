/*
 * Gives the presenter calls to request camera permission through b_2 and to pay with auth_code and
 * amount, both strings. The view shows the ScanPayBean entry or resumes scanning.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.model.bean.ScanPayBean;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;
import com.a.a.b_2;

public interface ScanPayContract {
    interface View2 extends BaseView {
        void showScanPay(ScanPayBean.DataBeanX.DataBean dataBean);
        void resumeScan();
    }
    interface Presenter extends PresenterLifecycle<View2> {
        void requestCameraPermission(b_2 permissions);
        void scanPay(String auth_code, String amount);
    }
}
