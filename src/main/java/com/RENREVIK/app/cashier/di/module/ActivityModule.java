/*
 * Holds one Activity fixed at construction; provideActivity is package-private so the factory in
 * this package can read it.
 */
package com.RENREVIK.app.cashier.di.module;

import android.app.Activity;

/**
 * Activity模块：提供当前Activity
 */
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    Activity provideActivity() {
        return activity;
    }
}
