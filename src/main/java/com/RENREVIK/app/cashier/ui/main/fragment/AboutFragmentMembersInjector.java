/*
 * Dagger members injector for AboutFragment. It holds a Provider of AboutPresenter. On each
 * injectMembers call it passes the fragment and the provider itself, not a resolved presenter, to
 * BFragmentMembersInjector.injectPresenter.
 */
package com.RENREVIK.app.cashier.ui.main.fragment;

import dagger.MembersInjector;

import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.AboutPresenter;

import javax.inject.Provider;

public final class AboutFragmentMembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<AboutPresenter> provider;

  public AboutFragmentMembersInjector(Provider<AboutPresenter> provider) {
    // The assert checks for a null provider only when Java assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<AboutFragment> create(Provider<AboutPresenter> provider) {
    return new AboutFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    // A null fragment fails with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BFragmentMembersInjector.injectPresenter(instance, provider);
  }
}
