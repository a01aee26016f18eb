/*
 * Dagger members injector for SwitchShopFragment. It stores a Provider of ShopPresenter, matching
 * the presenter type SwitchShopFragment declares through BFragment. Every injectMembers call hands
 * the fragment and that provider to BFragmentMembersInjector.injectPresenter.
 */
package com.RENREVIK.app.cashier.ui.main.fragment;

import dagger.MembersInjector;

import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.ShopPresenter;

import javax.inject.Provider;

public final class SwitchShopFragmentMembersInjector implements MembersInjector<SwitchShopFragment> {
  private final Provider<ShopPresenter> provider;

  public SwitchShopFragmentMembersInjector(Provider<ShopPresenter> provider) {
    // The assert checks the provider only when Java assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<SwitchShopFragment> create(Provider<ShopPresenter> provider) {
    return new SwitchShopFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(SwitchShopFragment instance) {
    // A null fragment is rejected with NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BFragmentMembersInjector.injectPresenter(instance, provider);
  }
}
