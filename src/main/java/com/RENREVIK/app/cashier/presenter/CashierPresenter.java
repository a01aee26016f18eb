/*
 * Presenter for the confirm screen that registers employees through CashierApi.addEmployee. Both
 * methods run the request through RxSchedulers.applySchedulers and keep the subscription with
 * addSubscription. They refresh the view on a "success" code, show the server message on any other
 * code, and show a fixed toast if the request fails.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.ConfirmContract;
import com.RENREVIK.app.cashier.text.RxSchedulers;

public class CashierPresenter extends BasePresenter<ConfirmContract.View2> implements ConfirmContract.Presenter {
    private CashierApi apiService;

    CashierPresenter(CashierApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public void addStaff(String body, String phone) {
        // phone goes in as the first argument and body as the second, and the five remaining
        // flags, which addCashier takes from its caller, are all fixed to "0".
        addSubscription(apiService.addEmployee(phone, body, "0", "0", "0", "0", "0")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> {
                    if ("success".equals(bean.getCode()))
                        view.refresh();
                    else view.showToast(bean.getMsg());
                }, throwable -> view.showToast("添加员工失败")));
    }

    @Override
    public void addCashier(String phone, String username, String isMerchant, String merchantRecharge, String memberRecharge, String cancelOrdering, String changePrice) {
        // username goes first and phone second, the reverse of this method's own parameter order.
        addSubscription(apiService.addEmployee(username, phone, isMerchant, merchantRecharge, memberRecharge, cancelOrdering, changePrice)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> {
                    if ("success".equals(bean.getCode()))
                        view.refresh();
                    else view.showToast(bean.getMsg());
                }, throwable -> view.showToast("添加收银员失败")));
    }

}
