/*
 * Supplies a RefundActivity with its InfoPresenter through
 * BActivityMembersInjector.injectPresenter, the activity counterpart of the fragment injectors;
 * one injector instance holds one provider for all injections.
 */
package com.RENREVIK.app.cashier.ui.refund.activity;

import com.RENREVIK.app.cashier.base.BActivityMembersInjector;
import com.RENREVIK.app.cashier.presenter.InfoPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RefundActivity_MembersInjector implements MembersInjector<RefundActivity> {
    private final Provider<InfoPresenter> presenterProvider;

    public RefundActivity_MembersInjector(Provider<InfoPresenter> presenterProvider) {
        // Active only with assertions enabled; without them a null provider is stored unchecked.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RefundActivity> create(Provider<InfoPresenter> presenterProvider) {
        return new RefundActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RefundActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BActivityMembersInjector.injectPresenter(instance, presenterProvider);
    }
}
