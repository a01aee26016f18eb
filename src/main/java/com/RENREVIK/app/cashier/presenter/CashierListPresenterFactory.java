package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;

/**
 * Builds a new CashierListPresenter from apiProvider.get() on every call and returns MembersInjectors.injectMembers
 * applied to viewProvider and that presenter. The asserts only run when assertions are enabled.
 */
@SuppressWarnings("unchecked")
public final class CashierListPresenterFactory implements dagger.internal.Factory<CashierListPresenter> {
  private final dagger.MembersInjector<CashierListPresenter> viewProvider;
  private final javax.inject.Provider<CashierApi> apiProvider;

  public CashierListPresenterFactory(dagger.MembersInjector<CashierListPresenter> viewProvider, javax.inject.Provider<CashierApi> apiProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public CashierListPresenter get() {
    return newInstance();
  }

  public CashierListPresenter newInstance(){
    return dagger.internal.MembersInjectors.injectMembers(viewProvider, new CashierListPresenter(apiProvider.get()));
  }

  public static dagger.internal.Factory<CashierListPresenter> create(dagger.MembersInjector<CashierListPresenter> viewProvider, javax.inject.Provider<CashierApi> apiProvider){
    return new CashierListPresenterFactory(viewProvider, apiProvider);
  }
}
