/*
 * Supplies LoginActivity with its NetworkCheckPresenter: it holds a Provider, and each
 * injectMembers call passes the activity and that Provider to the shared BActivityMembersInjector
 * helper.
 */
package com.RENREVIK.app.cashier.ui.login.activity;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.RENREVIK.app.cashier.base.BActivityMembersInjector;
import com.RENREVIK.app.cashier.presenter.NetworkCheckPresenter;

public final class LoginActivityMembersInjector
        implements MembersInjector<LoginActivity> {
    private final Provider<NetworkCheckPresenter> provider;

    /**
     * This check runs only when JVM assertions are enabled; otherwise a null provider is stored
     * and the failure shows up later, inside the helper.
     */
    public LoginActivityMembersInjector(Provider<NetworkCheckPresenter> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<LoginActivity> create(Provider<NetworkCheckPresenter> provider) {
        return new LoginActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The Provider itself is passed on, not a presenter, so when get() is called is up to the
        // helper.
        BActivityMembersInjector.injectPresenter(instance, provider);
    }

}
