/*
 * Presenter for the cashier list screen that adds delegates and loads employees page by page.
 * loadDelegates resets page to 0 and the view replaces its list. loadMoreDelegates advances page
 * and the view appends to its list. page therefore tracks the last page loaded or being loaded.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.CashierListContract;
import com.RENREVIK.app.cashier.text.RxSchedulers;
import com.RENREVIK.app.cashier.text.ToastUtil;

public class DelegatePresenter extends BasePresenter<CashierListContract.View2> implements CashierListContract.Presenter {
    private CashierApi apiService;
    /**
     * Index of the last employee page requested. It is reset to 0 by loadDelegates.
     */
    private int page;

    DelegatePresenter(CashierApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public void addDelegate(String username, String phone, String payment_merchant, String trade_merchant, String coupon_merchant, String auth_bill, String auth_report, String auth_goods) {
        addSubscription(apiService.addDelegate(username, phone, payment_merchant, trade_merchant, coupon_merchant, auth_bill, auth_report, auth_goods)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(res -> {
                    // On a "success" code the toast text is the string nested at
                    // getData().getData(), and the view shows its empty state. Any other code
                    // shows a fixed toast through ToastUtil rather than the view.
                    if ("success".equals(res.getCode())) {
                        ToastUtil.showShort(res.getData().getData());
                        view.showEmpty();
                    } else ToastUtil.showShort("添加员工失败");
                }, throwable -> view.showToast("添加员工失败")));
    }

    @Override
    public void loadDelegates() {
        // page is reset before the request, so a failed first load still leaves it at 0, and the
        // next loadMoreDelegates asks for page 1.
        page = 0;
        addSubscription(apiService.fetchEmployees(page)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> view.showCashiers(bean.getData().getData()), throwable -> view.showToast("获取数据失败")));
    }

    @Override
    public void loadMoreDelegates() {
        // Pre-increment: after a reset the next page is 1, then 2. The counter steps back if the
        // request then fails, so the same page is requested again.
        addSubscription(apiService.fetchEmployees(++page)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> view.appendCashiers(bean.getData().getData()), throwable -> {
                    page--;
                    view.showToast("获取数据失败");
                }));
    }

}
