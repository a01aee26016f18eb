/*
 * Gives the view only refresh, with a presenter that adds staff or cashiers.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

public interface ConfirmContract {
    interface View2 extends BaseView {
        void refresh();
    }
    interface Presenter extends PresenterLifecycle<View2> {
        void addStaff(String body, String phone);
        /**
         * Seven strings: phone comes before username, then the five flags in fixed order.
         */
        void addCashier(String phone, String username, String isMerchant, String merchantRecharge,
                String memberRecharge, String cancelOrdering, String changePrice);
    }
}
