/*
 * Dagger factory for ChangeNamePresenter. Each get call builds a new presenter from the CashierApi
 * that apiProvider supplies at that moment, then passes it to the members injector, which returns
 * that same instance after injection. No instance is cached, and create only wraps the
 * constructor.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final
class ChangeNamePresenter_Factory
    implements Factory<ChangeNamePresenter>
{

    private final MembersInjector<ChangeNamePresenter> membersInjector;
    private final Provider<CashierApi> apiProvider;

    @Override
    public ChangeNamePresenter get() {
        return newPresenter();
    }

    public ChangeNamePresenter_Factory(MembersInjector<ChangeNamePresenter> membersInjector, Provider<CashierApi> api) {
        // These null checks run only when the JVM has assertions enabled. Otherwise a null is
        // stored and fails later, in newPresenter.
        assert membersInjector!= null;
        this.membersInjector = membersInjector;
        assert api!= null;
        this.apiProvider = api;
    }

    public ChangeNamePresenter newPresenter() {
        return MembersInjectors.injectMembers(membersInjector, new ChangeNamePresenter(apiProvider.get()));
    }

    public static Factory<ChangeNamePresenter> create(MembersInjector<ChangeNamePresenter> membersInjector, Provider<CashierApi> api) {
        return new ChangeNamePresenter_Factory(membersInjector, api);
    }

}
