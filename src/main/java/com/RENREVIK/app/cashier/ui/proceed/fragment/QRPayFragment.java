/*
 * Shows a QR code for the entered amount and waits for payment. Each time the fragment becomes
 * visible it renders the amount and calls requestPay, and on every visibility change it passes the
 * hidden flag to startPolling. The presenter answers through showQrCode, which encodes the content
 * on the executor and sets the bitmap on the UI thread, or through showPayResult, which forwards a
 * finished payment to the activity. Pull to refresh requests a code again for the same amount.
 */
package com.RENREVIK.app.cashier.ui.proceed.fragment;

import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.model.bean.PayResultBean;
import com.RENREVIK.app.cashier.presenter.PayPresenter;
import com.RENREVIK.app.cashier.callback.PayResultContract;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ToastUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.ui.proceed.activity.ProceedActivity;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

/**
 * Description：二维码收款
 */

public class QRPayFragment extends BFragment<PayPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, PayResultContract.View2 {
    @BindView(R.id.title_qrPay)
    TemplateTitle title_qrPay;
    @BindView(R.id.qrCodeIv_qrPay)
    ImageView qrCodeIv_qrPay;
    @BindView(R.id.srl_qrPay)
    SwipeRefreshLayout srl_qrPay;
    @BindView(R.id.moneyTv_qrPay)
    TextView moneyTv_qrPay;
    @BindView(R.id.switch2ScanTv_qrPay)
    TextView switch2ScanTv_qrPay;
    /**
     * Cast from activity in initData and used for all navigation out of this screen.
     */
    private ProceedActivity proceedActivity;
    /**
     * Set by the activity through setAmount before the switch, then read when shown, on refresh
     * and when switching to scanning.
     */
    private String amount;

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_qr_pay;
    }

    @Override
    protected void initData() {
        proceedActivity = (ProceedActivity) activity;
        ViewUtils.setupRefreshLayout(srl_qrPay);
        switch2ScanTv_qrPay.setOnClickListener(this);
        title_qrPay.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                proceedActivity.showProceedPay();
            }
        });
        srl_qrPay.setOnRefreshListener(this);

    }

    @Override
    public void showToast(final String toast) {
        ViewUtils.stopRefreshing(srl_qrPay);
        SnackbarUtil.showLong(title_qrPay, toast);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // absoluteSize(12, 0, 1) sizes only the first character of the formatted amount text.
            moneyTv_qrPay.setText(spanBuilder.setText(getString(R.string.rmb_s, amount)).absoluteSize(12, 0, 1).build());
            presenter.requestPay(amount);
        }
        // Runs whether the fragment is hidden or shown, so the presenter is told both when the
        // screen appears and when it goes away.
        presenter.startPolling(amount, hidden);
    }

    @Override
    public void onClick(View view) {
        proceedActivity.showScanPay(amount);
    }

    @Override
    public void showPayResult(PayResultBean.DataBean dataBeanX) {
        proceedActivity.showPayResult(dataBeanX);
    }

    @Override
    public void showQrCode(final String content) {
        // The spinner stops as soon as content arrives; encoding is moved off the UI thread to the
        // executor.
        ViewUtils.stopRefreshing(srl_qrPay);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Encodes in black at 180 dp, converted to pixels for this screen.
                final Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(content, ViewUtils.dp2px(180.0F),
                        ContextCompat.getColor(context, android.R.color.black));
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The view may be unbound while encoding runs, so a null view is treated
                        // like a failed encode and only a toast is shown.
                        if (bitmap == null || qrCodeIv_qrPay == null) {
                            ToastUtil.showLong(R.string.encodeQR_failure);
                        } else {
                            qrCodeIv_qrPay.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onRefresh() {
        presenter.requestPay(amount);
    }


    public void setAmount(String amount) {
        this.amount = amount;
    }
}
