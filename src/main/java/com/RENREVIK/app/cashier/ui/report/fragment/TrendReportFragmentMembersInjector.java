/*
 * Fills the fragment's presenter from a TrendReportPresenter provider: injectMembers throws
 * NullPointerException for a null fragment and otherwise passes fragment and provider to
 * BFragmentMembersInjector.injectPresenter, and it injects nothing else.
 */
package com.RENREVIK.app.cashier.ui.report.fragment;

import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.TrendReportPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TrendReportFragmentMembersInjector implements MembersInjector<TrendReportFragment> {
  private final Provider<TrendReportPresenter> provider;

  public TrendReportFragmentMembersInjector(Provider<TrendReportPresenter> provider) {
    // This check runs only with assertions enabled; otherwise a null provider is stored as is.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<TrendReportFragment> create(Provider<TrendReportPresenter> provider) {
    return new TrendReportFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(TrendReportFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BFragmentMembersInjector.injectPresenter(instance, provider);
  }
}
