/*
 * Creates DealDetailPresenter objects. Each get() call makes a new presenter from the CashierApi
 * the provider yields at that moment, then lets the members injector finish it before handing it
 * out. No presenter is cached between calls.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class DealDetailPresenterFactory implements Factory<DealDetailPresenter> {
  private final MembersInjector<DealDetailPresenter> membersInjector;

  private final Provider<CashierApi> apiServiceProvider;

  public DealDetailPresenterFactory(
      MembersInjector<DealDetailPresenter> membersInjector,
      Provider<CashierApi> apiServiceProvider) {
    // These are assert statements, so the null checks run only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DealDetailPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new DealDetailPresenter(apiServiceProvider.get()));
  }

  /**
   * Static entry point that wraps the constructor and returns the factory as its Factory
   * interface.
   */
  public static Factory<DealDetailPresenter> create(
      MembersInjector<DealDetailPresenter> membersInjector,
      Provider<CashierApi> apiServiceProvider) {
    return new DealDetailPresenterFactory(membersInjector, apiServiceProvider);
  }
}
