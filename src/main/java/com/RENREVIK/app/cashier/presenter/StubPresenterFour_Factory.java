/*
 * Dagger factory for StubPresenterFour. Each get call builds a new instance from the CashierApi
 * currently supplied by apiProvider, passes it through the members injector, and returns it.
 * Nothing is cached, and the static create only calls the constructor.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final
class StubPresenterFour_Factory
    implements Factory<StubPresenterFour>
{

    private final MembersInjector<StubPresenterFour> membersInjector;
    private final Provider<CashierApi> apiProvider;

    @Override
    public StubPresenterFour get() {
        return newPresenter();
    }

    public StubPresenterFour_Factory(MembersInjector<StubPresenterFour> membersInjector, Provider<CashierApi> api) {
        // The asserts are checked only when Java assertions are enabled.
        assert membersInjector!= null;
        this.membersInjector = membersInjector;
        assert api!= null;
        this.apiProvider = api;
    }

    public StubPresenterFour newPresenter() {
        return MembersInjectors.injectMembers(membersInjector, new StubPresenterFour(apiProvider.get()));
    }

    public static Factory<StubPresenterFour> create(MembersInjector<StubPresenterFour> membersInjector, Provider<CashierApi> api) {
        return new StubPresenterFour_Factory(membersInjector, api);
    }

}
