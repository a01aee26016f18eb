/*
 * Supplies an AddGoodFragment with its GoodEditPresenter through Dagger member injection. create
 * wraps a provider in this injector, and injectMembers passes the fragment and the provider to
 * BFragmentMembersInjector.injectPresenter, which fills the presenter the BFragment base works
 * with.
 */
package com.RENREVIK.app.cashier.ui.goods.fragment;

import dagger.MembersInjector;

import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.GoodEditPresenter;

import javax.inject.Provider;

public final class AddGoodFragment_MembersInjector
    implements MembersInjector<AddGoodFragment> {
  private final Provider<GoodEditPresenter> providerProvider;

  public AddGoodFragment_MembersInjector(Provider<GoodEditPresenter> providerProvider) {
    // The assert runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored without complaint.
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<AddGoodFragment> create(
      Provider<GoodEditPresenter> providerProvider) {
    return new AddGoodFragment_MembersInjector(providerProvider);
  }

  @Override
  public void injectMembers(AddGoodFragment instance) {
    // A null fragment is rejected before anything is delegated.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BFragmentMembersInjector.injectPresenter(instance, providerProvider);
  }
}
