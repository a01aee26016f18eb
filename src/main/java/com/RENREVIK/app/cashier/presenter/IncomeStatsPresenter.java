/*
 * Collects four income figures by chaining four fetchHomeData requests, called with 1, 2, 3 and 4
 * in turn. Each success callback stores the total price and count in incomeBean and only then
 * starts the next request. The view receives the filled object through showIncome only after the
 * fourth reply. A failure at any step shows a toast and stops the chain, so showIncome is not
 * called and the figures gathered so far stay only in incomeBean.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.bean.HomeDataBean;
import com.RENREVIK.app.cashier.model.bean.IncomeBean;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.IncomeContract;
import com.RENREVIK.app.cashier.text.RxSchedulers;

import rx.functions.Action1;

public class IncomeStatsPresenter extends BasePresenter<IncomeContract.View2> implements IncomeContract.Presenter {

	private CashierApi apiService;

	/**
	 * Assigned in loadIncome before the chain starts; each step writes its two fields into it and
	 * loadMonth hands it to the view.
	 */
	private IncomeBean incomeBean ;

	IncomeStatsPresenter(CashierApi apiService){
		this.apiService = apiService ;
	}

	// Loads the figures for today, yesterday, this week and this month one after another
	@Override public void loadIncome() {
		incomeBean = IncomeBean.getInstance() ;
		loadToday() ;
	}


	private void loadToday(){
		// Step one of four; its success callback is the only place loadYesterday is started.
		addSubscription(apiService.fetchHomeData(1)
				.compose(RxSchedulers.applySchedulers())
				.subscribe(new Action1<HomeDataBean>() {
					@Override
					public void call(HomeDataBean bean) {
						HomeDataBean.DataBean data = bean.getData();
						incomeBean.setIncome_today(data.getTotal_price());
						incomeBean.setTransactions_today(data.getTotal_num());
						loadYesterday() ;
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						// Every step uses the same toast, so the message does not say which period
						// failed.
						view.showToast("获取数据失败");
					}
				}));
	}


	private void loadYesterday(){
		addSubscription(apiService.fetchHomeData(2)
				.compose(RxSchedulers.applySchedulers())
				.subscribe(new Action1<HomeDataBean>() {
					@Override
					public void call(HomeDataBean bean) {
						HomeDataBean.DataBean data = bean.getData();
						incomeBean.setIncome_yesterday(data.getTotal_price());
						incomeBean.setTransactions_yesterday(data.getTotal_num());
						loadWeek() ;
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						view.showToast("获取数据失败");
					}
				}));
	}


	private void loadWeek(){
		addSubscription(apiService.fetchHomeData(3)
				.compose(RxSchedulers.applySchedulers())
				.subscribe(new Action1<HomeDataBean>() {
					@Override
					public void call(HomeDataBean bean) {
						HomeDataBean.DataBean data = bean.getData();
						incomeBean.setIncome_week(data.getTotal_price());
						incomeBean.setTransactions_week(data.getTotal_num());
						loadMonth() ;
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						view.showToast("获取数据失败");
					}
				}));
	}


	private void loadMonth(){
		addSubscription(apiService.fetchHomeData(4)
				.compose(RxSchedulers.applySchedulers())
				.subscribe(new Action1<HomeDataBean>() {
					@Override
					public void call(HomeDataBean bean) {
						HomeDataBean.DataBean data = bean.getData();
						incomeBean.setIncome_month(data.getTotal_price());
						incomeBean.setTransactions_month(data.getTotal_num());
						// Reached only when all four requests have succeeded in order.
						view.showIncome(incomeBean);
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						view.showToast("获取数据失败");
					}
				}));
	}
}
