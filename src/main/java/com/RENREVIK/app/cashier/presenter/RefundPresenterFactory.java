package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;

/**
 * Builds a new RefundPresenter from apiProvider.get() on every call and returns MembersInjectors.injectMembers applied to
 * viewProvider and that presenter. The asserts only run with assertions enabled.
 */
@SuppressWarnings("unchecked")
public final class RefundPresenterFactory implements dagger.internal.Factory<RefundPresenter> {
  private final dagger.MembersInjector<RefundPresenter> viewProvider;
  private final javax.inject.Provider<CashierApi> apiProvider;

  public RefundPresenterFactory(dagger.MembersInjector<RefundPresenter> viewProvider, javax.inject.Provider<CashierApi> apiProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public RefundPresenter get() {
    return newInstance();
  }

  public RefundPresenter newInstance(){
    return dagger.internal.MembersInjectors.injectMembers(viewProvider, new RefundPresenter(apiProvider.get()));
  }

  public static dagger.internal.Factory<RefundPresenter> create(dagger.MembersInjector<RefundPresenter> viewProvider, javax.inject.Provider<CashierApi> apiProvider){
    return new RefundPresenterFactory(viewProvider, apiProvider);
  }
}
