/*
 * Presenter for the sync screen that gates an upload on the boolean emitted by permissions.b for
 * WRITE_EXTERNAL_STORAGE and CAMERA. When it is true, type 0 refreshes the view and any other type
 * calls onPermissionGrantedForOtherType. When it is false, a toast says both permissions are
 * needed.
 */
package com.RENREVIK.app.cashier.presenter;

import android.Manifest;

import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.SyncContract;
import com.a.a.b_2;

public class UploadPhotoPresenter extends BasePresenter<SyncContract.View2> implements SyncContract.Presenter {
    private CashierApi apiService;

    UploadPhotoPresenter(CashierApi apiService) {
        this.apiService = apiService;
        unsubscribeAll();
    }

    private void unsubscribeAll() {
    }

    @Override
    public void uploadPhoto(b_2 permissions, int type) {
        addSubscription(permissions.b(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(hasPermission -> {
                    if (hasPermission) {
                        if (type == 0) view.refresh();
                        else view.onPermissionGrantedForOtherType();
                    } else view.showToast("上传证件需要文件写入和拍照权限");
                }));
    }

}
