/*
 * Supplies an EditCouponsFragment with its presenter, drawn from a CouponPresenterImpl provider.
 * create wraps the provider in a new injector, and injectMembers checks the fragment for null
 * before handing the assignment, with the provider itself, to
 * BFragmentMembersInjector.injectPresenter.
 */
package com.RENREVIK.app.cashier.ui.cards.fragment;

import dagger.MembersInjector;
import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.CouponPresenterImpl;
import javax.inject.Provider;

public final class EditCouponsFragmentInjector implements MembersInjector<EditCouponsFragment> {
  private final Provider<CouponPresenterImpl> presenterProvider;

  public EditCouponsFragmentInjector(Provider<CouponPresenterImpl> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditCouponsFragment> create(Provider<CouponPresenterImpl> presenterProvider) {
    return new EditCouponsFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditCouponsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is passed on, not an instance, so BFragmentMembersInjector decides when get is
    // called.
    BFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
