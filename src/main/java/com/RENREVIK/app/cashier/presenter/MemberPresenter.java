/*
 * Loads the merchant's member list page by page and runs member searches. The page field is
 * shared: loadMembers and searchMembers reset it to 0, and loadMoreMembers advances it before
 * requesting and steps it back if the request fails. Full loads and further pages both pass the
 * whole response to view.showMerchantMembers. Search results go to showMembers as a plain list, or
 * the view is told to show its empty state.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.bean.MerchantMembersBean;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.MerchantMembersContract;
import com.RENREVIK.app.cashier.text.RxSchedulers;

import java.util.List;

import rx.functions.Action1;

public class MemberPresenter extends BasePresenter<MerchantMembersContract.View2> implements MerchantMembersContract.Presenter {

	private CashierApi apiService;

	/**
	 * Index of the last page requested; 0 after a fresh load or search.
	 */
	private int page ;

	MemberPresenter(CashierApi apiService){
		this.apiService = apiService ;
	}


	@Override public void loadMembers() {
		page = 0 ;
		addSubscription(apiService.fetchMembers(page)
				.compose(RxSchedulers.applySchedulers())
				.subscribe(new Action1<MerchantMembersBean>() {
					@Override
					public void call(MerchantMembersBean bean) {
						List<MerchantMembersBean.DataBeanX.DataBean> data = bean.getData().getData();
						// An empty or non-success first page only ends loading; a network error
						// also shows a toast.
						if("success".equals(bean.getCode()) && data != null && data.size() > 0){
							view.showMerchantMembers(bean);
						}else{
							view.hideLoading();
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						view.showToast("获取数据失败");
						view.hideLoading();
					}
				}));
	}

	@Override public void loadMoreMembers() {
		// Requests the next page. An empty or non-success result changes nothing on
		// screen.
		addSubscription(apiService.fetchMembers(++page)
				.compose(RxSchedulers.applySchedulers())
				.subscribe(new Action1<MerchantMembersBean>() {
					@Override
					public void call(MerchantMembersBean bean) {
						// If the next page comes back empty, page stays advanced, so a further
						// call asks for the page after it.
						List<MerchantMembersBean.DataBeanX.DataBean> data = bean.getData().getData();
						if("success".equals(bean.getCode()) && data != null && data.size() > 0){
							view.showMerchantMembers(bean);
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						// Undoes the pre-increment so the same page is requested again next time.
						page-- ;
						view.showToast("获取数据失败");
					}
				}));
	}

	@Override public void searchMembers(String search) {
		page = 0 ;
		addSubscription(apiService.searchMembers(search, page)
				.compose(RxSchedulers.applySchedulers())
				.subscribe(new Action1<MerchantMembersBean>() {
					@Override
					public void call(MerchantMembersBean bean) {
						List<MerchantMembersBean.DataBeanX.DataBean> data = bean.getData().getData();
						// Unlike a full load, a search with no hits tells the view to show its
						// empty state.
						if("success".equals(bean.getCode()) && data != null && data.size() > 0){
							((MerchantMembersContract.View2) view).showMembers(data);
						}else{
							view.showEmpty();
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						view.showToast("获取数据失败");
						view.showEmpty();
					}
				}));
	}
}
