package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.model.bean.GoodCategoryBean;
import com.RENREVIK.app.cashier.model.bean.GoodDetailBean;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

import java.util.List;

public interface GoodContract {
    interface View2 extends BaseView {
        void showGoodDetail(GoodDetailBean.DataBean dataBean);
        /**
         * Categories here are GoodCategoryBean items, not the CategoryBean used by
         * CategoryContract.
         */
        void showCategories(List<GoodCategoryBean.DataBean> dataBeans);
        void showDelete();
        void onSaveSuccess();
        void showLoading();
        /**
         * Numbered hide method that pairs with showLoading and stays distinct from other
         * contracts'.
         */
        void hideLoading10();
        void showEmpty();
        void refresh();
    }
    interface Presenter extends PresenterLifecycle {

    }
}
