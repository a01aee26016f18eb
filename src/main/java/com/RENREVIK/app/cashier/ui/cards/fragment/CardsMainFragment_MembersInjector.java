/*
 * Dagger members injector for CardsMainFragment that holds a Provider of ReservePresenter;
 * injectMembers rejects a null fragment, then hands the fragment and the provider to
 * BFragmentMembersInjector.injectPresenter, and create simply wraps the constructor.
 */
package com.RENREVIK.app.cashier.ui.cards.fragment;

import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.ReservePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CardsMainFragment_MembersInjector implements MembersInjector<CardsMainFragment> {
  private final Provider<ReservePresenter> provider;

  public CardsMainFragment_MembersInjector(
      Provider<ReservePresenter> provider) {
    // Runs only with assertions enabled, so otherwise a null provider is stored unchecked.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<CardsMainFragment> create(
      Provider<ReservePresenter> provider) {
    return new CardsMainFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(CardsMainFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BFragmentMembersInjector.injectPresenter(instance, provider);
  }
}
