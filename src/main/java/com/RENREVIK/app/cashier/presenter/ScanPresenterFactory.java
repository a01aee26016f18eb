/*
 * Builds PlaceholderPresenter2 objects on demand: get takes a CashierApi from apiProvider, passes
 * it to the constructor, runs the members injector on the result and returns it.
 */
package com.RENREVIK.app.cashier.presenter;

/**
 * Dagger factory for PlaceholderPresenter2. The asserts reject null providers only when
 * assertions are enabled.
 */
public final class ScanPresenterFactory implements dagger.internal.Factory<PlaceholderPresenter2> {
   private final dagger.MembersInjector<PlaceholderPresenter2> presenterProvider;

   private final javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider;

   public ScanPresenterFactory(dagger.MembersInjector<PlaceholderPresenter2> presenterProvider, javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) {  
      assert presenterProvider != null;
      this.presenterProvider = presenterProvider;
      assert apiProvider != null;
      this.apiProvider = apiProvider;
    }
   
   /**
    * No instance is cached; two get calls give two presenters, each with whatever CashierApi the
    * provider returned at that call.
    */
   @Override 
   public PlaceholderPresenter2 get() {  return dagger.internal.MembersInjectors.injectMembers(presenterProvider, new PlaceholderPresenter2(apiProvider.get()));  }
   
   public static dagger.internal.Factory<PlaceholderPresenter2> create(dagger.MembersInjector<PlaceholderPresenter2> presenterProvider, javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) { 
     return new ScanPresenterFactory(presenterProvider, apiProvider);
   }
}
