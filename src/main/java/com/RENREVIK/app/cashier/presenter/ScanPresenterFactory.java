package com.RENREVIK.app.cashier.presenter;

/**
 * Dagger factory for ApiPresenter. The asserts reject null providers only when assertions are
 * enabled.
 */
public final class ScanPresenterFactory implements dagger.internal.Factory<ApiPresenter> {
   private final dagger.MembersInjector<ApiPresenter> presenterProvider;

   private final javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider;

   public ScanPresenterFactory(dagger.MembersInjector<ApiPresenter> presenterProvider, javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) {  
      assert presenterProvider != null;
      this.presenterProvider = presenterProvider;
      assert apiProvider != null;
      this.apiProvider = apiProvider;
    }
   
   /**
    * A new instance is made on each call: constructor first, then member injection.
    */
   @Override 
   public ApiPresenter get() {  return dagger.internal.MembersInjectors.injectMembers(presenterProvider, new ApiPresenter(apiProvider.get()));  }
   
   public static dagger.internal.Factory<ApiPresenter> create(dagger.MembersInjector<ApiPresenter> presenterProvider, javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) { 
     return new ScanPresenterFactory(presenterProvider, apiProvider);
   }
}
