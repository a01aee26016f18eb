/*
 * Holds the presenter provider given at construction or through create, and on each injectMembers
 * call hands it, together with the activity, to BActivityMembersInjector.injectPresenter.
 */
package com.RENREVIK.app.cashier.ui.client.activity;

import com.RENREVIK.app.cashier.base.BActivityMembersInjector;
import com.RENREVIK.app.cashier.presenter.PlaceholderPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Gives ClientActivity its PlaceholderPresenter through BActivityMembersInjector.
 */
public final class ClientActivity_MembersInjector implements MembersInjector<ClientActivity> {
  private final Provider<PlaceholderPresenter> presenterProvider;

  public ClientActivity_MembersInjector(Provider<PlaceholderPresenter> presenterProvider) {
    // The assert checks only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ClientActivity> create(Provider<PlaceholderPresenter> presenterProvider) {
    return new ClientActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ClientActivity instance) {
    // A null instance throws before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
