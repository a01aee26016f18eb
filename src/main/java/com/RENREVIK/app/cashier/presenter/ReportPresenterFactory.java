package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;

/**
 * Builds a new ReportPresenter from apiProvider.b() on every call and returns a.a.c_2.a applied to
 * viewProvider and that presenter. The asserts only run with assertions enabled.
 */
@SuppressWarnings("unchecked")
public final class ReportPresenterFactory implements a.a.b_2<ReportPresenter> {
  private final a.a_2<ReportPresenter> viewProvider;
  private final javax.a.a_2<CashierApi> apiProvider;

  public ReportPresenterFactory(a.a_2<ReportPresenter> viewProvider, javax.a.a_2<CashierApi> apiProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ReportPresenter b() {
    return newInstance();
  }

  public ReportPresenter newInstance(){
    return a.a.c_2.a(viewProvider, new ReportPresenter(apiProvider.b()));
  }

  public static a.a.b_2<ReportPresenter> create(a.a_2<ReportPresenter> viewProvider, javax.a.a_2<CashierApi> apiProvider){
    return new ReportPresenterFactory(viewProvider, apiProvider);
  }
}
