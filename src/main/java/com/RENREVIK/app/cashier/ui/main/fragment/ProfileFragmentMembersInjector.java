/*
 * Dagger members injector for ProfileFragment. It keeps a Provider of ProfilePresenter2. On each
 * injectMembers call it passes the fragment and the provider itself to
 * BFragmentMembersInjector.injectPresenter.
 */
package com.RENREVIK.app.cashier.ui.main.fragment;

import dagger.MembersInjector;

import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.ProfilePresenter2;

import javax.inject.Provider;

public final class ProfileFragmentMembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ProfilePresenter2> provider;

  public ProfileFragmentMembersInjector(Provider<ProfilePresenter2> provider) {
    // This null check runs only when Java assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ProfileFragment> create(Provider<ProfilePresenter2> provider) {
    return new ProfileFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // A null fragment fails with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BFragmentMembersInjector.injectPresenter(instance, provider);
  }
}
