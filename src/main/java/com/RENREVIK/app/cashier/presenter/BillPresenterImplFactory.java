/*
 * Dagger Factory for BillPresenterImpl: get() builds a new presenter on every call from the
 * CashierApi supplied by apiProvider, then applies the members injector and returns the result.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class BillPresenterImplFactory implements Factory<BillPresenterImpl> {
  private final MembersInjector<BillPresenterImpl> billPresenterLazy;
  private final Provider<CashierApi> apiProvider;

  public BillPresenterImplFactory(
      MembersInjector<BillPresenterImpl> billPresenterLazy,
      Provider<CashierApi> apiProvider) {
    // These null checks run only when Java assertions are enabled; without them a null is stored
    // and surfaces only when get() uses it.
    assert billPresenterLazy != null;
    this.billPresenterLazy = billPresenterLazy;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public BillPresenterImpl get() {
    return MembersInjectors.injectMembers(
        billPresenterLazy, new BillPresenterImpl(apiProvider.get()));
  }

  public static Factory<BillPresenterImpl> create(
      MembersInjector<BillPresenterImpl> billPresenterLazy,
      Provider<CashierApi> apiProvider) {
    return new BillPresenterImplFactory(billPresenterLazy, apiProvider);
  }
}
