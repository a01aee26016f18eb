/*
 * Supplies BlankPresenter objects on demand. Every get() builds a fresh presenter around the
 * CashierApi that the provider returns at that moment, then runs the members injector over it
 * before returning it.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class BlankPresenterFactory implements Factory<BlankPresenter> {
  private final MembersInjector<BlankPresenter> membersInjector;

  private final Provider<CashierApi> apiServiceProvider;

  public BlankPresenterFactory(
      MembersInjector<BlankPresenter> membersInjector, Provider<CashierApi> apiServiceProvider) {
    // These are plain Java asserts, so the null checks only run when assertions are enabled.
    // Otherwise the references are stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public BlankPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new BlankPresenter(apiServiceProvider.get()));
  }

  /**
   * Static shortcut that returns a new factory, the same as calling the constructor directly.
   */
  public static Factory<BlankPresenter> create(
      MembersInjector<BlankPresenter> membersInjector, Provider<CashierApi> apiServiceProvider) {
    return new BlankPresenterFactory(membersInjector, apiServiceProvider);
  }
}
