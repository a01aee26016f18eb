/*
 * Dagger Factory typed on HolderPresenter: get() constructs a new HolderPresenter from the
 * CashierApi supplied by apiProvider, applies the members injector, and returns it, with no
 * caching between calls.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SummaryPresenterFactory implements Factory<HolderPresenter> {
  private final MembersInjector<HolderPresenter> summaryPresenterLazy;
  private final Provider<CashierApi> apiProvider;

  public SummaryPresenterFactory(
      MembersInjector<HolderPresenter> summaryPresenterLazy,
      Provider<CashierApi> apiProvider) {
    // Runs only when Java assertions are enabled; otherwise a null is stored unchecked.
    assert summaryPresenterLazy != null;
    this.summaryPresenterLazy = summaryPresenterLazy;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public HolderPresenter get() {
    return MembersInjectors.injectMembers(
        summaryPresenterLazy, new HolderPresenter(apiProvider.get()));
  }

  public static Factory<HolderPresenter> create(
      MembersInjector<HolderPresenter> summaryPresenterLazy,
      Provider<CashierApi> apiProvider) {
    return new SummaryPresenterFactory(summaryPresenterLazy, apiProvider);
  }
}
