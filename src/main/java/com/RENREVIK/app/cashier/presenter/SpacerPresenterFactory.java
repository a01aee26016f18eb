/*
 * Supplies SpacerPresenter instances. Each get() constructs a new presenter with the CashierApi
 * the provider returns at that moment and then applies the members injector. No presenter is
 * reused.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SpacerPresenterFactory implements Factory<SpacerPresenter> {
  private final MembersInjector<SpacerPresenter> membersInjector;

  private final Provider<CashierApi> apiServiceProvider;

  public SpacerPresenterFactory(
      MembersInjector<SpacerPresenter> membersInjector, Provider<CashierApi> apiServiceProvider) {
    // These are plain asserts, checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SpacerPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new SpacerPresenter(apiServiceProvider.get()));
  }

  /**
   * Returns a new SpacerPresenterFactory, with the same effect as the public constructor.
   */
  public static Factory<SpacerPresenter> create(
      MembersInjector<SpacerPresenter> membersInjector, Provider<CashierApi> apiServiceProvider) {
    return new SpacerPresenterFactory(membersInjector, apiServiceProvider);
  }
}
