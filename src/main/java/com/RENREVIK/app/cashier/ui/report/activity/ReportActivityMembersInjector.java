/*
 * Fills the activity's presenter from a CardPresenter provider: injectMembers rejects a null
 * activity with NullPointerException, and otherwise passes activity and provider to
 * BActivityMembersInjector.injectPresenter.
 */
package com.RENREVIK.app.cashier.ui.report.activity;

import com.RENREVIK.app.cashier.presenter.CardPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReportActivityMembersInjector implements MembersInjector<ReportActivity> {
  private final Provider<CardPresenter> provider;

  public ReportActivityMembersInjector(Provider<CardPresenter> provider) {
    // The assert runs only when the JVM has assertions enabled; without them a null provider is
    // stored unchecked.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ReportActivity> create(Provider<CardPresenter> provider) {
    return new ReportActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(ReportActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.RENREVIK.app.cashier.base.BActivityMembersInjector.injectPresenter(instance, provider);
  }
}
