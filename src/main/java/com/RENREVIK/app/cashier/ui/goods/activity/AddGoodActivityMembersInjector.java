/*
 * Dagger members injector that gives AddGoodActivity its SettingsPresenter. create or the
 * constructor stores the provider, and injectMembers passes that provider with the activity to
 * BActivityMembersInjector.injectPresenter.
 */
package com.RENREVIK.app.cashier.ui.goods.activity;

import com.RENREVIK.app.cashier.base.BActivityMembersInjector;
import com.RENREVIK.app.cashier.presenter.SettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddGoodActivityMembersInjector implements MembersInjector<AddGoodActivity> {
    private final Provider<SettingsPresenter> presenterProvider;

    public AddGoodActivityMembersInjector(Provider<SettingsPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AddGoodActivity> create(Provider<SettingsPresenter> presenterProvider) {
        return new AddGoodActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AddGoodActivity instance) {
        // A null activity fails at once with NullPointerException before any provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The presenter field is set inside BActivityMembersInjector. This class only supplies
            // the provider for that type.
            BActivityMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
