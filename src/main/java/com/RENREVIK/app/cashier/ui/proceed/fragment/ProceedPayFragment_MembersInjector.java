/*
 * Gives a ProceedPayFragment its VerifyPresenter by passing the fragment and the provider to
 * BFragmentMembersInjector.injectPresenter each time injectMembers runs; the provider is fixed
 * once at construction.
 */
package com.RENREVIK.app.cashier.ui.proceed.fragment;

import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.VerifyPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProceedPayFragment_MembersInjector implements MembersInjector<ProceedPayFragment> {
    private final Provider<VerifyPresenter> presenterProvider;

    public ProceedPayFragment_MembersInjector(Provider<VerifyPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ProceedPayFragment> create(Provider<VerifyPresenter> presenterProvider) {
        return new ProceedPayFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ProceedPayFragment instance) {
        // Injection requires a non-null fragment, and null throws NullPointerException; the assert
        // above checks the provider only when assertions are on.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BFragmentMembersInjector.injectPresenter(instance, presenterProvider);
    }
}
