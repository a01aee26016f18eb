/*
 * Manages goods groups for a GroupSelectContract.View2 through CashierApi: it lists the groups,
 * moves a good into a group and creates a new group. A failed or rejected request shows a fixed
 * toast rather than any server message. A newly added group is handed to the view directly instead
 * of reloading the list.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.bean.AddGroupBean;
import com.RENREVIK.app.cashier.model.bean.BaseBean;
import com.RENREVIK.app.cashier.model.bean.GroupBean;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.GroupSelectContract;
import com.RENREVIK.app.cashier.text.RxSchedulers;

import java.util.List;

import rx.functions.Action1;

public class GroupPresenter2 extends BasePresenter<GroupSelectContract.View2> implements GroupSelectContract.Presenter {

    private CashierApi api;

    GroupPresenter2(CashierApi api) {
        this.api = api;
    }

    @Override
    public void loadGroups() {
        addSubscription(api.fetchGroups().compose(RxSchedulers.<GroupBean>applySchedulers())
                .subscribe(new Action1<GroupBean>() {
                    @Override
                    public void call(GroupBean bean) {
                        List<GroupBean.DataBean> data = bean.getData();
                        // A null or empty list only hides the loading indicator, so showGroups
                        // never receives an empty list.
                        if (data != null && data.size() > 0) {
                            view.showGroups(data);
                        } else {
                            view.hideLoading();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showToast("获取分组失败");
                        // Errors hide the loading indicator as well as showing the toast, matching
                        // the empty-list path.
                        view.hideLoading();
                    }
                })
        );
    }

    @Override
    public void updateGroup(String goodId, String groupId) {
        addSubscription(api.moveGoodsToGroup(goodId, groupId)
                .compose(RxSchedulers.<BaseBean>applySchedulers())
                .subscribe(new Action1<BaseBean>() {
                    @Override
                    public void call(BaseBean baseBean) {
                        // Only a "success" code calls refresh. Any other code and any error show
                        // the same fixed toast, never the server's msg.
                        if ("success".equals(baseBean.getCode())) {
                            view.refresh();
                        } else {
                            view.showToast("修改分组失败");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showToast("修改分组失败");
                    }
                })
        );
    }

    @Override
    public void addGroup(final String groupName) {
        addSubscription(api.addGroup(groupName)
                .compose(RxSchedulers.<AddGroupBean>applySchedulers())
                .subscribe(new Action1<AddGroupBean>() {
                    @Override
                    public void call(AddGroupBean bean) {
                        if ("success".equals(bean.getCode())) {
                            // The entry is built locally from the requested groupName and the
                            // group_id in the response. No fetchGroups call follows, so showGroup
                            // alone delivers the new group to the view.
                            GroupBean.DataBean group = new GroupBean.DataBean();
                            group.setGroup_name(groupName);
                            group.setGroup_id(bean.getData().getGroup_id());
                            view.showGroup(group);
                        } else {
                            view.showToast("添加分组失败");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showToast("添加分组失败");
                    }
                })
        );
    }
}
