/*
 * Gives the payment result presenter one call, requestPay, which takes an order number. The view
 * shows a QR code string or a PayResultBean.DataBean.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.model.bean.PayResultBean;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

public interface PayResultContract {
    interface View2 extends BaseView {
        void showQrCode(String content);
        void showPayResult(PayResultBean.DataBean dataBean);
    }
    interface Presenter extends PresenterLifecycle<View2> {
        void requestPay(String order_no);
    }
}
