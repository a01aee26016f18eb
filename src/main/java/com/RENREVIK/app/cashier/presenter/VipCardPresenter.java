/*
 * Presenter for the VIP card screen; both requests run through RxSchedulers.applySchedulers and
 * are kept with addSubscription. loadVipCard shows the card on a "success" code, while any other
 * code or a failed request only hides the loading indicator, with no message. deliver sends the
 * card to the given username and reports the result.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.VipCardContract;
import com.RENREVIK.app.cashier.text.RxSchedulers;
import com.RENREVIK.app.cashier.text.ToastUtil;

public class VipCardPresenter extends BasePresenter<VipCardContract.View2> implements VipCardContract.Presenter {
    private CashierApi apiService;

    VipCardPresenter(CashierApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public void loadVipCard() {
        addSubscription(apiService.fetchVipCard()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> {
                    if ("success".equals(bean.getCode()))
                        view.showVipCard(bean.getData());
                    else view.hideLoading();
                }, throwable -> view.hideLoading()));
    }

    @Override
    public void deliver(String username) {
        addSubscription(apiService.putIn2VipCard(username)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> {
                    // On success the view shows the returned QR image. Otherwise the server's own
                    // message is shown.
                    if ("success".equals(bean.getCode())) {
                        // The success toast goes through ToastUtil rather than the view and
                        // appears before the QR code is shown.
                        ToastUtil.showShort("投放成功");
                        view.showQrCode(bean.getData());
                    } else view.showToast(bean.getMsg());
                }, throwable -> view.showToast("投放失败")));
    }

}
