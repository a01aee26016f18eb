/*
 * Factory that returns the CApp held by an AppModule and checks it for null.
 */
package com.RENREVIK.app.cashier.di.module;

import com.RENREVIK.app.cashier.CApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the CApp held by AppModule.
 */
public final class AppFactory implements Factory<CApp> {
  private final AppModule module;

  public AppFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CApp get() {
    // Returns the same application instance on every call; a module built with null makes this
    // throw a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CApp> create(AppModule module) {
    return new AppFactory(module);
  }
}
