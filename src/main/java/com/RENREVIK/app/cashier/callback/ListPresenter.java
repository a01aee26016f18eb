/*
 * Binds PresenterLifecycle to ListView2 and declares nothing else.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

public interface ListPresenter extends PresenterLifecycle<ListView2> {
}
