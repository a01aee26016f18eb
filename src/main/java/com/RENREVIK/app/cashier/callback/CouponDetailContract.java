package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.model.bean.CouponDetailBean;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

public interface CouponDetailContract {
    interface View2 extends BaseView {
        void showLoading();
        void showNoData();
        /**
         * Numbered so that a view implementing several contracts gets separate hide methods.
         */
        void hideLoading2();
        void showRetry();
        void showCouponDetail(CouponDetailBean.DataBean dataBean);
        void showError(String message);
        void showWarning(String message);
        /**
         * Declared apart from showNoData, so clearing shown coupons is its own call.
         */
        void clearCoupons();
    }
    interface Presenter extends PresenterLifecycle {

    }
}
