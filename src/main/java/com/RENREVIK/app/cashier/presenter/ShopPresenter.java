/*
 * Lists the merchant's shops and switches the active one. loadShops passes the name data from
 * fetchShops to the view. switchShop sends the selected shop's user_phone value to changeShop and,
 * only on a "success" reply, tells the view which shop is now active. It does this with the bean
 * it was given, not with anything from the reply.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.bean.BaseDataBean;
import com.RENREVIK.app.cashier.model.bean.MerchantShopBean;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.ShopNameContract;
import com.RENREVIK.app.cashier.text.RxSchedulers;

import rx.functions.Action1;

/**
 * description: 改变门店名称Presenter
 */

public class ShopPresenter extends BasePresenter<ShopNameContract.View2>
        implements ShopNameContract.Presenter {
    /**
     * Supplied by ShopPresenterFactory; used by both requests.
     */
    private CashierApi api;

    ShopPresenter(CashierApi api) {
        this.api = api;
    }

    @Override
    public void loadShops() {
        // Shows the shop names only when the code is "success" and data is non-null.
        // Otherwise the server message is shown, or a fixed toast on a request error.
        addSubscription(api.fetchShops()
                .compose(RxSchedulers.<MerchantShopBean>applySchedulers())
                .subscribe(new Action1<MerchantShopBean>() {
                    @Override
                    public void call(MerchantShopBean baseBean) {
                        // data is read before the check so it can be tested for null, but the
                        // value of getName is passed on without a null check of its own.
                        MerchantShopBean.DataBean data = baseBean.getData();
                        if ("success".equals(baseBean.getCode()) && data != null) {
                            view.showShopNames(data.getName());
                        } else {
                            view.showToast(baseBean.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showToast("获取门店失败");
                    }
                }));
    }

    /**
     * shopBean is final so the success callback can hand the same object to view.showShopName. The
     * reply's data is never read, and the shop is identified to the server only by getUser_phone.
     */
    @Override
    public void switchShop(final MerchantShopBean.DataBean.NameBean shopBean) {
        addSubscription(api.changeShop(shopBean.getUser_phone())
                .compose(RxSchedulers.<BaseDataBean>applySchedulers())
                .subscribe(new Action1<BaseDataBean>() {
                    @Override
                    public void call(BaseDataBean baseDataBean) {
                        if ("success".equals(baseDataBean.getCode())) {
                            view.showShopName(shopBean);
                        } else {
                            view.showToast(baseDataBean.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A request error shows a fixed toast, and the view keeps the shop it
                        // showed before.
                        view.showToast("切换门店失败");
                    }
                }));
    }
}
