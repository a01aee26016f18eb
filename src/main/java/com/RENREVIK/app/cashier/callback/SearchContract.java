/*
 * Lets the view show a put-in result message. The presenter's startAutoDeliver takes coupon_id and
 * tickNum, both strings.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

public interface SearchContract {
    interface View2 extends BaseView {
        void showPutInResult(String message);
    }
    interface Presenter extends PresenterLifecycle<View2> {
        void startAutoDeliver(String coupon_id, String tickNum);
    }
}
