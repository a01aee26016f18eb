/*
 * Dagger factory for TaiQianPresenter. Each get constructs a presenter with the CashierApi the
 * provider currently returns, then passes it through the members injector before returning it.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TaiQianPresenterFactory implements Factory<TaiQianPresenter> {
  /**
   * A MembersInjector run on every new presenter after construction.
   */
  private final MembersInjector<TaiQianPresenter> presenterProvider;

  private final Provider<CashierApi> apiProvider;

  public TaiQianPresenterFactory(MembersInjector<TaiQianPresenter> presenterProvider,
      Provider<CashierApi> apiProvider) {
    // Checked only when assertions are enabled; with them off, a null argument is stored and fails
    // once get is called.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public TaiQianPresenter get() {
    // Returns a new, injected presenter on every call; nothing is cached.
    return MembersInjectors.injectMembers(presenterProvider, new TaiQianPresenter(apiProvider.get()));
  }

  public static Factory<TaiQianPresenter> create(MembersInjector<TaiQianPresenter> presenterProvider,
      Provider<CashierApi> apiProvider) {
    return new TaiQianPresenterFactory(presenterProvider, apiProvider);
  }
}
