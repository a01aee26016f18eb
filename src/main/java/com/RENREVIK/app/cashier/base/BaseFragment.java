package com.RENREVIK.app.cashier.base;

import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

/**
 * BFragment的别名, EditCouponsFragment继承它
 */
public abstract class BaseFragment<T extends PresenterLifecycle> extends BFragment<T> {
}
