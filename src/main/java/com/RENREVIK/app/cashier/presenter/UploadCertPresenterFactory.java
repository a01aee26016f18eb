/*
 * Provides UploadCertPresenter objects to Dagger: each get call constructs one with the CashierApi
 * apiProvider currently returns, applies the members injector and returns the new instance.
 */
package com.RENREVIK.app.cashier.presenter;

public final class UploadCertPresenterFactory implements dagger.internal.Factory<UploadCertPresenter> {
   private final dagger.MembersInjector<UploadCertPresenter> presenterProvider;

   private final javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider;

   public UploadCertPresenterFactory(dagger.MembersInjector<UploadCertPresenter> presenterProvider, javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) {  
      // These asserts guard against null providers only when assertions are on; otherwise a null
      // provider is stored and fails once get calls it.
      assert presenterProvider != null;
      this.presenterProvider = presenterProvider;
      assert apiProvider != null;
      this.apiProvider = apiProvider;
    }
   
   @Override 
   public UploadCertPresenter get() {  return dagger.internal.MembersInjectors.injectMembers(presenterProvider, new UploadCertPresenter(apiProvider.get()));  }
   
   public static dagger.internal.Factory<UploadCertPresenter> create(dagger.MembersInjector<UploadCertPresenter> presenterProvider, javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) { 
     return new UploadCertPresenterFactory(presenterProvider, apiProvider);
   }
}
