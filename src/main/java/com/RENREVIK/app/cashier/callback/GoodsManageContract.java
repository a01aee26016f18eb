/*
 * Lets the goods list view replace or append GoodsManageBean.DataBeanX.DataBean lists, show search
 * results, show empty or refresh. The presenter loads by keyword, refreshes, loads more, and
 * checks camera permission through a b_2 instance.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.model.bean.GoodsManageBean;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;
import com.a.a.b_2;

import java.util.List;

public interface GoodsManageContract {
    interface View2 extends BaseView {
        void showGoods(List<GoodsManageBean.DataBeanX.DataBean> dataBeans);
        void appendGoods(List<GoodsManageBean.DataBeanX.DataBean> dataBeans);
        void showEmpty();
        void showSearchGoods(List<GoodsManageBean.DataBeanX.DataBean> dataBeans);

        void refresh();
    }
    interface Presenter extends PresenterLifecycle<View2> {
        void loadGoods(String keyword);
        void refreshGoods();
        void loadMoreGoods();
        void checkCameraPermission(b_2 imagePicker);
    }
}
