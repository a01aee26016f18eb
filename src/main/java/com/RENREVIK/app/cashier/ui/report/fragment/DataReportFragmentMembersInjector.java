/*
 * Fills the fragment's presenter from a ReportPresenterImpl provider: create and the constructor
 * only store the provider, and injectMembers throws NullPointerException for a null fragment
 * before passing fragment and provider to BFragmentMembersInjector.injectPresenter.
 */
package com.RENREVIK.app.cashier.ui.report.fragment;

import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.ReportPresenterImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DataReportFragmentMembersInjector implements MembersInjector<DataReportFragment> {
  private final Provider<ReportPresenterImpl> provider;

  public DataReportFragmentMembersInjector(Provider<ReportPresenterImpl> provider) {
    // Checked only when assertions are enabled; otherwise a null provider is stored as is.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<DataReportFragment> create(Provider<ReportPresenterImpl> provider) {
    return new DataReportFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(DataReportFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BFragmentMembersInjector.injectPresenter(instance, provider);
  }
}
