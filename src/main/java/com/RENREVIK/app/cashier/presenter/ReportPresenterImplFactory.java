/*
 * Dagger Factory for ReportPresenterImpl. get() builds a new presenter from the CashierApi
 * returned by apiProvider and passes it through the members injector, so repeated calls yield
 * distinct instances.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ReportPresenterImplFactory implements Factory<ReportPresenterImpl> {
  private final MembersInjector<ReportPresenterImpl> reportPresenterLazy;
  private final Provider<CashierApi> apiProvider;

  public ReportPresenterImplFactory(
      MembersInjector<ReportPresenterImpl> reportPresenterLazy,
      Provider<CashierApi> apiProvider) {
    // Evaluated only when Java assertions are on; a null provider otherwise shows up as a
    // NullPointerException in get().
    assert reportPresenterLazy != null;
    this.reportPresenterLazy = reportPresenterLazy;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ReportPresenterImpl get() {
    return MembersInjectors.injectMembers(
        reportPresenterLazy, new ReportPresenterImpl(apiProvider.get()));
  }

  public static Factory<ReportPresenterImpl> create(
      MembersInjector<ReportPresenterImpl> reportPresenterLazy,
      Provider<CashierApi> apiProvider) {
    return new ReportPresenterImplFactory(reportPresenterLazy, apiProvider);
  }
}
