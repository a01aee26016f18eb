/*
 * Injects a QRPayFragment with a PayPresenter by delegating to
 * BFragmentMembersInjector.injectPresenter with the provider captured at creation; create is a
 * static shorthand for the constructor.
 */
package com.RENREVIK.app.cashier.ui.proceed.fragment;

import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.PayPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class QRPayFragment_MembersInjector implements MembersInjector<QRPayFragment> {
    private final Provider<PayPresenter> presenterProvider;

    public QRPayFragment_MembersInjector(Provider<PayPresenter> presenterProvider) {
        // Only checked with assertions enabled, so without them a null provider is accepted here.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<QRPayFragment> create(Provider<PayPresenter> presenterProvider) {
        return new QRPayFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(QRPayFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BFragmentMembersInjector.injectPresenter(instance, presenterProvider);
    }
}
