/*
 * Lets a group picker view show a group list or one group, and refresh. The presenter loads
 * groups, adds one by name, and sets a good's group through updateGroup(goodId, groupId).
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.model.bean.GroupBean;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

import java.util.List;

public interface GroupSelectContract {
    interface View2 extends BaseView {
        void showGroups(List<GroupBean.DataBean> dataBeans);
        void showGroup(GroupBean.DataBean dataBean);
        void refresh();
    }
    interface Presenter extends PresenterLifecycle<View2> {
        void loadGroups();
        void updateGroup(String goodId, String groupId);
        void addGroup(String groupName);
    }
}
