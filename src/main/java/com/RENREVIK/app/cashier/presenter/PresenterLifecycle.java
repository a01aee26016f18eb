/*
 * Pairs attachView, which takes a view of type T bounded by BaseView, with detachView.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.base.BaseView;

/***
 * @description P的生命周期接口
 */
public interface PresenterLifecycle<T extends BaseView> {

    void attachView(T rootView);

    void detachView();
}
