/*
 * Dagger factory that builds a new CallPhonePresenter on each get(). It takes a CashierApi from
 * the provider and passes it to the package-private constructor. The members injector then fills
 * any injected fields before the presenter is returned. create is the static entry point that
 * wires the two dependencies.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CallPhonePresenter_Factory implements Factory<CallPhonePresenter> {
    private final MembersInjector<CallPhonePresenter> membersInjector;
    private final Provider<CashierApi> apiProvider;

    public CallPhonePresenter_Factory(MembersInjector<CallPhonePresenter> membersInjector, Provider<CashierApi> apiProvider) {
        // The asserts check for null only when Java assertions are enabled; otherwise a null
        // provider is stored and fails only when get() calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public CallPhonePresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new CallPhonePresenter(apiProvider.get()));
    }

    public static Factory<CallPhonePresenter> create(MembersInjector<CallPhonePresenter> membersInjector, Provider<CashierApi> apiProvider) {
        return new CallPhonePresenter_Factory(membersInjector, apiProvider);
    }
}
