/*
 * Dagger members injector for ClientProfileActivity: create wraps a ProfilePresenter Provider, and
 * injectMembers rejects a null activity before passing the activity and the Provider to
 * BActivityMembersInjector.injectPresenter to fill its presenter.
 */
package com.RENREVIK.app.cashier.ui.client.activity;

import com.RENREVIK.app.cashier.base.BActivityMembersInjector;
import com.RENREVIK.app.cashier.presenter.ProfilePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Gives ClientProfileActivity its ProfilePresenter through BActivityMembersInjector.
 */
public final class ClientProfileActivity_MembersInjector implements MembersInjector<ClientProfileActivity> {
  private final Provider<ProfilePresenter> presenterProvider;

  public ClientProfileActivity_MembersInjector(Provider<ProfilePresenter> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ClientProfileActivity> create(Provider<ProfilePresenter> presenterProvider) {
    return new ClientProfileActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ClientProfileActivity instance) {
    // A null instance fails here with a NullPointerException, before the Provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
