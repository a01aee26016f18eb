/*
 * Builds ReceiptPresenter instances for Dagger, calling the public constructor with
 * apiProvider.get() and running the members injector before returning; every get gives a new
 * presenter.
 */
package com.RENREVIK.app.cashier.presenter;

public final class ReceiptPresenterFactory implements dagger.internal.Factory<ReceiptPresenter> {
   private final dagger.MembersInjector<ReceiptPresenter> presenterProvider;

   private final javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider;

   public ReceiptPresenterFactory(dagger.MembersInjector<ReceiptPresenter> presenterProvider, javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) {  
      // The provider checks apply only with assertions enabled; otherwise a null is held and fails
      // when get uses it.
      assert presenterProvider != null;
      this.presenterProvider = presenterProvider;
      assert apiProvider != null;
      this.apiProvider = apiProvider;
    }
   
   @Override 
   public ReceiptPresenter get() {  return dagger.internal.MembersInjectors.injectMembers(presenterProvider, new ReceiptPresenter(apiProvider.get()));  }
   
   /**
    * create is the static entry point and only stores the providers.
    */
   public static dagger.internal.Factory<ReceiptPresenter> create(dagger.MembersInjector<ReceiptPresenter> presenterProvider, javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) { 
     return new ReceiptPresenterFactory(presenterProvider, apiProvider);
   }
}
