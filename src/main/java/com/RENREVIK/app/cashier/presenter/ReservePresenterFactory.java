package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;

/**
 * Builds a new ReservePresenter from apiProvider.get() on every call and returns MembersInjectors.injectMembers applied
 * to viewProvider and that presenter. The asserts only run with assertions enabled.
 */
@SuppressWarnings("unchecked")
public final class ReservePresenterFactory implements dagger.internal.Factory<ReservePresenter> {
  private final dagger.MembersInjector<ReservePresenter> viewProvider;
  private final javax.inject.Provider<CashierApi> apiProvider;

  public ReservePresenterFactory(dagger.MembersInjector<ReservePresenter> viewProvider, javax.inject.Provider<CashierApi> apiProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ReservePresenter get() {
    return newInstance();
  }

  public ReservePresenter newInstance(){
    return dagger.internal.MembersInjectors.injectMembers(viewProvider, new ReservePresenter(apiProvider.get()));
  }

  public static dagger.internal.Factory<ReservePresenter> create(dagger.MembersInjector<ReservePresenter> viewProvider, javax.inject.Provider<CashierApi> apiProvider){
    return new ReservePresenterFactory(viewProvider, apiProvider);
  }
}
