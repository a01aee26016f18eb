/*
 * Contract that the base activity and fragment both meet: showing a toast and hiding a loading
 * state.
 */
package com.RENREVIK.app.cashier.base;

/**
 * 所有View的基础接口
 */
public interface BaseView {
    void showToast(String msg);

    void hideLoading();
}
