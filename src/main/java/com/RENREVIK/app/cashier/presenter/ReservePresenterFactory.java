package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;

/**
 * Builds a new ReservePresenter from apiProvider.b() on every call and returns a.a.c_2.a applied
 * to viewProvider and that presenter. The asserts only run with assertions enabled.
 */
@SuppressWarnings("unchecked")
public final class ReservePresenterFactory implements a.a.b_2<ReservePresenter> {
  private final a.a_2<ReservePresenter> viewProvider;
  private final javax.a.a_2<CashierApi> apiProvider;

  public ReservePresenterFactory(a.a_2<ReservePresenter> viewProvider, javax.a.a_2<CashierApi> apiProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ReservePresenter b() {
    return newInstance();
  }

  public ReservePresenter newInstance(){
    return a.a.c_2.a(viewProvider, new ReservePresenter(apiProvider.b()));
  }

  public static a.a.b_2<ReservePresenter> create(a.a_2<ReservePresenter> viewProvider, javax.a.a_2<CashierApi> apiProvider){
    return new ReservePresenterFactory(viewProvider, apiProvider);
  }
}
