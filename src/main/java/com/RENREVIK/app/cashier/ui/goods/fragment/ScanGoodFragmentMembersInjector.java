/*
 * Supplies ScanGoodFragment with its ScanGoodPresenter: it holds a Provider, and each
 * injectMembers call passes the fragment and that Provider to the shared BFragmentMembersInjector
 * helper.
 */
package com.RENREVIK.app.cashier.ui.goods.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.ScanGoodPresenter;

public final class ScanGoodFragmentMembersInjector
        implements MembersInjector<ScanGoodFragment> {
    private final Provider<ScanGoodPresenter> provider;

    public ScanGoodFragmentMembersInjector(Provider<ScanGoodPresenter> provider) {
        // This check runs only when JVM assertions are enabled; otherwise a null provider is
        // stored and the failure shows up later, inside the helper.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<ScanGoodFragment> create(Provider<ScanGoodPresenter> provider) {
        return new ScanGoodFragmentMembersInjector(provider);
    }

    @Override
    public void injectMembers(ScanGoodFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The Provider itself is passed on, not a presenter, so when get() is called is up to the
        // helper.
        BFragmentMembersInjector.injectPresenter(instance, provider);
    }

}
