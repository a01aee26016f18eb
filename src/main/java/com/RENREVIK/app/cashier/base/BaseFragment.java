package com.RENREVIK.app.cashier.base;

import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

/**
 * BFragment加上两个由子类实现的钩子 register / unregister (EditCouponsFragment用来打开拍照和相册)
 */
public abstract class BaseFragment<T extends PresenterLifecycle> extends BFragment<T> {

    public void register() {
    }

    public void unregister() {
    }
}
