/*
 * Backs a deal-detail screen for a DealDetailContract.View2. loadPayWays fetches the payment-way
 * breakdown for a month and index. loadDealDetails and loadMoreDeals page through that month's
 * deals for one pay way and share the pageIndex counter. Calling loadDealDetails resets paging, so
 * the next loadMoreDeals asks for page 1. Each deal page is filtered the same way before it
 * reaches the view.
 */
package com.RENREVIK.app.cashier.presenter;

import android.text.TextUtils;

import com.RENREVIK.app.cashier.model.bean.DealDetailBean;
import com.RENREVIK.app.cashier.model.bean.PayWayBean;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.DealDetailContract;
import com.RENREVIK.app.cashier.text.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class DealDetailPresenter extends BasePresenter<DealDetailContract.View2> implements DealDetailContract.Presenter {

    private CashierApi apiService;
    /**
     * Holds the last page requested. loadDealDetails resets it to 0, and each loadMoreDeals call
     * moves it up by one; a failed loadMoreDeals call moves it back down.
     */
    private int pageIndex = 0;

    DealDetailPresenter(CashierApi apiService) {
        this.apiService = apiService;
    }

    public void loadPayWays(String month, String index) {
        // The pay-way list from fetchClientDataDetail goes to showPayWay unfiltered. Failures show
        // a fixed toast rather than the throwable's message.
        Subscription subscribe = apiService.fetchClientDataDetail(month, index).compose(RxSchedulers.<PayWayBean>applySchedulers())
                .subscribe(new Action1<PayWayBean>() {
                    @Override
                    public void call(PayWayBean payWayBean) {
                        view.showPayWay(payWayBean.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        view.showToast("获取数据失败");
                    }
                });
        addSubscription(subscribe);
    }

    public void loadDealDetails(String month, String index, String payWay) {
        pageIndex = 0;
        Subscription subscription = apiService.fetchMonthDealDetail(month, pageIndex, index, payWay)
                .compose(RxSchedulers.<DealDetailBean>applySchedulers())
                .subscribe(new Action1<DealDetailBean>() {
                    @Override
                    public void call(DealDetailBean detailBean) {
                        // An entry is kept only if its time is non-empty and no equal entry,
                        // judged by equals through contains, was already kept from this page. For
                        // example, A (time set), B (time empty) and A again yield [A]. Repeats
                        // across different pages are not checked.
                        List<DealDetailBean.DataBean> deals = new ArrayList<>();
                        for (DealDetailBean.DataBean bean : detailBean.getData()) {
                            if (!TextUtils.isEmpty(bean.getTime()) && !deals.contains(bean)) {
                                deals.add(bean);
                            }

                        }
                        view.showDeals(deals);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // Unlike loadPayWays, the toast shows the throwable's own message rather
                        // than a fixed text.
                        view.showToast(throwable.getMessage());
                    }
                });
        addSubscription(subscription);
    }

    public void loadMoreDeals(String month, String index, String payWay) {
        pageIndex++;
        // Records which page this request asked for, so the error handler can tell whether a later
        // call has already moved pageIndex.
        final int requestedPage = pageIndex;
        Subscription subscription = apiService.fetchMonthDealDetail(month, pageIndex, index, payWay)
                .compose(RxSchedulers.<DealDetailBean>applySchedulers())
                .subscribe(new Action1<DealDetailBean>() {
                    @Override
                    public void call(DealDetailBean detailBean) {
                        List<DealDetailBean.DataBean> deals = new ArrayList<>();
                        for (DealDetailBean.DataBean bean : detailBean.getData()) {
                            if (!TextUtils.isEmpty(bean.getTime()) && !deals.contains(bean)) {
                                deals.add(bean);
                            }
                        }
                        // Only this page's filtered entries are passed, not an accumulated list as
                        // in ClientPresenter.
                        view.appendDeals(deals);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // Steps back only if no newer call has changed the counter since. For
                        // example, a request for page 3 fails while pageIndex is still 3, so it
                        // becomes 2. If loadDealDetails had reset it to 0 first, it stays 0.
                        if (pageIndex == requestedPage) {
                            pageIndex--;
                        }
                        view.showToast(throwable.getMessage());
                    }
                });
        addSubscription(subscription);
    }

}
