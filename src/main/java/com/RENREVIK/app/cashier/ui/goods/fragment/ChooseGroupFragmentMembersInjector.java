/*
 * Supplies ChooseGroupFragment with its GroupPresenter2: it holds a Provider, and each
 * injectMembers call passes the fragment and that Provider to the shared BFragmentMembersInjector
 * helper.
 */
package com.RENREVIK.app.cashier.ui.goods.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.GroupPresenter2;

public final class ChooseGroupFragmentMembersInjector
        implements MembersInjector<ChooseGroupFragment> {
    private final Provider<GroupPresenter2> provider;

    public ChooseGroupFragmentMembersInjector(Provider<GroupPresenter2> provider) {
        // This check runs only when JVM assertions are enabled; otherwise a null provider is
        // stored and the failure shows up later, inside the helper.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<ChooseGroupFragment> create(Provider<GroupPresenter2> provider) {
        return new ChooseGroupFragmentMembersInjector(provider);
    }

    @Override
    public void injectMembers(ChooseGroupFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The Provider itself is passed on, not a presenter, so when get() is called is up to the
        // helper.
        BFragmentMembersInjector.injectPresenter(instance, provider);
    }

}
