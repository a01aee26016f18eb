/*
 * Dagger factory for VerifyPresenter: get calls the public constructor with apiProvider.get(),
 * runs the members injector on the result and returns it, building a new presenter every time.
 */
package com.RENREVIK.app.cashier.presenter;

public final class VerifyPresenterFactory implements dagger.internal.Factory<VerifyPresenter> {
   private final dagger.MembersInjector<VerifyPresenter> presenterProvider;

   private final javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider;

   public VerifyPresenterFactory(dagger.MembersInjector<VerifyPresenter> presenterProvider, javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) {  
      // The null checks take effect only with assertions enabled; without them a null provider
      // fails later, inside get.
      assert presenterProvider != null;
      this.presenterProvider = presenterProvider;
      assert apiProvider != null;
      this.apiProvider = apiProvider;
    }
   
   @Override 
   public VerifyPresenter get() {  return dagger.internal.MembersInjectors.injectMembers(presenterProvider, new VerifyPresenter(apiProvider.get()));  }
   
   /**
    * create just wraps both providers in a new factory; no presenter exists until get.
    */
   public static dagger.internal.Factory<VerifyPresenter> create(dagger.MembersInjector<VerifyPresenter> presenterProvider, javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) { 
     return new VerifyPresenterFactory(presenterProvider, apiProvider);
   }
}
