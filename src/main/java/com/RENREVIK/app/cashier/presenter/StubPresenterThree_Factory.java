/*
 * Dagger factory for StubPresenterThree. Each get call asks apiProvider for a CashierApi,
 * constructs a new presenter with it, and returns the instance once the members injector has
 * processed it. No instance is cached, and create only calls the constructor.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final
class StubPresenterThree_Factory
    implements Factory<StubPresenterThree>
{

    private final MembersInjector<StubPresenterThree> membersInjector;
    private final Provider<CashierApi> apiProvider;

    @Override
    public StubPresenterThree get() {
        return newPresenter();
    }

    public StubPresenterThree_Factory(MembersInjector<StubPresenterThree> membersInjector, Provider<CashierApi> api) {
        // The asserts run only when Java assertions are enabled.
        assert membersInjector!= null;
        this.membersInjector = membersInjector;
        assert api!= null;
        this.apiProvider = api;
    }

    public StubPresenterThree newPresenter() {
        return MembersInjectors.injectMembers(membersInjector, new StubPresenterThree(apiProvider.get()));
    }

    public static Factory<StubPresenterThree> create(MembersInjector<StubPresenterThree> membersInjector, Provider<CashierApi> api) {
        return new StubPresenterThree_Factory(membersInjector, api);
    }

}
