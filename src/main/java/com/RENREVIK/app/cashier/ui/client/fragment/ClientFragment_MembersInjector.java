/*
 * Dagger members injector that gives a ClientFragment its presenter. It passes the stored provider
 * to the base fragment's injector.
 */
package com.RENREVIK.app.cashier.ui.client.fragment;

import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.ClientPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ClientFragment_MembersInjector
    implements MembersInjector<ClientFragment> {
  private final Provider<ClientPresenter> presenterProvider;

  public ClientFragment_MembersInjector(Provider<ClientPresenter> presenterProvider) {
    // This assert only runs when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ClientFragment> create(
      Provider<ClientPresenter> presenterProvider) {
    return new ClientFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ClientFragment instance) {
    // A null fragment is rejected before any injection is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
