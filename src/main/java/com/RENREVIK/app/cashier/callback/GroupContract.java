/*
 * Lets the view show GroupBean.DataBean groups and GoodsManageBean goods, handle a group click and
 * refresh. The presenter loads, adds and deletes groups and loads the goods of a given group id.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.model.bean.GoodsManageBean;
import com.RENREVIK.app.cashier.model.bean.GroupBean;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

import java.util.List;

public interface GroupContract {
    interface View2 extends BaseView {
        void onGoodsClick(GroupBean.DataBean dataBean);
        void showGroups(List<GroupBean.DataBean> dataBeans);
        void showGoods(List<GoodsManageBean.DataBeanX.DataBean> dataBeans);
        void refresh();
    }
    interface Presenter extends PresenterLifecycle<View2> {
        void loadGroups();
        /**
         * Takes the whole GroupBean.DataBean list at once, unlike the id-based delete.
         */
        void updateGroups(List<GroupBean.DataBean> list);
        void addGroup(String groupName);
        void deleteGroup(String groupId);
        void loadGoods(String groupId);
    }
}
