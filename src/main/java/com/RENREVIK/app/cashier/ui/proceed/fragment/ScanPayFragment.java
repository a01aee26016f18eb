/*
 * Scans a payment code with the camera to collect the entered amount. On becoming visible it
 * requests camera permission through the presenter and shows the amount, and each decoded string
 * goes to presenter.scanPay together with the amount. The presenter calls showScanPay with a
 * finished payment, which the activity turns into the result screen, or resumeScan to restart the
 * scanner. The camera follows both visibility and the lifecycle: hiding and onStop stop it,
 * onResume restarts it only when not hidden, and onDestroy releases the view.
 */
package com.RENREVIK.app.cashier.ui.proceed.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.model.bean.ScanPayBean;
import com.RENREVIK.app.cashier.presenter.ScanPayPresenter;
import com.RENREVIK.app.cashier.callback.ScanPayContract;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.ui.proceed.activity.ProceedActivity;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

public class ScanPayFragment extends BFragment<ScanPayPresenter> implements
        View.OnClickListener, QRCodeView.Delegate, ScanPayContract.View2 {
    @BindView(R.id.title_scanPay)
    TemplateTitle title_scanPay;
    @BindView(R.id.zxingView_scanPay)
    ZXingView zxingView_scanPay;

    @BindView(R.id.moneyTv_scanPay)
    TextView moneyTv_scanPay;
    @BindView(R.id.switch2QrTv_scanPay)
    TextView switch2QrTv_scanPay;
    private ProceedActivity proceedActivity;
    /**
     * Set by the activity before showing; used for display, for scanPay and when switching back to
     * QR.
     */
    private String amount;

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_scan_pay;
    }

    @Override
    protected void initData() {
        proceedActivity = (ProceedActivity) activity;
        zxingView_scanPay.setDelegate(this);
        switch2QrTv_scanPay.setOnClickListener(this);
        title_scanPay.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back returns to the QR step, not to amount entry, and carries the same amount.
                proceedActivity.showQrPay(amount);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // This branch does not start the camera itself; it requests permission, then renders
            // the amount with its first character sized 14.
            presenter.requestCameraPermission(new com.a.a.b_2(activity));
            //显示金额
            moneyTv_scanPay.setText(spanBuilder.setText(getString(R.string.rmb_s, amount)).absoluteSize(14, 0, 1).build());
        } else {
            // The null check covers views that are already unbound.
            if (zxingView_scanPay != null)
                zxingView_scanPay.stopCamera();
        }
    }

    @Override
    public void showToast(String toast) {
        SnackbarUtil.showLong(moneyTv_scanPay, toast);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Each decoded string is sent with the current amount.
        presenter.scanPay(amount, result);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }


    @Override
    public void onStop() {
        // isShown is false while hidden, when onHiddenChanged has already stopped the camera; any
        // exception is printed and swallowed so super.onStop still runs.
        try {
            if (zxingView_scanPay != null) {
                if (zxingView_scanPay.isShown()) {
                    zxingView_scanPay.stopCamera();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Camera start, scan frame and spot run in the same order that resumeScan uses.
        if (zxingView_scanPay != null && !isHidden()) {
            // restart the scanner; while hidden, showing the screen opens it
            zxingView_scanPay.startCamera();
            zxingView_scanPay.showScanRect();
            zxingView_scanPay.startSpot();
        }
    }


    @Override
    public void onDestroy() {
        // Releases the scanner view before the fragment itself is destroyed.
        if (zxingView_scanPay != null)
            zxingView_scanPay.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        proceedActivity.showQrPay(amount);
    }

    @Override
    public void resumeScan() {
        if (zxingView_scanPay != null) {
            // restart the scanner
            zxingView_scanPay.startCamera();
            zxingView_scanPay.showScanRect();
            zxingView_scanPay.startSpot();
        }
    }

    @Override
    public void showScanPay(ScanPayBean.DataBeanX.DataBean dataBeanX) {
        // The activity shows this result labelled with payModeNames[1].
        proceedActivity.showPayResult(dataBeanX);
    }


    public void setAmount(String amount) {
        this.amount = amount;
    }
}
