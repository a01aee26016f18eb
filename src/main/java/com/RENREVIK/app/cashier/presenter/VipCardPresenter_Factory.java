/*
 * Dagger factory for VipCardPresenter: get() constructs one from the CashierApi the provider
 * returns and passes it through the members injector before returning it, with no caching between
 * calls.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VipCardPresenter_Factory implements Factory<VipCardPresenter> {
    private final MembersInjector<VipCardPresenter> membersInjector;

    private final Provider<CashierApi> apiProvider;

    public VipCardPresenter_Factory(
            MembersInjector<VipCardPresenter> membersInjector,
            Provider<CashierApi> apiProvider) {
        // The arguments are checked only by assert, which does nothing when assertions are off.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public VipCardPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new VipCardPresenter(apiProvider.get()));
    }

    /**
     * Static factory method that calls the public constructor with the same two arguments.
     */
    public static Factory<VipCardPresenter> create(
            MembersInjector<VipCardPresenter> membersInjector,
            Provider<CashierApi> apiProvider) {
        return new VipCardPresenter_Factory(membersInjector, apiProvider);
    }
}
