/*
 * Dagger factory that produces a new SplashPresenter on every get(): the CashierApi comes from the
 * provider, and the members injector runs on the new instance before it is returned.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
    private final MembersInjector<SplashPresenter> membersInjector;
    private final Provider<CashierApi> apiProvider;

    /**
     * These asserts guard against null only when assertions are enabled at runtime.
     */
    public SplashPresenter_Factory(MembersInjector<SplashPresenter> membersInjector, Provider<CashierApi> apiProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public SplashPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new SplashPresenter(apiProvider.get()));
    }

    /**
     * create only calls the public constructor.
     */
    public static Factory<SplashPresenter> create(MembersInjector<SplashPresenter> membersInjector, Provider<CashierApi> apiProvider) {
        return new SplashPresenter_Factory(membersInjector, apiProvider);
    }

}
