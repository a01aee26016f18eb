/*
 * Produces PayPresenter objects for Dagger: get passes apiProvider.get() to the constructor,
 * injects members into the result and returns it. Each call yields a separate presenter and
 * therefore separate polling state.
 */
package com.RENREVIK.app.cashier.presenter;

public final class PayPresenterFactory implements dagger.internal.Factory<PayPresenter> {
   private final dagger.MembersInjector<PayPresenter> presenterProvider;

   private final javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider;

   public PayPresenterFactory(dagger.MembersInjector<PayPresenter> presenterProvider, javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) {  
      // The null checks run only when assertions are enabled; otherwise a null provider is
      // accepted and breaks at the first get.
      assert presenterProvider != null;
      this.presenterProvider = presenterProvider;
      assert apiProvider != null;
      this.apiProvider = apiProvider;
    }
   
   @Override 
   public PayPresenter get() {  return dagger.internal.MembersInjectors.injectMembers(presenterProvider, new PayPresenter(apiProvider.get()));  }
   
   public static dagger.internal.Factory<PayPresenter> create(dagger.MembersInjector<PayPresenter> presenterProvider, javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) { 
     return new PayPresenterFactory(presenterProvider, apiProvider);
   }
}
