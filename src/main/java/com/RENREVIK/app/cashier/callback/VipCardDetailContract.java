package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.model.bean.BaseBean;
import com.RENREVIK.app.cashier.model.bean.VIPCardDetailBean;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

public interface VipCardDetailContract {
    interface View2 extends BaseView {
        void showVipCardDetail(VIPCardDetailBean.DataBean dataBean);
        void showError(String message);
        /**
         * Both result methods take a plain BaseBean rather than a VIP-specific bean.
         */
        void showResult(BaseBean baseBean);
        void showDeleteResult(BaseBean baseBean);
        void showLoading();
        /**
         * Numbered hide name that pairs with showLoading above; it stays distinct from other
         * contracts'.
         */
        void hideLoading3();
    }
    interface Presenter extends PresenterLifecycle {

    }
}
