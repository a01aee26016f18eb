/*
 * Gives a coupon detail screen a presenter, bound to its view, that loads, updates or expires a
 * coupon, loads the merchant logo and deploys a cashier. The view shows the detail, the logo and
 * warnings, has empty and retry states, clears coupons, and opens the camera or the album.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.model.bean.CouponDetailBean;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

import java.io.File;

public interface CouponDetailContract {
    interface View2 extends BaseView {
        void openCamera();
        void showNoData();
        void openAlbum();
        void showRetry();
        void showCouponDetail(CouponDetailBean.DataBean dataBean);
        void showMerchantLogo(String logoUrl);
        void showWarning(String message);
        void clearCoupons();
    }
    interface Presenter extends PresenterLifecycle<View2> {
        void expireCoupon(String couponId);
        /**
         * The image File comes first, then ten strings whose order has to match the caller's.
         */
        void updateCoupon(File file, String id, String samount, String sdesc, String sinstruction,
                String sreleaseNum, String sbeginTimeStr, String sendTimeStr, String suserType,
                String keyword, String slimit);
        void loadCouponDetail(String couponId);
        void loadMerchantLogo();
        void deployCashier(String couponId);
    }
}
