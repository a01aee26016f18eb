package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;

/**
 * Builds a new ReportPresenter from apiProvider.get() on every call and returns MembersInjectors.injectMembers applied to
 * viewProvider and that presenter. The asserts only run with assertions enabled.
 */
@SuppressWarnings("unchecked")
public final class ReportPresenterFactory implements dagger.internal.Factory<ReportPresenter> {
  private final dagger.MembersInjector<ReportPresenter> viewProvider;
  private final javax.inject.Provider<CashierApi> apiProvider;

  public ReportPresenterFactory(dagger.MembersInjector<ReportPresenter> viewProvider, javax.inject.Provider<CashierApi> apiProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ReportPresenter get() {
    return newInstance();
  }

  public ReportPresenter newInstance(){
    return dagger.internal.MembersInjectors.injectMembers(viewProvider, new ReportPresenter(apiProvider.get()));
  }

  public static dagger.internal.Factory<ReportPresenter> create(dagger.MembersInjector<ReportPresenter> viewProvider, javax.inject.Provider<CashierApi> apiProvider){
    return new ReportPresenterFactory(viewProvider, apiProvider);
  }
}
