package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.model.bean.VIPCardBean;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

public interface VipCardContract {
    interface View2 extends BaseView {
        /**
         * Receives VIPCardBean's inner DataBean; errors arrive separately as plain text.
         */
        void showVipCard(VIPCardBean.DataBean dataBean);
        void showError(String message);
    }
    interface Presenter extends PresenterLifecycle<View2> {
        void unsubscribeAll();
        void deliver(String username);
    }
}
