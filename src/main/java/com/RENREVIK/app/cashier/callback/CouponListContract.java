/*
 * Lets a coupon list view show CouponsBean.DataBean items and a put-in result message. The
 * presenter adds no methods to PresenterLifecycle.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.model.bean.CouponsBean;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

import java.util.List;

public interface CouponListContract {
    interface View2 extends BaseView {
        void showPutInResult(String message);
        void showCoupons(List<CouponsBean.DataBean> couponBeans);
    }
    interface Presenter extends PresenterLifecycle<View2> {
    }
}
