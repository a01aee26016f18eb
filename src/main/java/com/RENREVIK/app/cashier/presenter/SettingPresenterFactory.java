/*
 * Dagger factory for SettingPresenter. Each get constructs a presenter with the provider's current
 * CashierApi, then lets the members injector fill any injected fields before returning it.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingPresenterFactory implements Factory<SettingPresenter> {
  /**
   * A MembersInjector run on each presenter after the constructor has finished.
   */
  private final MembersInjector<SettingPresenter> presenterProvider;

  private final Provider<CashierApi> apiProvider;

  public SettingPresenterFactory(MembersInjector<SettingPresenter> presenterProvider,
      Provider<CashierApi> apiProvider) {
    // Active only when assertions are enabled; a null argument otherwise gets through and only
    // fails when get is called.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public SettingPresenter get() {
    // A new presenter is built on every call; the factory keeps no instance between calls.
    return MembersInjectors.injectMembers(presenterProvider, new SettingPresenter(apiProvider.get()));
  }

  public static Factory<SettingPresenter> create(MembersInjector<SettingPresenter> presenterProvider,
      Provider<CashierApi> apiProvider) {
    return new SettingPresenterFactory(presenterProvider, apiProvider);
  }
}
