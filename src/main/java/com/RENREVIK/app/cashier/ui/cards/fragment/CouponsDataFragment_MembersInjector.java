/*
 * Dagger members injector for CouponsDataFragment over a Provider of BlankPresenter: create and
 * the constructor store the provider, and injectMembers forwards the fragment with it to
 * BFragmentMembersInjector.injectPresenter.
 */
package com.RENREVIK.app.cashier.ui.cards.fragment;

import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.BlankPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CouponsDataFragment_MembersInjector implements MembersInjector<CouponsDataFragment> {
  private final Provider<BlankPresenter> provider;

  public CouponsDataFragment_MembersInjector(
      Provider<BlankPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<CouponsDataFragment> create(
      Provider<BlankPresenter> provider) {
    return new CouponsDataFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(CouponsDataFragment instance) {
    // A null fragment fails here with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BFragmentMembersInjector.injectPresenter(instance, provider);
  }
}
