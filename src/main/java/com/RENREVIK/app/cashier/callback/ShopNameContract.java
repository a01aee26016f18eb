/*
 * Gives a shop switcher's presenter calls to load shops and switch to one
 * MerchantShopBean.DataBean.NameBean. The view shows a list of those beans or a single one.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.model.bean.MerchantShopBean;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

import java.util.List;

public interface ShopNameContract {
    interface View2 extends BaseView {
        void showShopNames(List<MerchantShopBean.DataBean.NameBean> nameBeans);
        void showShopName(MerchantShopBean.DataBean.NameBean nameBean);
    }
    interface Presenter extends PresenterLifecycle<View2> {
        void loadShops();
        void switchShop(MerchantShopBean.DataBean.NameBean shopBean);
    }
}
