/*
 * Dagger members injector for CashierManageFragment. It keeps a Provider of RefundPresenter, the
 * same type CashierManageFragment declares as its BFragment presenter. Each injectMembers call
 * passes the fragment and that provider to BFragmentMembersInjector.injectPresenter.
 */
package com.RENREVIK.app.cashier.ui.main.fragment;

import dagger.MembersInjector;

import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.RefundPresenter;

import javax.inject.Provider;

public final class CashierManageFragmentMembersInjector implements MembersInjector<CashierManageFragment> {
  private final Provider<RefundPresenter> provider;

  public CashierManageFragmentMembersInjector(Provider<RefundPresenter> provider) {
    // Checked only when Java assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<CashierManageFragment> create(Provider<RefundPresenter> provider) {
    return new CashierManageFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(CashierManageFragment instance) {
    // A null fragment fails with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BFragmentMembersInjector.injectPresenter(instance, provider);
  }
}
