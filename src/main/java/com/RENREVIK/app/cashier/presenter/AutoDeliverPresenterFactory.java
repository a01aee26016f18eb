package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;

/**
 * Builds a new AutoDeliverPresenter from apiProvider.b() on every call and returns a.a.c_2.a
 * applied to viewProvider and that presenter. The asserts only run when assertions are enabled.
 */
@SuppressWarnings("unchecked")
public final class AutoDeliverPresenterFactory implements a.a.b_2<AutoDeliverPresenter> {
  private final a.a_2<AutoDeliverPresenter> viewProvider;
  private final javax.a.a_2<CashierApi> apiProvider;

  public AutoDeliverPresenterFactory(a.a_2<AutoDeliverPresenter> viewProvider, javax.a.a_2<CashierApi> apiProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public AutoDeliverPresenter b() {
    return newInstance();
  }

  public AutoDeliverPresenter newInstance(){
    return a.a.c_2.a(viewProvider, new AutoDeliverPresenter(apiProvider.b()));
  }

  public static a.a.b_2<AutoDeliverPresenter> create(a.a_2<AutoDeliverPresenter> viewProvider, javax.a.a_2<CashierApi> apiProvider){
    return new AutoDeliverPresenterFactory(viewProvider, apiProvider);
  }
}
