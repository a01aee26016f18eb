/*
 * Dagger factory for CameraPresenter: every get call asks apiProvider for a CashierApi, hands it
 * to the package-private constructor, runs the members injector on the new presenter and returns
 * it, so no instance is cached.
 */
package com.RENREVIK.app.cashier.presenter;

public final class CameraPresenterFactory implements dagger.internal.Factory<CameraPresenter> {
   private final dagger.MembersInjector<CameraPresenter> presenterProvider;

   private final javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider;

   public CameraPresenterFactory(dagger.MembersInjector<CameraPresenter> presenterProvider, javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) {  
      // These asserts check the providers only when assertions are enabled; otherwise a null is
      // stored and fails on the first get.
      assert presenterProvider != null;
      this.presenterProvider = presenterProvider;
      assert apiProvider != null;
      this.apiProvider = apiProvider;
    }
   
   @Override 
   public CameraPresenter get() {  return dagger.internal.MembersInjectors.injectMembers(presenterProvider, new CameraPresenter(apiProvider.get()));  }
   
   public static dagger.internal.Factory<CameraPresenter> create(dagger.MembersInjector<CameraPresenter> presenterProvider, javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) { 
     return new CameraPresenterFactory(presenterProvider, apiProvider);
   }
}
