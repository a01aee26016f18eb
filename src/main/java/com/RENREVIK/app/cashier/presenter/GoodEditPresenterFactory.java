package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;

/**
 * Builds a new GoodEditPresenter from apiProvider.b() on every call and returns a.a.c_2.a applied
 * to viewProvider and that presenter. The asserts only run when assertions are enabled.
 */
@SuppressWarnings("unchecked")
public final class GoodEditPresenterFactory implements a.a.b_2<GoodEditPresenter> {
  private final a.a_2<GoodEditPresenter> viewProvider;
  private final javax.a.a_2<CashierApi> apiProvider;

  public GoodEditPresenterFactory(a.a_2<GoodEditPresenter> viewProvider, javax.a.a_2<CashierApi> apiProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public GoodEditPresenter b() {
    return newInstance();
  }

  public GoodEditPresenter newInstance(){
    return a.a.c_2.a(viewProvider, new GoodEditPresenter(apiProvider.b()));
  }

  public static a.a.b_2<GoodEditPresenter> create(a.a_2<GoodEditPresenter> viewProvider, javax.a.a_2<CashierApi> apiProvider){
    return new GoodEditPresenterFactory(viewProvider, apiProvider);
  }
}
