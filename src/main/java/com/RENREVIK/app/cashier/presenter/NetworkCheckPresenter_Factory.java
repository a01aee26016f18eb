/*
 * Dagger factory for NetworkCheckPresenter. Each get call obtains a CashierApi from apiProvider,
 * constructs a new presenter with it, runs the members injector on that presenter, and returns the
 * result. No instance is kept between calls, and create wraps the constructor.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final
class NetworkCheckPresenter_Factory
    implements Factory<NetworkCheckPresenter>
{

    private final MembersInjector<NetworkCheckPresenter> membersInjector;
    private final Provider<CashierApi> apiProvider;

    @Override
    public NetworkCheckPresenter get() {
        return newPresenter();
    }

    public NetworkCheckPresenter_Factory(MembersInjector<NetworkCheckPresenter> membersInjector, Provider<CashierApi> api) {
        // These null checks run only with assertions enabled. Without them a null provider fails
        // later, inside newPresenter.
        assert membersInjector!= null;
        this.membersInjector = membersInjector;
        assert api!= null;
        this.apiProvider = api;
    }

    public NetworkCheckPresenter newPresenter() {
        return MembersInjectors.injectMembers(membersInjector, new NetworkCheckPresenter(apiProvider.get()));
    }

    public static Factory<NetworkCheckPresenter> create(MembersInjector<NetworkCheckPresenter> membersInjector, Provider<CashierApi> api) {
        return new NetworkCheckPresenter_Factory(membersInjector, api);
    }

}
