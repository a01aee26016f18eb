/*
 * Dagger members injector for ClientDetailActivity: create wraps a DealDetailPresenter Provider,
 * and injectMembers rejects a null activity before passing the activity and the Provider to
 * BActivityMembersInjector.injectPresenter to fill its presenter.
 */
package com.RENREVIK.app.cashier.ui.client.activity;

import com.RENREVIK.app.cashier.base.BActivityMembersInjector;
import com.RENREVIK.app.cashier.presenter.DealDetailPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Gives ClientDetailActivity its DealDetailPresenter through BActivityMembersInjector.
 */
public final class ClientDetailActivity_MembersInjector implements MembersInjector<ClientDetailActivity> {
  private final Provider<DealDetailPresenter> presenterProvider;

  public ClientDetailActivity_MembersInjector(Provider<DealDetailPresenter> presenterProvider) {
    // This null check runs only when the JVM has assertions enabled; otherwise a null Provider is
    // stored without any check.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ClientDetailActivity> create(Provider<DealDetailPresenter> presenterProvider) {
    return new ClientDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ClientDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
