/*
 * Dagger Factory for ShopPresenterImpl: every get() makes a new instance around the CashierApi
 * from apiProvider and applies the members injector before returning it.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ShopPresenterImplFactory implements Factory<ShopPresenterImpl> {
  private final MembersInjector<ShopPresenterImpl> shopPresenterLazy;
  private final Provider<CashierApi> apiProvider;

  public ShopPresenterImplFactory(
      MembersInjector<ShopPresenterImpl> shopPresenterLazy,
      Provider<CashierApi> apiProvider) {
    // Only enforced with Java assertions enabled; a null otherwise surfaces in get().
    assert shopPresenterLazy != null;
    this.shopPresenterLazy = shopPresenterLazy;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ShopPresenterImpl get() {
    return MembersInjectors.injectMembers(
        shopPresenterLazy, new ShopPresenterImpl(apiProvider.get()));
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<ShopPresenterImpl> create(
      MembersInjector<ShopPresenterImpl> shopPresenterLazy,
      Provider<CashierApi> apiProvider) {
    return new ShopPresenterImplFactory(shopPresenterLazy, apiProvider);
  }
}
