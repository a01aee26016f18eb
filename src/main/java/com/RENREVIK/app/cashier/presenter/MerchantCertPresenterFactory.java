/*
 * Dagger factory that builds a MerchantCertPresenter from the CashierApi that the provider
 * currently returns. It then runs the members injector on that instance, so both the constructor
 * argument and any injected fields are set before get returns it.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MerchantCertPresenterFactory implements Factory<MerchantCertPresenter> {
  /**
   * A MembersInjector, applied to each presenter after its constructor has run.
   */
  private final MembersInjector<MerchantCertPresenter> presenterProvider;

  private final Provider<CashierApi> apiProvider;

  public MerchantCertPresenterFactory(MembersInjector<MerchantCertPresenter> presenterProvider,
      Provider<CashierApi> apiProvider) {
    // The asserts only run when assertions are enabled. With them off, a null argument is stored
    // and fails later, inside get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public MerchantCertPresenter get() {
    // apiProvider.get is called on every get, so each new presenter takes whatever CashierApi the
    // provider hands out at that moment.
    return MembersInjectors.injectMembers(presenterProvider, new MerchantCertPresenter(apiProvider.get()));
  }

  /**
   * Static entry point that wraps the two arguments in a new factory; it adds no checks beyond the
   * constructor's asserts.
   */
  public static Factory<MerchantCertPresenter> create(
      MembersInjector<MerchantCertPresenter> presenterProvider, Provider<CashierApi> apiProvider) {
    return new MerchantCertPresenterFactory(presenterProvider, apiProvider);
  }
}
