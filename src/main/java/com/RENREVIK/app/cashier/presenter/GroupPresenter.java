/*
 * Drives the goods-group screen: it lists groups, renames them all in one request, adds and
 * deletes a group, and loads one group's goods. Each method sends one CashierApi request, passes
 * it through RxSchedulers.applySchedulers and registers it with addSubscription. Each then reports
 * to the view from the success or error callback. Renaming and deleting end by calling loadGroups,
 * so the list on screen is rebuilt from the server's reply rather than edited locally.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.bean.AddGroupBean;
import com.RENREVIK.app.cashier.model.bean.BaseBean;
import com.RENREVIK.app.cashier.model.bean.GoodsManageBean;
import com.RENREVIK.app.cashier.model.bean.GroupBean;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.GroupContract;
import com.RENREVIK.app.cashier.text.RxSchedulers;

import java.util.List;

import rx.functions.Action1;

public class GroupPresenter extends BasePresenter<GroupContract.View2> implements GroupContract.Presenter {

	/**
	 * Supplied once by the constructor; every request in this class goes through it.
	 */
	private CashierApi apiService;

	/**
	 * Only ever set to 0, in loadGoods, so every goods request asks for the first page.
	 */
	private int page = 0 ;

	/**
	 * Package-private, so instances are built by code in this package, such as
	 * GroupPresenterFactory.
	 */
	GroupPresenter(CashierApi apiService){
		this.apiService = apiService ;
	}


	@Override public void loadGroups() {
		addSubscription(apiService.fetchGroups()
				.compose(RxSchedulers.applySchedulers())
				.subscribe(new Action1<GroupBean>() {
					@Override
					public void call(GroupBean bean) {
						List<GroupBean.DataBean> data = bean.getData();
						// The groups are shown only when the code is exactly "success" and at
						// least one group came back; a failed code or an empty or null list only
						// ends the loading indicator.
						if("success".equals(bean.getCode()) && data != null && data.size() > 0){
							((GroupContract.View2) view).showGroups(data);
						}else{
							view.hideLoading();
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						view.hideLoading();
					}
				}));
	}

	// Sends all group names and ids as comma separated lists
	@Override public void updateGroups(List<GroupBean.DataBean> list) {
		StringBuilder names = new StringBuilder() ;
		StringBuilder ids = new StringBuilder() ;
		// Joins names and ids in list order, with a comma after every entry but the last, so
		// position i in one string matches position i in the other. For groups A (id 3) and B (id
		// 7) the request carries "A,B" and "3,7"; an empty list sends two empty strings.
		for(int i = 0 ; i < list.size() ; i++){
			GroupBean.DataBean bean = list.get(i);
			if(i < list.size() - 1) {
				names.append(bean.getGroup_name()).append(",");
				ids.append(bean.getGroup_id()).append(",");
			}else{
				names.append(bean.getGroup_name());
				ids.append(bean.getGroup_id());
			}

		}
		addSubscription(apiService.renameGroup(names.toString(), ids.toString())
				.compose(RxSchedulers.applySchedulers())
				.subscribe(new Action1<BaseBean>() {
					@Override
					public void call(BaseBean bean) {
						// On success the groups are fetched again instead of trusting the local
						// list; any other code shows the server's message.
						if("success".equals(bean.getCode())){
							loadGroups();
						}else{
							view.showToast(bean.getMsg());
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						view.showToast("修改分组失败");
					}
				}));

	}

	@Override public void addGroup(final String groupName) {
		addSubscription(apiService.addGroup(groupName)
				.compose(RxSchedulers.applySchedulers())
				.subscribe(new Action1<AddGroupBean>() {
					@Override
					public void call(AddGroupBean bean) {
						if("success".equals(bean.getCode())){
							// The view gets a group object built locally from the id the server
							// returned and the name that was sent, with a goods count of "0"
							// because the group was just created.
							GroupBean.DataBean dataBean = new GroupBean.DataBean() ;
							dataBean.setGroup_id(bean.getData().getGroup_id());
							dataBean.setGroup_name(groupName);
							dataBean.setGoods_number("0");
							view.onGoodsClick(dataBean);
						}else{
							view.showToast(bean.getMsg());
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						view.showToast("添加分组失败");
					}
				}));
	}


	@Override public void deleteGroup(String groupId) {
		addSubscription(apiService.deleteGroup(groupId)
				.compose(RxSchedulers.applySchedulers())
				.subscribe(new Action1<BaseBean>() {
					@Override
					public void call(BaseBean bean) {
						if("success".equals(bean.getCode())){
							// Both a group reload and view.refresh follow a successful delete; any
							// other code shows the server's message.
							loadGroups();
							view.refresh();
						}else{
							view.showToast(bean.getMsg());
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						view.showToast("删除分组失败");
					}
				}));
	}


	@Override public void loadGoods(String groupId) {
		// Resets the page before each group's goods are requested; the result list goes to the
		// view without checking the response code or its size.
		page = 0 ;
		addSubscription(apiService.fetchGroupGoods(groupId, page)
				.compose(RxSchedulers.applySchedulers())
				.subscribe(new Action1<GoodsManageBean>() {
					@Override
					public void call(GoodsManageBean bean) {
						List<GoodsManageBean.DataBeanX.DataBean> data = bean.getData().getData();
						((GroupContract.View2) view).showGoods(data);
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						view.showToast("获取数据失败");
					}
				}));
	}
}
