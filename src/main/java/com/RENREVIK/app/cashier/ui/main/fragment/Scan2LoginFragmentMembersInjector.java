/*
 * Dagger members injector for Scan2LoginFragment. It stores a Provider of CameraPresenter. Every
 * injectMembers call forwards the fragment and that provider, not a presenter instance, to
 * BFragmentMembersInjector.injectPresenter.
 */
package com.RENREVIK.app.cashier.ui.main.fragment;

import dagger.MembersInjector;

import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.CameraPresenter;

import javax.inject.Provider;

public final class Scan2LoginFragmentMembersInjector implements MembersInjector<Scan2LoginFragment> {
  private final Provider<CameraPresenter> provider;

  public Scan2LoginFragmentMembersInjector(Provider<CameraPresenter> provider) {
    // The assert rejects a null provider only when Java assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<Scan2LoginFragment> create(Provider<CameraPresenter> provider) {
    return new Scan2LoginFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(Scan2LoginFragment instance) {
    // A null fragment is rejected with NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BFragmentMembersInjector.injectPresenter(instance, provider);
  }
}
