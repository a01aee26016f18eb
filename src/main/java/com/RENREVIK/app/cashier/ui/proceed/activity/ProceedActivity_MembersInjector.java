/*
 * Dagger members injector for ProceedActivity: after rejecting a null target, it passes its
 * ReceiptPresenter provider to BActivityMembersInjector.injectPresenter.
 */
package com.RENREVIK.app.cashier.ui.proceed.activity;

import com.RENREVIK.app.cashier.base.BActivityMembersInjector;
import com.RENREVIK.app.cashier.presenter.ReceiptPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProceedActivity_MembersInjector implements MembersInjector<ProceedActivity> {
    private final Provider<ReceiptPresenter> presenterProvider;

    public ProceedActivity_MembersInjector(Provider<ReceiptPresenter> presenterProvider) {
        // Checked only when JVM assertions are enabled; otherwise a null provider is stored
        // unchecked.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ProceedActivity> create(Provider<ReceiptPresenter> presenterProvider) {
        return new ProceedActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ProceedActivity instance) {
        // A null target fails here with a clear message before the presenter is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BActivityMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
