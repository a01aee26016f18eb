package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Builds a ClientPresenter from the provided API service, then runs member injection on it.
 */
public final class ClientPresenterFactory implements Factory<ClientPresenter> {
  private final MembersInjector<ClientPresenter> membersInjector;

  private final Provider<CashierApi> apiServiceProvider;

  public ClientPresenterFactory(
      MembersInjector<ClientPresenter> membersInjector, Provider<CashierApi> apiServiceProvider) {
    // The asserts run only when assertions are enabled. Otherwise a null argument surfaces later,
    // in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ClientPresenter get() {
    // Each call returns a fresh presenter, injected before it is handed out.
    return MembersInjectors.injectMembers(
        membersInjector, new ClientPresenter(apiServiceProvider.get()));
  }

  public static Factory<ClientPresenter> create(
      MembersInjector<ClientPresenter> membersInjector, Provider<CashierApi> apiServiceProvider) {
    return new ClientPresenterFactory(membersInjector, apiServiceProvider);
  }
}
