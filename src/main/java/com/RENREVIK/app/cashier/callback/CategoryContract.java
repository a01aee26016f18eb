/*
 * Gives the view a single entry point that takes a CategoryBean list. The presenter has only
 * loadGoodSpecs, which takes no arguments.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.model.bean.CategoryBean;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

import java.util.List;

public interface CategoryContract {
    interface View2 extends BaseView {
        void showCategories(List<CategoryBean> categoryBeans);
    }
    interface Presenter extends PresenterLifecycle<View2> {
        void loadGoodSpecs();
    }
}
