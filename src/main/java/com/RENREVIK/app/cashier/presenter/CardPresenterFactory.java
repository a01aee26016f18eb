/*
 * Supplies CardPresenter instances to Dagger: get pulls a CashierApi from apiProvider, builds the
 * presenter with it and returns it after member injection, giving a fresh object on each call.
 */
package com.RENREVIK.app.cashier.presenter;

public final class CardPresenterFactory implements dagger.internal.Factory<CardPresenter> {
   private final dagger.MembersInjector<CardPresenter> presenterProvider;

   private final javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider;

   public CardPresenterFactory(dagger.MembersInjector<CardPresenter> presenterProvider, javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) {  
      // Null providers trip these checks only with assertions enabled; without them the null
      // surfaces inside get.
      assert presenterProvider != null;
      this.presenterProvider = presenterProvider;
      assert apiProvider != null;
      this.apiProvider = apiProvider;
    }
   
   @Override 
   public CardPresenter get() {  return dagger.internal.MembersInjectors.injectMembers(presenterProvider, new CardPresenter(apiProvider.get()));  }
   
   /**
    * create only wraps the two providers; nothing is built until get runs.
    */
   public static dagger.internal.Factory<CardPresenter> create(dagger.MembersInjector<CardPresenter> presenterProvider, javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) { 
     return new CardPresenterFactory(presenterProvider, apiProvider);
   }
}
