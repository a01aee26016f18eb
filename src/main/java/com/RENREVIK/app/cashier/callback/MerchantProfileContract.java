/*
 * Its view has the same two profile show methods as DelegateProfileContract's view. Here, though,
 * the presenter adds loadProfile, which takes a boolean named delegate.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.model.bean.DelegateProfileBean;
import com.RENREVIK.app.cashier.model.bean.MerchantProfileBean;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

public interface MerchantProfileContract {
    interface View2 extends BaseView {
        void showDelegateProfile(DelegateProfileBean.DataBeanX.DataBean dataBean);
        void showMerchantProfile(MerchantProfileBean.DataBeanX.DataBean dataBean);
    }
    interface Presenter extends PresenterLifecycle<View2> {
        void loadProfile(boolean delegate);
    }
}
