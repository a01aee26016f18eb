/*
 * Subscribes to rxImagePicker.b with the storage and camera permission names and turns its Boolean
 * result into a view call chosen by type. The subscription is registered through addSubscription,
 * so detachView cancels it.
 */
package com.RENREVIK.app.cashier.presenter;

import android.Manifest;

import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.PrintContract;

import rx.functions.Action1;

public class UploadCertPresenter extends BasePresenter<PrintContract.View2> implements PrintContract.Presenter {
    private CashierApi api;

    UploadCertPresenter(CashierApi api) {
        this.api = api;
    }

    @Override
    public void uploadImage(com.a.a.b_2 rxImagePicker, int type) {
        addSubscription(rxImagePicker
                .b(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    public void call(Boolean granted) {
                        onPermission(granted);
                    }

                    public void onPermission(Boolean granted) {
                        if (granted) {
                            // With a true result, type 0 calls view.refresh and any other value,
                            // negative ones included, calls view.showEmpty. A false result shows a
                            // fixed toast whatever the type.
                            if (type == 0){
                                view.refresh();
                            }else {
                                view.showEmpty();
                            }
                        } else {
                            view.showToast("上传证件需要文件写入和拍照权限");
                        }
                    }
                }));
    }
}
