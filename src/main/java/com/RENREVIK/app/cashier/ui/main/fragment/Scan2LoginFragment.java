/*
 * Scans a QR code with the camera and, after the user confirms, sends it to CameraPresenter as a
 * login request. initData asks for the camera permission. onHiddenChanged stops the camera when
 * the fragment is hidden and restarts scanning when it is shown, and showEmpty restarts scanning
 * as well. A result counts only if it is non-empty and starts with "examplepay"; a valid one shows
 * the confirm bar, whose button checks the result again before submitting.
 */
package com.RENREVIK.app.cashier.ui.main.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.callback.CashierSettingsContract;
import com.RENREVIK.app.cashier.presenter.CameraPresenter;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ToastUtil;
import com.RENREVIK.app.cashier.ui.main.activity.MainActivity;
import com.a.a.b_2;

//扫码登录
public class Scan2LoginFragment extends BFragment<CameraPresenter>
        implements QRCodeView.Delegate, CashierSettingsContract.View2 {
    @BindView(R.id.zxingView_scan2Login)
    ZXingView zxingView_scan2Login;

    @BindView(R.id.confirmTv_scan2login)
    TextView confirmTv_scan2login;

    @BindView(R.id.cancelTv_scan2login)
    TextView cancelTv_scan2login;

    @BindView(R.id.confirmLl_scan2Login)
    LinearLayout confirmLl_scan2Login;

    /**
     * Last decoded text; set back to "" on cancel or on a failed confirm.
     */
    private String scanResult;
    private MainActivity mainActivity;

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_scan2login;
    }

    @Override
    protected void initData() {
        mainActivity = (MainActivity) activity;
        zxingView_scan2Login.setDelegate(this);
        // Scanning does not start here; startCamera is called only from onHiddenChanged(false) and
        // showEmpty.
        presenter.requestCameraPermission(new b_2(activity));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        ZXingView zxingView_scan2Login = this.zxingView_scan2Login;
        try {
            if (zxingView_scan2Login != null) {
                // Hiding stops the camera. Showing hides the confirm bar first, then restarts the scan.
                // Exceptions are printed, not rethrown.
                if (hidden) {
                    this.zxingView_scan2Login.stopCamera();
                } else {
                    confirmLl_scan2Login.setVisibility(View.GONE);
                    this.zxingView_scan2Login.startCamera();
                    this.zxingView_scan2Login.startSpotAndShowRect();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showToast(String message) {
        // The snackbar is anchored to the scanner view.
        SnackbarUtil.showLong(zxingView_scan2Login, message);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showEmpty() {
        if (zxingView_scan2Login != null) {
            try {
                // Same startCamera then startSpotAndShowRect sequence as when the fragment is shown again.
                zxingView_scan2Login.startCamera();
                zxingView_scan2Login.startSpotAndShowRect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void submit() {
        // Shows a success toast, then leaves this screen through switchFragment.
        ToastUtil.showShort("登录成功");
        mainActivity.switchFragment(this);
    }

    @Override
    public void showRetry() {
        // Only hides the confirm bar; scanning is not restarted here.
        confirmLl_scan2Login.setVisibility(View.GONE);
    }

    @Override
    public boolean onBackPressed() {
        mainActivity.switchFragment(this);
        return true;
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        scanResult = result;
        // An invalid code only raises a toast and leaves the confirm bar as it was.
        if (!isValidQrCode()) {
            showToast("二维码无效!");
        } else {
            confirmLl_scan2Login.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    private boolean isValidQrCode() {
        // TextUtils.isEmpty covers both null and "". For example, "examplepay123" passes, while ""
        // or a URL with another prefix fails.
        return !TextUtils.isEmpty(scanResult) && scanResult.startsWith("examplepay");
    }

    @OnClick(R.id.confirmTv_scan2login)
    public void confirmLogin() {
        // Checks the stored result again; on failure it clears it, hides the bar and asks for a
        // new scan.
        if (isValidQrCode()) {
            presenter.submitRequest(scanResult);
        } else {
            scanResult = "";
            confirmLl_scan2Login.setVisibility(View.GONE);
            showToast("请重新扫码登录");
        }
    }

    @OnClick(R.id.cancelTv_scan2login)
    public void cancelLogin() {
        // Clears the result before leaving, so a stale code cannot be confirmed later.
        scanResult = "";
        mainActivity.switchFragment(this);
    }
}
