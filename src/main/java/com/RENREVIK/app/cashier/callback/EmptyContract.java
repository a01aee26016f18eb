/*
 * The view declares nothing of its own. Its presenter takes the Activity to open password change
 * or to log out, and takes a boolean voice state.
 */
package com.RENREVIK.app.cashier.callback;

import android.app.Activity;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

public interface EmptyContract {
    interface View2 extends BaseView {

    }
    interface Presenter extends PresenterLifecycle<View2> {
        void openChangePassword(Activity activity);
        void logout(Activity activity);
        void setVoicePermission(boolean voiceState);
    }
}
