/*
 * Dagger members injector for EditEmployeeFragment. It stores a Provider of DealPresenterImpl. On
 * every injectMembers call it hands the fragment and that provider, not a resolved presenter, to
 * BFragmentMembersInjector.injectPresenter.
 */
package com.RENREVIK.app.cashier.ui.main.fragment;

import dagger.MembersInjector;

import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.DealPresenterImpl;

import javax.inject.Provider;

public final class EditEmployeeFragmentMembersInjector implements MembersInjector<EditEmployeeFragment> {
  private final Provider<DealPresenterImpl> provider;

  public EditEmployeeFragmentMembersInjector(Provider<DealPresenterImpl> provider) {
    // The assert checks the provider only when Java assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<EditEmployeeFragment> create(Provider<DealPresenterImpl> provider) {
    return new EditEmployeeFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(EditEmployeeFragment instance) {
    // A null fragment is rejected with NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BFragmentMembersInjector.injectPresenter(instance, provider);
  }
}
