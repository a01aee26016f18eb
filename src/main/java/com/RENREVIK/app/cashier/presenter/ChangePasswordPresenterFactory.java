/*
 * Dagger factory for ChangePasswordPresenter: get pulls a CashierApi from apiProvider, constructs
 * the presenter with it, and returns the instance after the members injector has filled its
 * fields.
 */
package com.RENREVIK.app.cashier.presenter;

public final class ChangePasswordPresenterFactory implements dagger.internal.Factory<ChangePasswordPresenter> {
   private final dagger.MembersInjector<ChangePasswordPresenter> presenterProvider;

   private final javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider;

   public ChangePasswordPresenterFactory(dagger.MembersInjector<ChangePasswordPresenter> presenterProvider, javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) {  
      // Null providers are rejected here only when the JVM runs with assertions enabled; otherwise
      // the null surfaces on the first get.
      assert presenterProvider != null;
      this.presenterProvider = presenterProvider;
      assert apiProvider != null;
      this.apiProvider = apiProvider;
    }
   
   @Override 
   public ChangePasswordPresenter get() {  return dagger.internal.MembersInjectors.injectMembers(presenterProvider, new ChangePasswordPresenter(apiProvider.get()));  }
   
   /**
    * Static entry point that just wraps the two providers in a new factory.
    */
   public static dagger.internal.Factory<ChangePasswordPresenter> create(dagger.MembersInjector<ChangePasswordPresenter> presenterProvider, javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) { 
     return new ChangePasswordPresenterFactory(presenterProvider, apiProvider);
   }
}
