/*
 * Dagger members injector for AddEmployeeFragment. It stores a Provider of CashierPresenter. On
 * every injectMembers call it hands the fragment and that provider, not a presenter instance, to
 * BFragmentMembersInjector.injectPresenter.
 */
package com.RENREVIK.app.cashier.ui.main.fragment;

import dagger.MembersInjector;

import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.CashierPresenter;

import javax.inject.Provider;

public final class AddEmployeeFragmentMembersInjector implements MembersInjector<AddEmployeeFragment> {
  private final Provider<CashierPresenter> provider;

  public AddEmployeeFragmentMembersInjector(Provider<CashierPresenter> provider) {
    // This null check runs only when Java assertions are enabled, so it does not guard the field
    // otherwise.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<AddEmployeeFragment> create(Provider<CashierPresenter> provider) {
    return new AddEmployeeFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(AddEmployeeFragment instance) {
    // A null fragment is rejected with NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BFragmentMembersInjector.injectPresenter(instance, provider);
  }
}
