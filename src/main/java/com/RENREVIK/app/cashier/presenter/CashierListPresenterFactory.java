package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;

/**
 * Builds a new CashierListPresenter from apiProvider.b() on every call and returns a.a.c_2.a
 * applied to viewProvider and that presenter. The asserts only run when assertions are enabled.
 */
@SuppressWarnings("unchecked")
public final class CashierListPresenterFactory implements a.a.b_2<CashierListPresenter> {
  private final a.a_2<CashierListPresenter> viewProvider;
  private final javax.a.a_2<CashierApi> apiProvider;

  public CashierListPresenterFactory(a.a_2<CashierListPresenter> viewProvider, javax.a.a_2<CashierApi> apiProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public CashierListPresenter b() {
    return newInstance();
  }

  public CashierListPresenter newInstance(){
    return a.a.c_2.a(viewProvider, new CashierListPresenter(apiProvider.b()));
  }

  public static a.a.b_2<CashierListPresenter> create(a.a_2<CashierListPresenter> viewProvider, javax.a.a_2<CashierApi> apiProvider){
    return new CashierListPresenterFactory(viewProvider, apiProvider);
  }
}
