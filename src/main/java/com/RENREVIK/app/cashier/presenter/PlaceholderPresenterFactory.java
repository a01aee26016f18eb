/*
 * Makes PlaceholderPresenter objects. A call to get() constructs a new presenter around the
 * CashierApi that the provider currently returns. It then applies the members injector and returns
 * the result. The factory holds no other state and caches nothing.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PlaceholderPresenterFactory implements Factory<PlaceholderPresenter> {
  private final MembersInjector<PlaceholderPresenter> membersInjector;

  private final Provider<CashierApi> apiServiceProvider;

  public PlaceholderPresenterFactory(
      MembersInjector<PlaceholderPresenter> membersInjector,
      Provider<CashierApi> apiServiceProvider) {
    // These asserts run only when the JVM has assertions enabled, so null arguments may otherwise
    // be stored.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PlaceholderPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new PlaceholderPresenter(apiServiceProvider.get()));
  }

  /**
   * Convenience creator that does nothing but call the constructor.
   */
  public static Factory<PlaceholderPresenter> create(
      MembersInjector<PlaceholderPresenter> membersInjector,
      Provider<CashierApi> apiServiceProvider) {
    return new PlaceholderPresenterFactory(membersInjector, apiServiceProvider);
  }
}
