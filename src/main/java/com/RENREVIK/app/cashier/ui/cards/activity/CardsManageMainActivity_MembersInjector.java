/*
 * Supplies a CardsManageMainActivity with its ReportPresenter. The provider passed to the
 * constructor or to create is kept, and injectMembers hands it, together with the activity, to
 * BActivityMembersInjector.injectPresenter.
 */
package com.RENREVIK.app.cashier.ui.cards.activity;

import com.RENREVIK.app.cashier.base.BActivityMembersInjector;
import com.RENREVIK.app.cashier.presenter.ReportPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CardsManageMainActivity_MembersInjector
    implements MembersInjector<CardsManageMainActivity> {
  private final Provider<ReportPresenter> presenterProvider;

  public CardsManageMainActivity_MembersInjector(Provider<ReportPresenter> presenterProvider) {
    // The assert checks only when assertions are enabled; otherwise a null provider is stored as
    // given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CardsManageMainActivity> create(
      Provider<ReportPresenter> presenterProvider) {
    return new CardsManageMainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CardsManageMainActivity instance) {
    // A null activity fails at once with NullPointerException, before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
