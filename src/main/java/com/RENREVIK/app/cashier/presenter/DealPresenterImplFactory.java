/*
 * Dagger Factory that produces a new DealPresenterImpl per get(), passing the CashierApi from
 * apiProvider to the package-private constructor and then applying the members injector.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class DealPresenterImplFactory implements Factory<DealPresenterImpl> {
  private final MembersInjector<DealPresenterImpl> dealPresenterLazy;
  private final Provider<CashierApi> apiProvider;

  public DealPresenterImplFactory(
      MembersInjector<DealPresenterImpl> dealPresenterLazy,
      Provider<CashierApi> apiProvider) {
    // These asserts have an effect only when Java assertions are enabled; otherwise a null
    // argument is kept as is.
    assert dealPresenterLazy != null;
    this.dealPresenterLazy = dealPresenterLazy;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public DealPresenterImpl get() {
    return MembersInjectors.injectMembers(
        dealPresenterLazy, new DealPresenterImpl(apiProvider.get()));
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<DealPresenterImpl> create(
      MembersInjector<DealPresenterImpl> dealPresenterLazy,
      Provider<CashierApi> apiProvider) {
    return new DealPresenterImplFactory(dealPresenterLazy, apiProvider);
  }
}
