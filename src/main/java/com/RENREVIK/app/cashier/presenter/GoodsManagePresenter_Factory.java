/*
 * Dagger factory for GoodsManagePresenter. Every get call takes a CashierApi from apiProvider,
 * constructs a new presenter with it, and returns the instance after the members injector has
 * processed it. Instances are not reused, and create is a static shortcut for the constructor.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final
class GoodsManagePresenter_Factory
    implements Factory<GoodsManagePresenter>
{

    private final MembersInjector<GoodsManagePresenter> membersInjector;
    private final Provider<CashierApi> apiProvider;

    @Override
    public GoodsManagePresenter get() {
        return newPresenter();
    }

    public GoodsManagePresenter_Factory(MembersInjector<GoodsManagePresenter> membersInjector, Provider<CashierApi> api) {
        // These null checks are active only with assertions enabled. Without them, a null provider
        // would surface as an exception in newPresenter.
        assert membersInjector!= null;
        this.membersInjector = membersInjector;
        assert api!= null;
        this.apiProvider = api;
    }

    public GoodsManagePresenter newPresenter() {
        return MembersInjectors.injectMembers(membersInjector, new GoodsManagePresenter(apiProvider.get()));
    }

    public static Factory<GoodsManagePresenter> create(MembersInjector<GoodsManagePresenter> membersInjector, Provider<CashierApi> api) {
        return new GoodsManagePresenter_Factory(membersInjector, api);
    }

}
