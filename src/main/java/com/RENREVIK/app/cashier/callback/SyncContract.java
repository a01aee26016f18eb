package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;
import com.a.a.b_2;

public interface SyncContract {
    interface View2 extends BaseView {
        void refresh();
        /**
         * Called when the permission is granted for any photo type other than 0.
         */
        void onPermissionGrantedForOtherType();
    }
    interface Presenter extends PresenterLifecycle<View2> {
        void uploadPhoto(b_2 permissions, int type);
    }
}
