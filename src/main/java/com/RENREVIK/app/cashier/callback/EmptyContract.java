package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

/**
 * Neither interface declares anything beyond its lifecycle or view base type.
 */
public interface EmptyContract {
    interface View2 extends BaseView {

    }
    interface Presenter extends PresenterLifecycle {

    }
}
