/*
 * Dagger members injector for CustomerFragment: create wraps a ShopPresenterImpl Provider, and
 * injectMembers throws NullPointerException for a null fragment; otherwise it hands the fragment
 * and the Provider to BFragmentMembersInjector.injectPresenter to fill its presenter.
 */
package com.RENREVIK.app.cashier.ui.merchant.fragment;

import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.ShopPresenterImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Gives CustomerFragment its ShopPresenterImpl through BFragmentMembersInjector.
 */
public final class CustomerFragment_MembersInjector implements MembersInjector<CustomerFragment> {
  private final Provider<ShopPresenterImpl> presenterProvider;

  public CustomerFragment_MembersInjector(Provider<ShopPresenterImpl> presenterProvider) {
    // Evaluated only when assertions are enabled; the final field is set once here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the same effect as calling the constructor.
   */
  public static MembersInjector<CustomerFragment> create(Provider<ShopPresenterImpl> presenterProvider) {
    return new CustomerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
