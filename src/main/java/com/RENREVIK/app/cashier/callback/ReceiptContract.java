/*
 * Gives the presenter submitInfo, which takes the order number, money and reason as strings. The
 * view shows a BaseBean result or a refund failure.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.model.bean.BaseBean;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

public interface ReceiptContract {
    interface View2 extends BaseView {
        void showResult(BaseBean baseBean);
        void showRefundFailed();
    }
    interface Presenter extends PresenterLifecycle<View2> {
        void submitInfo(String orderNo, String money, String reason);
    }
}
