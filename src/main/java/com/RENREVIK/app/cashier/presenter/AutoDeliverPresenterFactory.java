package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;

/**
 * Builds a new AutoDeliverPresenter from apiProvider.get() on every call and returns MembersInjectors.injectMembers
 * applied to viewProvider and that presenter. The asserts only run when assertions are enabled.
 */
@SuppressWarnings("unchecked")
public final class AutoDeliverPresenterFactory implements dagger.internal.Factory<AutoDeliverPresenter> {
  private final dagger.MembersInjector<AutoDeliverPresenter> viewProvider;
  private final javax.inject.Provider<CashierApi> apiProvider;

  public AutoDeliverPresenterFactory(dagger.MembersInjector<AutoDeliverPresenter> viewProvider, javax.inject.Provider<CashierApi> apiProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public AutoDeliverPresenter get() {
    return newInstance();
  }

  public AutoDeliverPresenter newInstance(){
    return dagger.internal.MembersInjectors.injectMembers(viewProvider, new AutoDeliverPresenter(apiProvider.get()));
  }

  public static dagger.internal.Factory<AutoDeliverPresenter> create(dagger.MembersInjector<AutoDeliverPresenter> viewProvider, javax.inject.Provider<CashierApi> apiProvider){
    return new AutoDeliverPresenterFactory(viewProvider, apiProvider);
  }
}
