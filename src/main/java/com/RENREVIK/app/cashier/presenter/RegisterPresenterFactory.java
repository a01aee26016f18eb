/*
 * Dagger factory for RegisterPresenter: get obtains a CashierApi from apiProvider, constructs the
 * presenter, runs member injection on it and returns it, never reusing an earlier instance.
 */
package com.RENREVIK.app.cashier.presenter;

public final class RegisterPresenterFactory implements dagger.internal.Factory<RegisterPresenter> {
   private final dagger.MembersInjector<RegisterPresenter> presenterProvider;

   private final javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider;

   public RegisterPresenterFactory(dagger.MembersInjector<RegisterPresenter> presenterProvider, javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) {  
      // Only with assertions enabled do these lines reject a null provider; otherwise the null is
      // stored and the failure moves to get.
      assert presenterProvider != null;
      this.presenterProvider = presenterProvider;
      assert apiProvider != null;
      this.apiProvider = apiProvider;
    }
   
   @Override 
   public RegisterPresenter get() {  return dagger.internal.MembersInjectors.injectMembers(presenterProvider, new RegisterPresenter(apiProvider.get()));  }
   
   public static dagger.internal.Factory<RegisterPresenter> create(dagger.MembersInjector<RegisterPresenter> presenterProvider, javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) { 
     return new RegisterPresenterFactory(presenterProvider, apiProvider);
   }
}
