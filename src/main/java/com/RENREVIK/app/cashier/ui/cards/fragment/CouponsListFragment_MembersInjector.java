/*
 * Dagger members injector for CouponsListFragment that stores a Provider of CouponPresenter and,
 * on each injectMembers call, forwards the fragment and that same provider to
 * BFragmentMembersInjector.injectPresenter; create is a static shortcut to the constructor.
 */
package com.RENREVIK.app.cashier.ui.cards.fragment;

import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.CouponPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CouponsListFragment_MembersInjector implements MembersInjector<CouponsListFragment> {
  private final Provider<CouponPresenter> provider;

  public CouponsListFragment_MembersInjector(
      Provider<CouponPresenter> provider) {
    // Enforced only when assertions are enabled at runtime.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<CouponsListFragment> create(
      Provider<CouponPresenter> provider) {
    return new CouponsListFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(CouponsListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BFragmentMembersInjector.injectPresenter(instance, provider);
  }
}
