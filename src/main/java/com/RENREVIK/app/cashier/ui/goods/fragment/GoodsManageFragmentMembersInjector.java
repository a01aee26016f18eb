/*
 * Supplies GoodsManageFragment with its GoodsManagePresenter: it keeps a Provider, and each
 * injectMembers call hands the fragment and that Provider to the shared BFragmentMembersInjector
 * helper.
 */
package com.RENREVIK.app.cashier.ui.goods.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.GoodsManagePresenter;

public final class GoodsManageFragmentMembersInjector
        implements MembersInjector<GoodsManageFragment> {
    private final Provider<GoodsManagePresenter> provider;

    public GoodsManageFragmentMembersInjector(Provider<GoodsManagePresenter> provider) {
        // This check runs only when JVM assertions are enabled; otherwise a null provider is
        // stored and the failure shows up later, inside the helper.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<GoodsManageFragment> create(
            Provider<GoodsManagePresenter> provider) {
        return new GoodsManageFragmentMembersInjector(provider);
    }

    @Override
    public void injectMembers(GoodsManageFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The Provider itself is passed on, not a presenter, so when get() is called is up to the
        // helper.
        BFragmentMembersInjector.injectPresenter(instance, provider);
    }

}
