package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.model.bean.TaiQianBean;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

public interface TaiQianContract {
    interface View2 extends BaseView {
        /**
         * Receives TaiQianBean's inner DataBean; showEmpty takes no argument.
         */
        void showTaiQian(TaiQianBean.DataBean dataBean);

        void showEmpty();
    }
    interface Presenter extends PresenterLifecycle {

    }
}
