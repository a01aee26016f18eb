/*
 * Factory that returns the host Activity of the fragment held by a FragmentModule.
 */
package com.RENREVIK.app.cashier.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the Activity of the fragment held by FragmentModule.
 */
public final class FragmentActivityFactory implements Factory<Activity> {
  private final FragmentModule module;

  public FragmentActivityFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    // getActivity is null while the fragment is not attached, so calling get() before attach or
    // after detach throws a NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(FragmentModule module) {
    return new FragmentActivityFactory(module);
  }
}
