/*
 * Dagger factory for ProfilePresenter2: on each get it takes a CashierApi from apiProvider,
 * constructs the presenter, lets the members injector fill it and returns that new instance.
 */
package com.RENREVIK.app.cashier.presenter;

public final class ProfilePresenterFactory2 implements dagger.internal.Factory<ProfilePresenter2> {
   private final dagger.MembersInjector<ProfilePresenter2> presenterProvider;

   private final javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider;

   public ProfilePresenterFactory2(dagger.MembersInjector<ProfilePresenter2> presenterProvider, javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) {  
      // Unless assertions are enabled these asserts are skipped, and a null provider then only
      // shows up when get dereferences it.
      assert presenterProvider != null;
      this.presenterProvider = presenterProvider;
      assert apiProvider != null;
      this.apiProvider = apiProvider;
    }
   
   @Override 
   public ProfilePresenter2 get() {  return dagger.internal.MembersInjectors.injectMembers(presenterProvider, new ProfilePresenter2(apiProvider.get()));  }
   
   public static dagger.internal.Factory<ProfilePresenter2> create(dagger.MembersInjector<ProfilePresenter2> presenterProvider, javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) { 
     return new ProfilePresenterFactory2(presenterProvider, apiProvider);
   }
}
