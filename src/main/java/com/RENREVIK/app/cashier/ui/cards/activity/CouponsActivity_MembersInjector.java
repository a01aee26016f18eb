/*
 * Supplies a CouponsActivity with its SpacerPresenter. The provider given to the constructor or to
 * create is kept, and injectMembers passes it with the activity to
 * BActivityMembersInjector.injectPresenter.
 */
package com.RENREVIK.app.cashier.ui.cards.activity;

import com.RENREVIK.app.cashier.base.BActivityMembersInjector;
import com.RENREVIK.app.cashier.presenter.SpacerPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CouponsActivity_MembersInjector implements MembersInjector<CouponsActivity> {
  private final Provider<SpacerPresenter> presenterProvider;

  public CouponsActivity_MembersInjector(Provider<SpacerPresenter> presenterProvider) {
    // The assert checks only when assertions are enabled, so a null provider can otherwise be
    // stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CouponsActivity> create(
      Provider<SpacerPresenter> presenterProvider) {
    return new CouponsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CouponsActivity instance) {
    // Rejects a null activity with NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
