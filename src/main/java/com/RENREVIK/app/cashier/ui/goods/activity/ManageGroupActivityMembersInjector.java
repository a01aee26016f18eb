/*
 * Dagger members injector that gives ManageGroupActivity its ManagerPresenter. create or the
 * constructor keeps the provider, and injectMembers hands it with the activity to
 * BActivityMembersInjector.injectPresenter.
 */
package com.RENREVIK.app.cashier.ui.goods.activity;

import com.RENREVIK.app.cashier.base.BActivityMembersInjector;
import com.RENREVIK.app.cashier.presenter.ManagerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageGroupActivityMembersInjector implements MembersInjector<ManageGroupActivity> {
    private final Provider<ManagerPresenter> presenterProvider;

    public ManageGroupActivityMembersInjector(Provider<ManagerPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ManageGroupActivity> create(Provider<ManagerPresenter> presenterProvider) {
        return new ManageGroupActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ManageGroupActivity instance) {
        if (instance == null) {
            // A null activity fails at once with NullPointerException.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The presenter field is assigned inside BActivityMembersInjector.
            BActivityMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
