/*
 * Gives the VIP card presenter a no-argument load and a deliver call that takes a username. The
 * view shows the card data or a QR image URL.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.model.bean.VIPCardBean;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

public interface VipCardContract {
    interface View2 extends BaseView {
        /**
         * Receives VIPCardBean's inner DataBean; the put-in QR code arrives through showQrCode.
         */
        void showVipCard(VIPCardBean.DataBean dataBean);
        void showQrCode(String imgUrl);
    }
    interface Presenter extends PresenterLifecycle<View2> {
        void loadVipCard();
        void deliver(String username);
    }
}
