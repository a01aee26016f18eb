/*
 * Gives the presenter calls to load, load more, and search by a string. The view takes either the
 * inner DataBean list or the whole MerchantMembersBean, and can show empty.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.model.bean.MerchantMembersBean;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

import java.util.List;

public interface MerchantMembersContract {
    interface View2 extends BaseView {
        void showMembers(List<MerchantMembersBean.DataBeanX.DataBean> dataBeans);
        void showMerchantMembers(MerchantMembersBean dataBeans);
        void showEmpty();
    }
    interface Presenter extends PresenterLifecycle<View2> {
        void loadMembers();
        void loadMoreMembers();
        void searchMembers(String search);
    }
}
