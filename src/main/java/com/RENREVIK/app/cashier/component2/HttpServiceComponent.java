/*
 * Supplies one CashierApi per built component. setModule must get a non-null AppModule, and build
 * checks it before calling the private constructor. initialize then wraps the AppFactory and
 * ApiServiceFactory providers for that module in DoubleCheck. getHttpService reads the memoized
 * provider, so the first call obtains the service and later calls on the same component return
 * that same instance.
 */
package com.RENREVIK.app.cashier.component2;

import com.RENREVIK.app.cashier.CApp;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.di.module.ApiServiceFactory;
import com.RENREVIK.app.cashier.di.module.AppFactory;
import com.RENREVIK.app.cashier.di.module.AppModule;

public final class HttpServiceComponent implements AppComponent {
  private javax.inject.Provider<CApp> app;

  private javax.inject.Provider<CashierApi> httpService;

  private HttpServiceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.app = dagger.internal.DoubleCheck.provider(AppFactory.create(builder.module));

    this.httpService = dagger.internal.DoubleCheck.provider(ApiServiceFactory.create(builder.module));
  }

  @Override
  public CashierApi getHttpService() {
    return httpService.get();
  }

  public static final class Builder {
    private AppModule module;


    private Builder() {


    }

    public AppComponent build() {

      // Building without setModule fails here, with a message such as
      // "com.RENREVIK.app.cashier.di.module.AppModule must be set".
      if (module == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new HttpServiceComponent(this);
    }

    public Builder setModule(AppModule module) {
      // Rejects null at once with NullPointerException; calling again replaces the module for
      // later builds only.
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

  }
}
