/*
 * Factory that hands out the Activity held by an ActivityModule.
 */
package com.RENREVIK.app.cashier.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the Activity held by ActivityModule.
 */
public final class ActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityFactory(ActivityModule module) {
    // The assert runs only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    // A null from provideActivity becomes a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityFactory(module);
  }
}
