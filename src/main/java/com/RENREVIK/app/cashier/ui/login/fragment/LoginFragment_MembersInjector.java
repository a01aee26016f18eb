/*
 * Dagger members injector for LoginFragment: it keeps the LoginPresenter provider given to create
 * or to the constructor. Each injectMembers call passes the fragment and that provider to
 * BFragmentMembersInjector.injectPresenter.
 */
package com.RENREVIK.app.cashier.ui.login.fragment;

import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.LoginPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
    private final Provider<LoginPresenter> presenterProvider;

    public LoginFragment_MembersInjector(Provider<LoginPresenter> presenterProvider) {
        // The assert runs only when assertions are enabled; otherwise a null provider is stored
        // without complaint and fails only when used.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(LoginFragment instance) {
        // A null fragment is rejected here, before the shared helper is reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BFragmentMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }

    public static MembersInjector<LoginFragment> create(Provider<LoginPresenter> presenterProvider) {
        return new LoginFragment_MembersInjector(presenterProvider);
    }
}
