/*
 * Dagger Factory for CouponPresenterImpl. Its get() constructs a fresh presenter around the
 * CashierApi from apiProvider and runs the members injector on it before returning; nothing is
 * cached between calls.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CouponPresenterImplFactory implements Factory<CouponPresenterImpl> {
  private final MembersInjector<CouponPresenterImpl> couponPresenterLazy;
  private final Provider<CashierApi> apiProvider;

  public CouponPresenterImplFactory(
      MembersInjector<CouponPresenterImpl> couponPresenterLazy,
      Provider<CashierApi> apiProvider) {
    // Checked only with Java assertions enabled; a null that slips through fails when get() first
    // dereferences it.
    assert couponPresenterLazy != null;
    this.couponPresenterLazy = couponPresenterLazy;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public CouponPresenterImpl get() {
    return MembersInjectors.injectMembers(
        couponPresenterLazy, new CouponPresenterImpl(apiProvider.get()));
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<CouponPresenterImpl> create(
      MembersInjector<CouponPresenterImpl> couponPresenterLazy,
      Provider<CashierApi> apiProvider) {
    return new CouponPresenterImplFactory(couponPresenterLazy, apiProvider);
  }
}
