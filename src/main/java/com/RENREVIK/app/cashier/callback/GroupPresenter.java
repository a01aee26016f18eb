/*
 * Binds PresenterLifecycle to GroupView and declares nothing else.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

public interface GroupPresenter extends PresenterLifecycle<GroupView> {
}
