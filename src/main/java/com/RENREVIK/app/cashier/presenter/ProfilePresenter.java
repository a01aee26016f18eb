/*
 * Loads one store profile for a DelegateProfileContract.View2 from one of two endpoints, chosen on
 * each call. Both branches unwrap a nested response, data and then data again, and use only its
 * first record. A non-"success" code, an empty record list and a network error all show the same
 * fixed toast, so the view cannot tell these cases apart.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.bean.DelegateProfileBean;
import com.RENREVIK.app.cashier.model.bean.MerchantProfileBean;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.DelegateProfileContract;
import com.RENREVIK.app.cashier.text.RxSchedulers;

import rx.Subscription;
import rx.functions.Action1;

public class ProfilePresenter extends BasePresenter<DelegateProfileContract.View2> implements DelegateProfileContract.Presenter {

    private CashierApi apiService;

    ProfilePresenter(CashierApi apiService) {
        this.apiService = apiService;
    }

    /**
     * isSelfStore picks the merchant endpoint when true and the delegate endpoint when false. The
     * merchant result goes to showMerchantProfile, the delegate result to showDelegateProfile.
     */
    public void loadProfile(String storeId, boolean isSelfStore) {

        if(isSelfStore){
            // storeId is passed unchanged to whichever endpoint the flag selects.
            Subscription subscription=apiService.fetchMerchantProfileById(storeId).compose(RxSchedulers.<MerchantProfileBean>applySchedulers())
                    .subscribe(new Action1<MerchantProfileBean>() {
                        @Override
                        public void call(MerchantProfileBean merchantProfileBean) {
                            // && short-circuits, so the nested list is read only when the code is
                            // "success". A success whose inner list is empty goes to the toast
                            // branch instead of reaching get(0). Records after the first are
                            // ignored.
                            if("success".equals(merchantProfileBean.getCode()) && merchantProfileBean.getData().getData().size() >0){
                                view.showMerchantProfile(merchantProfileBean.getData()
                                        .getData().get(0));
                            }else{
                                view.showToast("获取数据失败");
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            view.showToast("获取数据失败");
                        }
                    });
            // Each branch subscribes and registers its own subscription, and exactly one branch
            // runs per call.
            addSubscription(subscription);
        }else {
            Subscription subscription=apiService.fetchDelegateProfileById(storeId).compose(RxSchedulers.<DelegateProfileBean>applySchedulers())
                    .subscribe(new Action1<DelegateProfileBean>() {
                        @Override
                        public void call(DelegateProfileBean delegateProfileBean) {
                            // These are the same checks as the merchant branch, applied to the
                            // delegate bean's nested list. On success only the first record is
                            // shown.
                            if("success".equals(delegateProfileBean.getCode())&& delegateProfileBean.getData()
                                    .getData().size() >0){
                                view.showDelegateProfile(delegateProfileBean.getData()
                                        .getData().get(0));
                            }else{
                                view.showToast("获取数据失败");
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            view.showToast("获取数据失败");
                        }
                    });
            addSubscription(subscription);
        }
    }
}
