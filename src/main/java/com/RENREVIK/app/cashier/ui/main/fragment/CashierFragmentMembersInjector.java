/*
 * Dagger members injector for CashierFragment. It keeps a Provider of CashierListPresenter. Each
 * injectMembers call forwards the fragment and the provider itself to
 * BFragmentMembersInjector.injectPresenter.
 */
package com.RENREVIK.app.cashier.ui.main.fragment;

import dagger.MembersInjector;

import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.CashierListPresenter;

import javax.inject.Provider;

public final class CashierFragmentMembersInjector implements MembersInjector<CashierFragment> {
  private final Provider<CashierListPresenter> provider;

  public CashierFragmentMembersInjector(Provider<CashierListPresenter> provider) {
    // The assert rejects a null provider only when Java assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<CashierFragment> create(Provider<CashierListPresenter> provider) {
    return new CashierFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(CashierFragment instance) {
    // A null fragment throws NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BFragmentMembersInjector.injectPresenter(instance, provider);
  }
}
