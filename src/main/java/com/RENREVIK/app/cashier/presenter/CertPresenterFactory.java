/*
 * Dagger factory that produces ScanPresenter instances: get calls apiProvider.get(), passes the
 * result to the ScanPresenter constructor, then returns the instance after running the members
 * injector on it.
 */
package com.RENREVIK.app.cashier.presenter;

public final class CertPresenterFactory implements dagger.internal.Factory<ScanPresenter> {
   private final dagger.MembersInjector<ScanPresenter> presenterProvider;

   private final javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider;

   public CertPresenterFactory(dagger.MembersInjector<ScanPresenter> presenterProvider, javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) {  
      // The asserts run only with assertions enabled, so otherwise a null provider is kept and
      // first fails when get is called.
      assert presenterProvider != null;
      this.presenterProvider = presenterProvider;
      assert apiProvider != null;
      this.apiProvider = apiProvider;
    }
   
   @Override 
   public ScanPresenter get() {  return dagger.internal.MembersInjectors.injectMembers(presenterProvider, new ScanPresenter(apiProvider.get()));  }
   
   public static dagger.internal.Factory<ScanPresenter> create(dagger.MembersInjector<ScanPresenter> presenterProvider, javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) { 
     return new CertPresenterFactory(presenterProvider, apiProvider);
   }
}
