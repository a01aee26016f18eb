/*
 * Gives the cashier detail screen a presenter, bound to its view, that loads, edits permissions,
 * removes and opens deals. The view shows the detail bean or refreshes.
 */
package com.RENREVIK.app.cashier.callback;

import android.app.Activity;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.model.bean.CashierDetailBean;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

public interface CashierDetailContract {
    interface View2 extends BaseView {
        void showCashierDetail(CashierDetailBean.DataBean dataBean);
        void refresh();
    }
    interface Presenter extends PresenterLifecycle<View2> {
        void loadCashierDetail(String dataId);
        /**
         * The five permission flags after userId are plain strings, so only their order ties each
         * value to its field.
         */
        void setPermissions(String userId, String deal, String finance, String billing,
                String member, String coupon);
        void removeCashier(String id);
        /**
         * Receives the Android Activity so the implementation can start from it.
         */
        void openDeal(Activity activity, String dataId);
    }
}
