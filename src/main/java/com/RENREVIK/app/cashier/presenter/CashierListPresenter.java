/*
 * Loads the employee list page by page from CashierApi.fetchEmployees for a
 * CashierFilterContract.View2. loadCashiers restarts at page 0 and hands the result to
 * showCashiers, while loadMore requests the following pages and appends them. Both methods share
 * the page counter, so a loadCashiers call also resets where the next loadMore continues.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.bean.CashierBean;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.CashierFilterContract;
import com.RENREVIK.app.cashier.text.RxSchedulers;

import rx.functions.Action1;

/***
 * @process 员工列表逻辑处理
 */
public class CashierListPresenter extends BasePresenter<CashierFilterContract.View2> implements CashierFilterContract.Presenter {

    private CashierApi api;

    /**
     * Holds the last page requested; loadCashiers resets it to 0.
     */
    private int page = 0;

    /**
     * Package-private; CashierListPresenterFactory supplies the api.
     */
    CashierListPresenter(CashierApi api) {
        this.api = api;
    }

    @Override
    public void loadMore() {
        // Pre-increment: after a reset, three loadMore calls request pages 1, 2 and 3. page
        // advances before the response arrives and steps back if that request fails, so the next
        // call asks for the failed page again.
        final int requested = ++page;
        addSubscription(api.fetchEmployees(requested)
                .compose(RxSchedulers.<CashierBean>applySchedulers())
                .subscribe(new Action1<CashierBean>() {
                    @Override
                    public void call(CashierBean cashierBean) {
                        // Appends whatever list arrives, including an empty one, because unlike
                        // loadCashiers there is no size check here.
                        view.appendCashiers(cashierBean.getData().getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The guard steps back only when no later loadMore or loadCashiers has
                        // moved page. If pages 1 and 2 are in flight and page 1 fails, page is
                        // already 2 and stays there; after a reset to 0 it is also left alone.
                        if (page == requested) {
                            page--;
                        }
                        view.showToast("获取数据失败");
                    }
                })
        );
    }

    @Override
    public void loadCashiers() {
        page = 0;
        addSubscription(api.fetchEmployees(page)
                .compose(RxSchedulers.<CashierBean>applySchedulers())
                .subscribe(new Action1<CashierBean>() {
                    @Override
                    public void call(CashierBean cashierBean) {
                        // showCashiers is never called with an empty first page; in that case only
                        // hideLoading runs.
                        if (cashierBean.getData().getData().size() > 0) {
                            view.showCashiers(cashierBean.getData().getData());
                        } else {
                            view.hideLoading();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showToast("获取数据失败");
                    }
                })
        );
    }
}
