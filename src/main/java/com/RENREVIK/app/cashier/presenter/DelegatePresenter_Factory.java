/*
 * Dagger factory that, on each get(), builds a DelegatePresenter with the provider's CashierApi
 * and applies the members injector before handing it back.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DelegatePresenter_Factory implements Factory<DelegatePresenter> {
    private final MembersInjector<DelegatePresenter> membersInjector;
    private final Provider<CashierApi> apiProvider;

    /**
     * The null checks rely on assert, which the JVM skips unless assertions are enabled, so both
     * arguments must be non-null.
     */
    public DelegatePresenter_Factory(MembersInjector<DelegatePresenter> membersInjector, Provider<CashierApi> apiProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public DelegatePresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new DelegatePresenter(apiProvider.get()));
    }

    /**
     * Static creation method that calls the constructor with the same two arguments.
     */
    public static Factory<DelegatePresenter> create(MembersInjector<DelegatePresenter> membersInjector, Provider<CashierApi> apiProvider) {
        return new DelegatePresenter_Factory(membersInjector, apiProvider);
    }
}
