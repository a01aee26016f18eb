/*
 * Dagger Factory typed on AboutPresenter: each get() constructs an AboutPresenter with the
 * CashierApi from apiProvider, runs the members injector on it, and returns it.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MerchantPresenterFactory implements Factory<AboutPresenter> {
  /**
   * Injector applied to every AboutPresenter this factory builds, after its constructor has run.
   */
  private final MembersInjector<AboutPresenter> merchantPresenterLazy;
  private final Provider<CashierApi> apiProvider;

  public MerchantPresenterFactory(
      MembersInjector<AboutPresenter> merchantPresenterLazy,
      Provider<CashierApi> apiProvider) {
    // Active only with Java assertions enabled.
    assert merchantPresenterLazy != null;
    this.merchantPresenterLazy = merchantPresenterLazy;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public AboutPresenter get() {
    return MembersInjectors.injectMembers(
        merchantPresenterLazy, new AboutPresenter(apiProvider.get()));
  }

  public static Factory<AboutPresenter> create(
      MembersInjector<AboutPresenter> merchantPresenterLazy,
      Provider<CashierApi> apiProvider) {
    return new MerchantPresenterFactory(merchantPresenterLazy, apiProvider);
  }
}
