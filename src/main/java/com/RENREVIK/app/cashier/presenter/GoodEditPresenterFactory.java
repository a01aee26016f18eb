package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;

/**
 * Builds a new GoodEditPresenter from apiProvider.get() on every call and returns MembersInjectors.injectMembers applied
 * to viewProvider and that presenter. The asserts only run when assertions are enabled.
 */
@SuppressWarnings("unchecked")
public final class GoodEditPresenterFactory implements dagger.internal.Factory<GoodEditPresenter> {
  private final dagger.MembersInjector<GoodEditPresenter> viewProvider;
  private final javax.inject.Provider<CashierApi> apiProvider;

  public GoodEditPresenterFactory(dagger.MembersInjector<GoodEditPresenter> viewProvider, javax.inject.Provider<CashierApi> apiProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public GoodEditPresenter get() {
    return newInstance();
  }

  public GoodEditPresenter newInstance(){
    return dagger.internal.MembersInjectors.injectMembers(viewProvider, new GoodEditPresenter(apiProvider.get()));
  }

  public static dagger.internal.Factory<GoodEditPresenter> create(dagger.MembersInjector<GoodEditPresenter> viewProvider, javax.inject.Provider<CashierApi> apiProvider){
    return new GoodEditPresenterFactory(viewProvider, apiProvider);
  }
}
