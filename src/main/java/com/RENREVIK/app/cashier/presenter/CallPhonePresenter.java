/*
 * Presenter for a profile screen whose real work is placing a phone call: requestCallPermission
 * hands the permissions object to callPhone, which subscribes to the boolean emitted by
 * permissions.b for CALL_PHONE and either dials or shows a toast. reapply and onBack only forward
 * to the view.
 */
package com.RENREVIK.app.cashier.presenter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.RENREVIK.app.cashier.CApp;
import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.ProfileContract;
import com.a.a.b_2;

public class CallPhonePresenter extends BasePresenter<ProfileContract.View2> implements ProfileContract.Presenter {
    private CashierApi apiService;

    CallPhonePresenter(CashierApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public void requestCallPermission(b_2 permissions) {
        callPhone(permissions);
    }

    @Override
    public void reapply() {
        view.reapply();
    }

    @Override
    public void onBack() {
        view.backToAccess();
    }

    private void callPhone(b_2 permissions) {
        addSubscription(permissions.b(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        // The number to dial comes from the tel string resource, read through the
                        // application context.
                        Context context = CApp.getInstance().getApplicationContext();
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(context.getString(R.string.tel)));
                        // Starting an activity from a non-activity context needs
                        // FLAG_ACTIVITY_NEW_TASK; without it Android throws an exception here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else view.showToast("打电话需要权限");
                }));
    }

}
