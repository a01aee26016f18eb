/*
 * Dagger factory for TrendReportPresenter. Each get constructs a presenter with the provider's
 * current CashierApi, runs the members injector on it, and returns the injected instance.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TrendReportPresenterFactory implements Factory<TrendReportPresenter> {
  /**
   * A MembersInjector applied to each presenter after its constructor has run.
   */
  private final MembersInjector<TrendReportPresenter> presenterProvider;

  private final Provider<CashierApi> apiProvider;

  public TrendReportPresenterFactory(MembersInjector<TrendReportPresenter> presenterProvider,
      Provider<CashierApi> apiProvider) {
    // Enforced only when assertions are enabled; otherwise a null argument is stored and fails
    // later, inside get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public TrendReportPresenter get() {
    // apiProvider.get is called every time, so each presenter gets whatever instance the provider
    // supplies at that moment.
    return MembersInjectors.injectMembers(presenterProvider, new TrendReportPresenter(apiProvider.get()));
  }

  /**
   * Static entry point that wraps the two arguments in a new factory, with no checks beyond the
   * constructor's asserts.
   */
  public static Factory<TrendReportPresenter> create(
      MembersInjector<TrendReportPresenter> presenterProvider, Provider<CashierApi> apiProvider) {
    return new TrendReportPresenterFactory(presenterProvider, apiProvider);
  }
}
