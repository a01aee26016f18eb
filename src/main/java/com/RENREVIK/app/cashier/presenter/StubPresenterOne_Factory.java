/*
 * Dagger factory for StubPresenterOne. Every get call constructs a fresh instance around the
 * CashierApi from apiProvider and returns it after members injection. Instances are not reused,
 * and create is a static wrapper for the constructor.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final
class StubPresenterOne_Factory
    implements Factory<StubPresenterOne>
{

    private final MembersInjector<StubPresenterOne> membersInjector;
    private final Provider<CashierApi> apiProvider;

    @Override
    public StubPresenterOne get() {
        return newPresenter();
    }

    public StubPresenterOne_Factory(MembersInjector<StubPresenterOne> membersInjector, Provider<CashierApi> api) {
        // These null checks apply only when the JVM has assertions enabled.
        assert membersInjector!= null;
        this.membersInjector = membersInjector;
        assert api!= null;
        this.apiProvider = api;
    }

    public StubPresenterOne newPresenter() {
        return MembersInjectors.injectMembers(membersInjector, new StubPresenterOne(apiProvider.get()));
    }

    public static Factory<StubPresenterOne> create(MembersInjector<StubPresenterOne> membersInjector, Provider<CashierApi> api) {
        return new StubPresenterOne_Factory(membersInjector, api);
    }

}
