/*
 * Dagger factory for CashierPresenter: get() creates a fresh presenter around the CashierApi from
 * the provider, runs the members injector on it and returns that instance. Nothing is cached, so
 * each call yields a new presenter.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CashierPresenter_Factory implements Factory<CashierPresenter> {
    private final MembersInjector<CashierPresenter> membersInjector;
    private final Provider<CashierApi> apiProvider;

    public CashierPresenter_Factory(MembersInjector<CashierPresenter> membersInjector, Provider<CashierApi> apiProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public CashierPresenter get() {
        // Because each call builds a new instance, apiProvider.get() also runs once per call.
        return MembersInjectors.injectMembers(membersInjector, new CashierPresenter(apiProvider.get()));
    }

    public static Factory<CashierPresenter> create(MembersInjector<CashierPresenter> membersInjector, Provider<CashierApi> apiProvider) {
        return new CashierPresenter_Factory(membersInjector, apiProvider);
    }
}
