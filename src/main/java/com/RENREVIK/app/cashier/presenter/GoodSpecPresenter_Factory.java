/*
 * Dagger factory for GoodSpecPresenter. Each get call builds a new presenter around the CashierApi
 * that apiProvider returns at that moment, then runs the members injector on it and returns that
 * instance. Nothing is cached between calls, and the static create simply calls the constructor.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final
class GoodSpecPresenter_Factory
    implements Factory<GoodSpecPresenter>
{

    private final MembersInjector<GoodSpecPresenter> membersInjector;
    private final Provider<CashierApi> apiProvider;

    @Override
    public GoodSpecPresenter get() {
        return newPresenter();
    }

    public GoodSpecPresenter_Factory(MembersInjector<GoodSpecPresenter> membersInjector, Provider<CashierApi> api) {
        // The asserts reject null arguments only when Java assertions are enabled at runtime.
        assert membersInjector!= null;
        this.membersInjector = membersInjector;
        assert api!= null;
        this.apiProvider = api;
    }

    public GoodSpecPresenter newPresenter() {
        return MembersInjectors.injectMembers(membersInjector, new GoodSpecPresenter(apiProvider.get()));
    }

    public static Factory<GoodSpecPresenter> create(MembersInjector<GoodSpecPresenter> membersInjector, Provider<CashierApi> api) {
        return new GoodSpecPresenter_Factory(membersInjector, api);
    }

}
