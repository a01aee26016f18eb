/*
 * A Dagger members injector for AccessPayActivity: it holds a presenter provider and hands that
 * provider to BActivityMembersInjector, which fills the activity's presenter.
 */
package com.RENREVIK.app.cashier.ui.merchant.activity;

import com.RENREVIK.app.cashier.base.BActivityMembersInjector;
import com.RENREVIK.app.cashier.presenter.PlaceholderPresenter2;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccessPayActivityMembersInjector implements MembersInjector<AccessPayActivity> {
    /**
     * The provider is kept for the injector's lifetime and reused on each injectMembers call.
     */
    private final Provider<PlaceholderPresenter2> presenterProvider;

    public AccessPayActivityMembersInjector(Provider<PlaceholderPresenter2> presenterProvider) {
        // The assert only runs when assertions are enabled, so without them a null provider gets
        // through and fails later, at injection time.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AccessPayActivity> create(Provider<PlaceholderPresenter2> presenterProvider) {
        return new AccessPayActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AccessPayActivity instance) {
        // A null activity fails right away with a message, before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BActivityMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
