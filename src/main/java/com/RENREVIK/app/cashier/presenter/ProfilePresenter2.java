/*
 * Loads one profile from the server, choosing the delegate or the merchant endpoint by a flag. It
 * shows the first entry of the reply's nested data list through the matching view method. On
 * either path, a non-success code and a thrown error show the same fixed toast. Each request is
 * registered through addSubscription so detachView cancels it.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.bean.DelegateProfileBean;
import com.RENREVIK.app.cashier.model.bean.MerchantProfileBean;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.MerchantProfileContract;
import com.RENREVIK.app.cashier.text.RxSchedulers;

import rx.functions.Action1;

public class ProfilePresenter2 extends BasePresenter<MerchantProfileContract.View2> implements MerchantProfileContract.Presenter {
    private CashierApi api;

    ProfilePresenter2(CashierApi api) {
        this.api = api;
    }

    @Override
    public void loadProfile(boolean delegate) {
        // The return after the delegate branch keeps the merchant request from also being sent;
        // without it both requests would run for delegate true.
        if (delegate){
            addSubscription(api.fetchDelegateProfile()
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Action1<DelegateProfileBean>() {
                        public void call(DelegateProfileBean delegateProfileBean) {
                            onSuccess(delegateProfileBean);
                        }

                        public void onSuccess(DelegateProfileBean delegateProfileBean) {
                            if ("success".equals(delegateProfileBean.getCode())){
                                // Only the first element of getData().getData() is passed on, and
                                // get(0) throws if that list is empty.
                                view.showDelegateProfile(delegateProfileBean.getData().getData().get(0));
                            }else{
                                view.showToast("获取数据失败");
                            }
                        }
                    }, new Action1<Throwable>() {
                        public void call(Throwable throwable) {
                            onError(throwable);
                        }

                        public void onError(Throwable throwable) {
                            view.showToast("获取数据失败");
                        }
                    }));
            return;
        }
        addSubscription(api.fetchMerchantProfile()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Action1<MerchantProfileBean>() {
                    public void call(MerchantProfileBean merchantProfileBean) {
                        onSuccess(merchantProfileBean);
                    }

                    public void onSuccess(MerchantProfileBean merchantProfileBean) {
                        if ("success".equals(merchantProfileBean.getCode())){
                            // Same shape as the delegate branch: the first element of the nested
                            // list goes to showMerchantProfile.
                            view.showMerchantProfile(merchantProfileBean.getData().getData().get(0));
                        }else{
                            view.showToast("获取数据失败");
                        }
                    }
                }, new Action1<Throwable>() {
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) {
                        view.showToast("获取数据失败");
                    }
                }));
    }
}
