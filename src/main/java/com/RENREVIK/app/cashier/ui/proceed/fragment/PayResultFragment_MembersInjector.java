/*
 * Supplies a PayResultFragment with its ScanPresenter: the provider is kept from create or the
 * constructor, and each injectMembers call passes the fragment and that provider to
 * BFragmentMembersInjector.injectPresenter.
 */
package com.RENREVIK.app.cashier.ui.proceed.fragment;

import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.ScanPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PayResultFragment_MembersInjector implements MembersInjector<PayResultFragment> {
    private final Provider<ScanPresenter> presenterProvider;

    public PayResultFragment_MembersInjector(Provider<ScanPresenter> presenterProvider) {
        // Evaluated only when assertions are enabled; otherwise a null provider is stored without
        // complaint.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PayResultFragment> create(Provider<ScanPresenter> presenterProvider) {
        return new PayResultFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PayResultFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BFragmentMembersInjector.injectPresenter(instance, presenterProvider);
    }
}
