/*
 * Backs the goods-scanning screen. It asks for camera and storage access before scanning and looks
 * up a scanned code through fetchScanGoodBean. A lookup shows the goods only when the reply code
 * is "success" and data is present. Any other reply, or a request error, falls back to passing the
 * raw code to view.showCode, so each reply leads to exactly one of the two view calls.
 */
package com.RENREVIK.app.cashier.presenter;

import android.Manifest;

import com.RENREVIK.app.cashier.model.bean.ScanGoodBean;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.ScanGoodContract;
import com.RENREVIK.app.cashier.text.RxSchedulers;
import com.a.a.b_2;

import rx.functions.Action1;

/**
 * description: 扫描展示商品Presenter
 */

public class ScanGoodPresenter extends BasePresenter<ScanGoodContract.View2> implements ScanGoodContract.Presenter {
    /**
     * Supplied by ScanGoodPresenterFactory; used only by queryGoodByCode.
     */
    private CashierApi api;

    ScanGoodPresenter(CashierApi api) {
        this.api = api;
    }

    /**
     * When the emitted Boolean is true the handler calls view.clearScan; when it is false it shows
     * a fixed toast. An error is only printed to the stack trace, and nothing is shown to the
     * user.
     */
    @Override
    public void requestCameraPermission(b_2 permissions) {
        addSubscription(permissions.b(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                               @Override
                               public void call(Boolean aBoolean) {
                                   if (aBoolean) {
                                       view.clearScan();
                                   } else {
                                       view.showToast("打开相机需要权限");
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   throwable.printStackTrace();
                               }
                           }
                ));
    }

    /**
     * code is final so both callbacks can hand the scanned value back to view.showCode when no
     * goods are found.
     */
    @Override
    public void queryGoodByCode(final String code) {
        addSubscription(api.fetchScanGoodBean(code)
                .compose(RxSchedulers.<ScanGoodBean>applySchedulers())
                .subscribe(new Action1<ScanGoodBean>() {
                    @Override
                    public void call(ScanGoodBean scanGoodBean) {
                        // Both conditions must hold. A "success" reply with null data still falls
                        // back to showCode, so showScanGood never receives a bean whose data is
                        // null.
                        if ("success".equals(scanGoodBean.getCode()) && scanGoodBean.getData() != null)
                            view.showScanGood(scanGoodBean);
                        else
                            view.showCode(code);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // After printing the error, the failure path gives the same fallback as an
                        // unmatched code, so the view cannot tell a network error from an unknown
                        // code.
                        throwable.printStackTrace();
                        view.showCode(code);
                    }
                }));
    }
}
