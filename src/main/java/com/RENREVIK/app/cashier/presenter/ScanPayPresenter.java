/*
 * Handles scan-to-collect payments. Camera and storage access is requested before scanning
 * resumes, and a scanned auth_code and amount are sent through scanQrPay. The reply is checked on
 * two levels: the outer code and the code of the nested data must both be "success" before the
 * inner data is shown with a success toast. Every other outcome, including a request error, shows
 * the same failure toast.
 */
package com.RENREVIK.app.cashier.presenter;

import android.Manifest;

import com.RENREVIK.app.cashier.model.bean.ScanPayBean;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.ScanPayContract;
import com.RENREVIK.app.cashier.text.PrefsManager;
import com.RENREVIK.app.cashier.text.RxSchedulers;
import com.RENREVIK.app.cashier.text.ToastUtil;
import com.a.a.b_2;

import rx.functions.Action1;

/**
 * description: 扫描收银Presenter
 */

public class ScanPayPresenter extends BasePresenter<ScanPayContract.View2> implements ScanPayContract.Presenter {
    /**
     * Supplied by ScanPayPresenterFactory; used only by scanPay.
     */
    private CashierApi api;

    ScanPayPresenter(CashierApi api) {
        this.api = api;
    }

    /**
     * When the emitted Boolean is true the handler calls view.resumeScan; when it is false it
     * shows a fixed toast.
     */
    @Override
    public void requestCameraPermission(b_2 permissions) {
        addSubscription(permissions.b(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                               @Override
                               public void call(Boolean aBoolean) {
                                   if (aBoolean) {
                                       view.resumeScan();
                                   } else {
                                       view.showToast("打开相机需要权限");
                                   }
                               }
                           }
                ));
    }

    /**
     * auth_code and amount pass through unchanged. The middle argument is read from PrefsManager
     * at call time, so a user type of "7" with uid "15" sends "15", while type "3" sends "0".
     */
    @Override
    public void scanPay(String auth_code, String amount) {
        // user type "7" pays with its own uid, everyone else with "0"
        addSubscription(api.scanQrPay(auth_code,
                "7".equals(PrefsManager.getInstance().getUserType()) ? PrefsManager.getInstance().getUid() : "0", amount)
                .compose(RxSchedulers.<ScanPayBean>applySchedulers())
                .subscribe(new Action1<ScanPayBean>() {
                    @Override
                    public void call(ScanPayBean scanPayBean) {
                        // The outer code is checked before getData is read, so the nested bean is
                        // only read once the outer reply reports success.
                        if ("success".equals(scanPayBean.getCode())) {
                            // An outer "success" with any other inner code still ends in the
                            // failure toast, and the view receives no data.
                            if ("success".equals(scanPayBean.getData().getCode())) {
                                view.showScanPay(scanPayBean.getData().getData());
                                ToastUtil.showLong("收款成功");
                            } else
                                view.showToast("收款失败");
                        } else {
                            view.showToast("收款失败");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A request error gives the same toast as a rejected payment, so the user
                        // sees one message for every failure.
                        view.showToast("收款失败");
                    }
                }));
    }

}
