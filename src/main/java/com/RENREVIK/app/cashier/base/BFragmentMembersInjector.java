/*
 * Static helper that sets a BFragment's presenter from a Provider, with one get() per call;
 * same-package access reaches the protected field.
 */
package com.RENREVIK.app.cashier.base;

import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

import javax.inject.Provider;

/**
 * 各Fragment注入器共用: 给BFragment的presenter赋值
 */
public final class BFragmentMembersInjector {

    private BFragmentMembersInjector() {
    }

    public static <T extends PresenterLifecycle> void injectPresenter(BFragment<T> instance, Provider<T> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
