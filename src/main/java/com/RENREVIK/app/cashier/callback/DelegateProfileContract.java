/*
 * Gives the profile view one show method per profile kind, delegate and merchant, each taking its
 * bean's DataBeanX.DataBean. The presenter adds no methods.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.model.bean.DelegateProfileBean;
import com.RENREVIK.app.cashier.model.bean.MerchantProfileBean;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

public interface DelegateProfileContract {
    interface View2 extends BaseView {
        void showDelegateProfile(DelegateProfileBean.DataBeanX.DataBean dataBean);
        void showMerchantProfile(MerchantProfileBean.DataBeanX.DataBean dataBean);
    }
    interface Presenter extends PresenterLifecycle<View2> {
    }
}
