/*
 * Dagger factory for InfoPresenter that builds a new presenter on each get from the CashierApi
 * apiProvider returns at that moment, then applies the members injector before handing it back.
 */
package com.RENREVIK.app.cashier.presenter;

public final class InfoPresenterFactory implements dagger.internal.Factory<InfoPresenter> {
   private final dagger.MembersInjector<InfoPresenter> presenterProvider;

   private final javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider;

   public InfoPresenterFactory(dagger.MembersInjector<InfoPresenter> presenterProvider, javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) {  
      // With assertions disabled these checks do nothing, so a null provider is kept and fails
      // only when get calls it.
      assert presenterProvider != null;
      this.presenterProvider = presenterProvider;
      assert apiProvider != null;
      this.apiProvider = apiProvider;
    }
   
   @Override 
   public InfoPresenter get() {  return dagger.internal.MembersInjectors.injectMembers(presenterProvider, new InfoPresenter(apiProvider.get()));  }
   
   public static dagger.internal.Factory<InfoPresenter> create(dagger.MembersInjector<InfoPresenter> presenterProvider, javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) { 
     return new InfoPresenterFactory(presenterProvider, apiProvider);
   }
}
