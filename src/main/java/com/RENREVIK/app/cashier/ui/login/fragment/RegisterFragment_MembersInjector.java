/*
 * Dagger members injector for RegisterFragment: it captures a RegisterPresenter provider at
 * construction and, on each injectMembers call, passes the fragment and that provider to
 * BFragmentMembersInjector.injectPresenter.
 */
package com.RENREVIK.app.cashier.ui.login.fragment;

import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.RegisterPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
    private final Provider<RegisterPresenter> presenterProvider;

    public RegisterFragment_MembersInjector(Provider<RegisterPresenter> presenterProvider) {
        // Checked only with assertions enabled, so otherwise a null provider can be stored.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(RegisterFragment instance) {
        // A null target fails fast with a NullPointerException instead of reaching the helper.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BFragmentMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }

    public static MembersInjector<RegisterFragment> create(Provider<RegisterPresenter> presenterProvider) {
        // Static factory with the same effect as the constructor.
        return new RegisterFragment_MembersInjector(presenterProvider);
    }
}
