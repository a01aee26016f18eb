/*
 * Dagger factory for MerchantPresenter. A call to get constructs a fresh presenter with the
 * current CashierApi from apiProvider, lets the members injector process it, and returns it. There
 * is no caching, and the static create method only calls the constructor.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final
class MerchantPresenter_Factory
    implements Factory<MerchantPresenter>
{

    private final MembersInjector<MerchantPresenter> membersInjector;
    private final Provider<CashierApi> apiProvider;

    @Override
    public MerchantPresenter get() {
        return newPresenter();
    }

    public MerchantPresenter_Factory(MembersInjector<MerchantPresenter> membersInjector, Provider<CashierApi> api) {
        // The asserts take effect only when the JVM runs with assertions enabled.
        assert membersInjector!= null;
        this.membersInjector = membersInjector;
        assert api!= null;
        this.apiProvider = api;
    }

    public MerchantPresenter newPresenter() {
        return MembersInjectors.injectMembers(membersInjector, new MerchantPresenter(apiProvider.get()));
    }

    public static Factory<MerchantPresenter> create(MembersInjector<MerchantPresenter> membersInjector, Provider<CashierApi> api) {
        return new MerchantPresenter_Factory(membersInjector, api);
    }

}
