/*
 * Dagger member injector that sets the activity's presenter from a provider by delegating to the
 * base activity's injector.
 */
package com.RENREVIK.app.cashier.ui.members.activity;

import com.RENREVIK.app.cashier.presenter.MemberPresenter;
import com.RENREVIK.app.cashier.base.BActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MembersManageActivityInjector implements
        MembersInjector<MembersManageActivity> {

    private final Provider<MemberPresenter> presenterProvider;

    public MembersManageActivityInjector(Provider<MemberPresenter> presenterProvider) {
        // Checked only when Java assertions are enabled; otherwise a null provider is stored as it
        // is.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MembersManageActivity instance) {
        // Fails fast with a clear message instead of passing null on to the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BActivityMembersInjector.injectPresenter(instance, presenterProvider);
    }

    public static MembersInjector<MembersManageActivity> create(
            Provider<MemberPresenter> presenterProvider) {
        return new MembersManageActivityInjector(presenterProvider);
    }
}
