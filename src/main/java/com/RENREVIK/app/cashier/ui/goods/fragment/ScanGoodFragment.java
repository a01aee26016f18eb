/*
 * Runs a QR scanner for goods entry in one of two hosts, chosen by the boolean argument
 * "intent_data". Inside AddGoodActivity a decoded code goes to ScanGoodPresenter.queryGoodByCode,
 * whose answer returns through showScanGood or showCode. Inside GoodsManageActivity the code only
 * filters the goods list. Codes come either live from the ZXing camera view through
 * onScanQRCodeSuccess or from an album image decoded on a background executor, and a progress
 * dialog covers the decode and the lookup. The camera stops while the fragment is hidden and
 * restarts when it is shown.
 */
package com.RENREVIK.app.cashier.ui.goods.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.callback.ScanGoodContract;
import com.RENREVIK.app.cashier.presenter.ScanGoodPresenter;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ToastUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.model.bean.ScanGoodBean;
import com.RENREVIK.app.cashier.ui.goods.activity.AddGoodActivity;
import com.RENREVIK.app.cashier.ui.goods.activity.GoodsManageActivity;
import com.RENREVIK.app.cashier.widget.TemplateTitle;
import com.a.a.b_2;

/**
 * 录入商品
 */

public class ScanGoodFragment extends BFragment<ScanGoodPresenter> implements QRCodeView.Delegate, ScanGoodContract.View2 {
    @BindView(R.id.title_scanGood)
    TemplateTitle title_scanGood;
    @BindView(R.id.zxingView_scanGood)
    ZXingView zxingView_scanGood;
    // 添加商品界面
    private AddGoodActivity addGoodActivity;
    // 商品界面管理界面
    private GoodsManageActivity goodsActivity;
    /**
     * Decides which of the two host fields is set; the other stays null, so host-specific calls
     * are guarded by this flag.
     */
    private boolean fromAddGood;
    /**
     * Shared by album decoding and the code lookup; reused while still showing, so a second dialog
     * is not stacked on the first.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_scan_good;
    }

    /**
     * 初始化基本的View
     */
    @Override
    protected void initData() {
        // Requires arguments to be set on the fragment before it starts.
        fromAddGood = getArguments().getBoolean("intent_data");
        if (fromAddGood) {
            addGoodActivity = (AddGoodActivity) activity;
        } else {
            goodsActivity = (GoodsManageActivity) activity;
        }
        zxingView_scanGood.setDelegate(this);
        title_scanGood.setMoreTextAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.openAlbum(ScanGoodFragment.this);
            }
        });
        title_scanGood.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fromAddGood) {
                    addGoodActivity.showAddGoodFragment();
                } else {
                    goodsActivity.showGoodsManageFragment();
                }
            }
        });
        // Asks for camera permission once the scanner view and title actions are wired.
        presenter.requestCameraPermission(new b_2(activity));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The null check covers calls after the views are unbound; camera failures are only
        // logged.
        if (zxingView_scanGood != null) {
            try {
                if (hidden) {
                    zxingView_scanGood.stopCamera();
                } else {
                    zxingView_scanGood.startCamera();
                    zxingView_scanGood.startSpotAndShowRect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showToast(String msg) {
        SnackbarUtil.showLong(title_scanGood, msg);
    }

    /**
     * Left empty; the dialog is dismissed in showScanGood, showCode and the album-decode callback
     * instead.
     */
    @Override
    public void hideLoading() {
    }

    @Override
    public void clearScan() {
        // Restarts the camera and spotting so the next code can be read.
        if (zxingView_scanGood != null) {
            try {
                zxingView_scanGood.startCamera();
                zxingView_scanGood.startSpotAndShowRect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showScanGood(ScanGoodBean scanGoodBean) {
        // Uses addGoodActivity, which is set only when fromAddGood is true, the only case in which
        // handleScanResult calls queryGoodByCode.
        ViewUtils.dismissDialog(progressDialog);
        addGoodActivity.setScanGood(scanGoodBean);
        addGoodActivity.showAddGoodFragment();
    }

    @Override
    public void showCode(String code) {
        ViewUtils.dismissDialog(progressDialog);
        addGoodActivity.setAddGoodName(code);
        addGoodActivity.showAddGoodFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // On return from the album picker, scanning resumes on the preview whatever the result.
        if (zxingView_scanGood != null) {
            try {
                zxingView_scanGood.showScanRect();
                zxingView_scanGood.startSpot();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only a successful album pick is decoded; other results just resume scanning.
        if (resultCode == Activity.RESULT_OK && requestCode == 5002) {
            progressDialog = ViewUtils.createProgressDialog(activity, "正在扫描图片二维码");
            progressDialog.show();
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // syncDecodeQRCode blocks, so it runs on the executor; the result is posted
                    // back with runOnUiThread, because the dialog and the host activities are
                    // touched there.
                    final String qrCode = QRCodeDecoder.syncDecodeQRCode(ViewUtils.getPathFromUri(activity, intent.getData()));
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (TextUtils.isEmpty(qrCode)) {
                                ToastUtil.showShort(R.string.not_found_code);
                            } else {
                                handleScanResult(qrCode);
                            }
                            // In the add-good flow with a code found, the dialog stays open:
                            // handleScanResult finds it showing and skips a second one, and
                            // showScanGood or showCode dismiss it when the lookup answers.
                            if (TextUtils.isEmpty(qrCode) || !fromAddGood) {
                                ViewUtils.dismissDialog(progressDialog);
                            }
                        }
                    });
                }
            });
        }
    }

    private void handleScanResult(String qrCode) {
        if (fromAddGood) {
            // Live scans arrive with no dialog open, so one is created; album scans reuse the
            // decode dialog.
            if (progressDialog == null || !progressDialog.isShowing()) {
                progressDialog = ViewUtils.createProgressDialog(activity, "正在获取商品信息...");
                progressDialog.show();
            }
            presenter.queryGoodByCode(qrCode);
        } else {
            // In the goods-management host no lookup or dialog is used; the code is handed
            // straight to the list filter.
            goodsActivity.showFilteredGoods(qrCode);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back returns to the host's main fragment and returns true, so the press counts as
        // handled.
        if (fromAddGood) {
            addGoodActivity.showAddGoodFragment();
        } else {
            goodsActivity.showGoodsManageFragment();
        }
        return true;
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Live camera results take the same path as decoded album images.
        handleScanResult(result);
    }
}
