/*
 * Dagger members injector that gives TaiqianActivity its presenter. It keeps the provider passed
 * in at construction, and injectMembers delegates to the base activity injector so the presenter
 * is taken from that provider.
 */
package com.RENREVIK.app.cashier.ui.taiqian.activity;

import com.RENREVIK.app.cashier.base.BActivityMembersInjector;
import com.RENREVIK.app.cashier.presenter.TaiQianPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaiqianActivity_MembersInjector implements MembersInjector<TaiqianActivity> {
  private final Provider<TaiQianPresenter> presenterProvider;

  public TaiqianActivity_MembersInjector(Provider<TaiQianPresenter> presenterProvider) {
    // The assert only checks anything when assertions are enabled; otherwise a null provider is
    // stored without complaint.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TaiqianActivity> create(
      Provider<TaiQianPresenter> presenterProvider) {
    return new TaiqianActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TaiqianActivity instance) {
    // A null activity is rejected with an explicit message before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }

}
