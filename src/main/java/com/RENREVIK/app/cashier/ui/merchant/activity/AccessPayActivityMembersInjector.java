package com.RENREVIK.app.cashier.ui.merchant.activity;

import com.RENREVIK.app.cashier.base.BActivityMembersInjector;
import com.RENREVIK.app.cashier.presenter.AccessPayPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccessPayActivityMembersInjector implements MembersInjector<AccessPayActivity> {
    private final Provider<AccessPayPresenter> presenterProvider;

    public AccessPayActivityMembersInjector(Provider<AccessPayPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AccessPayActivity> create(Provider<AccessPayPresenter> presenterProvider) {
        return new AccessPayActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AccessPayActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BActivityMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
