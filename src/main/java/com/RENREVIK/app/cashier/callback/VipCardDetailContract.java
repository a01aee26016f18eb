/*
 * Gives a VIP card editor a presenter, bound to its view, that loads a card by session id and
 * creates or updates it from many strings plus a logo File. It also checks storage permission
 * through b_2 with an int type, and loads a coupon logo. The view shows the detail, the logo, and
 * save and delete results as BaseBean, and opens the camera or the album.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.model.bean.BaseBean;
import com.RENREVIK.app.cashier.model.bean.VIPCardDetailBean;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;
import com.a.a.b_2;

import java.io.File;

public interface VipCardDetailContract {
    interface View2 extends BaseView {
        void showVipCardDetail(VIPCardDetailBean.DataBean dataBean);
        void showMerchantLogo(String logoUrl);
        void showResult(BaseBean baseBean);
        void showDeleteResult(BaseBean baseBean);
        /**
         * openCamera and openAlbum follow a granted storage permission, by the requested type.
         */
        void openCamera();
        void openAlbum();
    }
    interface Presenter extends PresenterLifecycle<View2> {
        /**
         * Takes twenty strings, sessionId second, and then the logo File.
         */
        void updateMerchant(String cardField0, String sessionId, String cardField2,
                String cardField3, String cardField4, String cardField5, String cardField6,
                String cardField7, String cardField8, String cardField9, String cardField10,
                String cardField11, String cardField12, String cardField13, String cardField14,
                String cardField15, String cardField16, String cardField17, String cardField18,
                String cardField19, File logo);
        void loadVipCard(String sessionId);
        void checkStoragePermission(b_2 imagePicker, int type);
        /**
         * Takes nineteen strings, ending at cardField18, so it has the update list without
         * cardField19 before the logo File.
         */
        void createMerchant(String cardField0, String sessionId, String cardField2,
                String cardField3, String cardField4, String cardField5, String cardField6,
                String cardField7, String cardField8, String cardField9, String cardField10,
                String cardField11, String cardField12, String cardField13, String cardField14,
                String cardField15, String cardField16, String cardField17, String cardField18,
                File logo);
        void loadCouponLogo();
    }
}
