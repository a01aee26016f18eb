/*
 * Dagger factory for SettingsPresenter: get() builds a presenter from the provider's CashierApi,
 * puts it through members injection and returns it, so every call yields a separate instance.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {

    private final MembersInjector<SettingsPresenter> membersInjector;

    private final Provider<CashierApi> apiProvider;

    public SettingsPresenter_Factory(
            MembersInjector<SettingsPresenter> membersInjector,
            Provider<CashierApi> apiProvider) {

        // With assertions disabled these checks do nothing, and a null argument is kept as is.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public SettingsPresenter get() {
        // injectMembers runs after construction, so injected fields are not yet set while the
        // constructor executes.
        return MembersInjectors.injectMembers(
                membersInjector, new SettingsPresenter(apiProvider.get()));
    }

    //生成对象
    public static Factory<SettingsPresenter> create(
            MembersInjector<SettingsPresenter> membersInjector,
            Provider<CashierApi> apiProvider) {
        return new SettingsPresenter_Factory(membersInjector, apiProvider);
    }
}
