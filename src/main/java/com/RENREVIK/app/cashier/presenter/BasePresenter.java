/*
 * Base for the presenters below: it keeps the attached view and gathers every subscription a
 * subclass adds into one CompositeSubscription, which detachView unsubscribes after clearing the
 * view.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.base.BaseView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

class BasePresenter<T extends BaseView> implements PresenterLifecycle<T> {
    T view;

    protected final String tag = getClass().getSimpleName();
    private CompositeSubscription subscriptions;

    private void unsubscribeAll() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    /**
     * The composite is made on first use and never replaced, so after detachView any subscription
     * added to it is unsubscribed at once.
     */
    protected void addSubscription(Subscription subscripition) {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscripition);
    }

    @Override public void attachView(T v) {
        this.view = v;
    }

    @Override public void detachView() {
        view = null;
        unsubscribeAll();
    }
}
