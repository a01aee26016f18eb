/*
 * Static helper that sets a BActivity's presenter from a Provider; being in the same package lets
 * it write the protected field.
 */
package com.RENREVIK.app.cashier.base;

import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

import javax.inject.Provider;

/**
 * 各Activity注入器共用: 给BActivity的presenter赋值
 */
public final class BActivityMembersInjector {

    private BActivityMembersInjector() {
    }

    public static <T extends PresenterLifecycle> void injectPresenter(BActivity<T> instance, Provider<T> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
