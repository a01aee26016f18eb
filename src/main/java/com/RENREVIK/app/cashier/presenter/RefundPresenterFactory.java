package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;

/**
 * Builds a new RefundPresenter from apiProvider.b() on every call and returns a.a.c_2.a applied to
 * viewProvider and that presenter. The asserts only run with assertions enabled.
 */
@SuppressWarnings("unchecked")
public final class RefundPresenterFactory implements a.a.b_2<RefundPresenter> {
  private final a.a_2<RefundPresenter> viewProvider;
  private final javax.a.a_2<CashierApi> apiProvider;

  public RefundPresenterFactory(a.a_2<RefundPresenter> viewProvider, javax.a.a_2<CashierApi> apiProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public RefundPresenter b() {
    return newInstance();
  }

  public RefundPresenter newInstance(){
    return a.a.c_2.a(viewProvider, new RefundPresenter(apiProvider.b()));
  }

  public static a.a.b_2<RefundPresenter> create(a.a_2<RefundPresenter> viewProvider, javax.a.a_2<CashierApi> apiProvider){
    return new RefundPresenterFactory(viewProvider, apiProvider);
  }
}
