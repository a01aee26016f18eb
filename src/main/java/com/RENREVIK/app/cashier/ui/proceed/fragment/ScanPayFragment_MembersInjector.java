/*
 * Hands a ScanPayFragment and the stored ScanPayPresenter provider to
 * BFragmentMembersInjector.injectPresenter on each injectMembers call; the same provider serves
 * every injection done by this injector.
 */
package com.RENREVIK.app.cashier.ui.proceed.fragment;

import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.ScanPayPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScanPayFragment_MembersInjector implements MembersInjector<ScanPayFragment> {
    private final Provider<ScanPayPresenter> presenterProvider;

    public ScanPayFragment_MembersInjector(Provider<ScanPayPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ScanPayFragment> create(Provider<ScanPayPresenter> presenterProvider) {
        return new ScanPayFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ScanPayFragment instance) {
        // A null target throws NullPointerException, so the delegate is never called with null.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BFragmentMembersInjector.injectPresenter(instance, presenterProvider);
    }
}
