/*
 * Gives the view a whole IncomeBean, and its presenter a single loadIncome call with no arguments.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.model.bean.IncomeBean;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

public interface IncomeContract {
    interface View2 extends BaseView {
        void showIncome(IncomeBean income);
    }
    interface Presenter extends PresenterLifecycle<View2> {
        void loadIncome();
    }
}
