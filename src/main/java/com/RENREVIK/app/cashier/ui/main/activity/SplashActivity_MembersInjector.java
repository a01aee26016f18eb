/*
 * Supplies SplashActivity's presenter. create wraps a SplashPresenter provider, and injectMembers
 * rejects a null activity, then passes the activity and provider to
 * BActivityMembersInjector.injectPresenter.
 */
package com.RENREVIK.app.cashier.ui.main.activity;

import com.RENREVIK.app.cashier.base.BActivityMembersInjector;
import com.RENREVIK.app.cashier.presenter.SplashPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> presenterProvider;

  public SplashActivity_MembersInjector(
      Provider<SplashPresenter> presenterProvider) {
    // The assert only runs when Java assertions are enabled; without them, a null provider is
    // stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashPresenter> presenterProvider) {
    return new SplashActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
