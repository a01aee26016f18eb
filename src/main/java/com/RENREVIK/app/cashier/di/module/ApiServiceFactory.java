/*
 * Factory that delegates to AppModule.provideApiService and checks the result for null.
 */
package com.RENREVIK.app.cashier.di.module;

import com.RENREVIK.app.cashier.model.http.CashierApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the CashierApi made by AppModule.
 */
public final class ApiServiceFactory implements Factory<CashierApi> {
  private final AppModule module;

  public ApiServiceFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CashierApi get() {
    // Each get() reaches provideApiService, which makes a new CashierApi every time, so two calls
    // give two separate instances.
    return Preconditions.checkNotNull(
        module.provideApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CashierApi> create(AppModule module) {
    return new ApiServiceFactory(module);
  }
}
