/*
 * Connects a view to two async sources and maps each outcome to a view call.
 * requestCameraPermission subscribes to rxImagePicker.b with the camera and storage permission
 * names. submitRequest sends a scanned code to scanLogin. Both subscriptions go through
 * addSubscription, so detachView cancels whichever is still running.
 */
package com.RENREVIK.app.cashier.presenter;

import android.Manifest;

import com.RENREVIK.app.cashier.model.bean.BaseBean;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.CashierSettingsContract;
import com.RENREVIK.app.cashier.text.RxSchedulers;

import rx.functions.Action1;

public class CameraPresenter extends BasePresenter<CashierSettingsContract.View2>
        implements CashierSettingsContract.Presenter {

    private CashierApi api;

    CameraPresenter(CashierApi api) {
        this.api = api;
    }

    @Override
    public void requestCameraPermission(com.a.a.b_2 rxImagePicker) {
        // Only the Boolean result is handled: true calls view.showEmpty and false shows a fixed
        // toast message.
        addSubscription(rxImagePicker
                .b(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    public void call(Boolean granted) {
                        onPermission(granted);
                    }

                    public void onPermission(Boolean granted) {
                        if (granted) {
                            view.showEmpty();
                        } else {
                            view.showToast("打开相机需要权限");
                        }
                    }
                }));
    }

    @Override
    public void submitRequest(String code) {
        // applySchedulers is composed before subscribing. Only a "success" code reaches
        // view.submit. Any other code and any thrown error both end in showRetry, so the view
        // cannot tell a rejected code from a failed request.
        addSubscription(api.scanLogin(code)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Action1<BaseBean>() {
                    public void call(BaseBean baseBean) {
                        onSuccess(baseBean);
                    }

                    public void onSuccess(BaseBean baseBean) {
                        if ("success".equals(baseBean.getCode())){
                            view.submit();
                        }else {
                            view.showRetry();
                        }
                    }
                }, new Action1<Throwable>() {
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) {
                        view.showRetry();
                    }
                }));
    }


}
