/*
 * Dagger factory for StubPresenterTwo. A get call builds a new instance from the current
 * CashierApi of apiProvider and returns it after the members injector has run. Nothing is cached,
 * and create is a static shortcut for the constructor.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final
class StubPresenterTwo_Factory
    implements Factory<StubPresenterTwo>
{

    private final MembersInjector<StubPresenterTwo> membersInjector;
    private final Provider<CashierApi> apiProvider;

    @Override
    public StubPresenterTwo get() {
        return newPresenter();
    }

    public StubPresenterTwo_Factory(MembersInjector<StubPresenterTwo> membersInjector, Provider<CashierApi> api) {
        // These null checks take effect only with assertions enabled.
        assert membersInjector!= null;
        this.membersInjector = membersInjector;
        assert api!= null;
        this.apiProvider = api;
    }

    public StubPresenterTwo newPresenter() {
        return MembersInjectors.injectMembers(membersInjector, new StubPresenterTwo(apiProvider.get()));
    }

    public static Factory<StubPresenterTwo> create(MembersInjector<StubPresenterTwo> membersInjector, Provider<CashierApi> api) {
        return new StubPresenterTwo_Factory(membersInjector, api);
    }

}
