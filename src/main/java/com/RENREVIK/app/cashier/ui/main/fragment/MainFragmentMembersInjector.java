/*
 * Dagger members injector for MainFragment. It stores a Provider of IncomeStatsPresenter. Every
 * injectMembers call passes the fragment and the provider, not a resolved presenter, to
 * BFragmentMembersInjector.injectPresenter.
 */
package com.RENREVIK.app.cashier.ui.main.fragment;

import dagger.MembersInjector;

import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.IncomeStatsPresenter;

import javax.inject.Provider;

public final class MainFragmentMembersInjector implements MembersInjector<MainFragment> {
  private final Provider<IncomeStatsPresenter> provider;

  public MainFragmentMembersInjector(Provider<IncomeStatsPresenter> provider) {
    // Checked only when Java assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<MainFragment> create(Provider<IncomeStatsPresenter> provider) {
    return new MainFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // A null fragment is rejected with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BFragmentMembersInjector.injectPresenter(instance, provider);
  }
}
