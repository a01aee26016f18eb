/*
 * Keeps the fragment rather than its Activity and looks the host up at each provideActivity call,
 * so the result follows the current attachment.
 */
package com.RENREVIK.app.cashier.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * Fragment模块：提供Fragment所在的Activity
 */
public class FragmentModule {
    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    Activity provideActivity() {
        return fragment.getActivity();
    }
}
