/*
 * Dagger members injector for EditNameFragment. It holds a Provider of ChangeNamePresenter. Each
 * injectMembers call passes the fragment and the provider itself, not a presenter instance, to
 * BFragmentMembersInjector.injectPresenter.
 */
package com.RENREVIK.app.cashier.ui.main.fragment;

import dagger.MembersInjector;

import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.ChangeNamePresenter;

import javax.inject.Provider;

public final class EditNameFragmentMembersInjector implements MembersInjector<EditNameFragment> {
  private final Provider<ChangeNamePresenter> provider;

  public EditNameFragmentMembersInjector(Provider<ChangeNamePresenter> provider) {
    // This null check runs only when Java assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<EditNameFragment> create(Provider<ChangeNamePresenter> provider) {
    return new EditNameFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(EditNameFragment instance) {
    // A null fragment throws NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BFragmentMembersInjector.injectPresenter(instance, provider);
  }
}
