/*
 * Hosts the four steps of taking a payment in one container: amount entry, QR code display, code
 * scanning and the result. All four are loaded once as sibling fragments and switched by hiding
 * one and showing another, not by a back stack. The fragments call the show methods here to move
 * between steps, and handleBackPressed walks the same paths backwards. Each show method swaps from
 * whichever listed fragment is visible, so a call made from a step it does not list changes
 * nothing.
 */
package com.RENREVIK.app.cashier.ui.proceed.activity;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BActivity;
import com.RENREVIK.app.cashier.model.bean.PayResultBean;
import com.RENREVIK.app.cashier.model.bean.ScanPayBean;
import com.RENREVIK.app.cashier.presenter.ReceiptPresenter;
import com.RENREVIK.app.cashier.callback.PrintView;
import com.RENREVIK.app.cashier.ui.proceed.fragment.PayResultFragment;
import com.RENREVIK.app.cashier.ui.proceed.fragment.ProceedPayFragment;
import com.RENREVIK.app.cashier.ui.proceed.fragment.QRPayFragment;
import com.RENREVIK.app.cashier.ui.proceed.fragment.ScanPayFragment;

/**
 * Description：收款
 */

public class ProceedActivity extends BActivity<ReceiptPresenter> implements PrintView {

    /**
     * Created in initData and kept for the activity's life; the navigation methods dereference
     * them, so none may run before initData.
     */
    private ProceedPayFragment proceedPayFragment;
    private QRPayFragment qrPayFragment;
    private ScanPayFragment scanPayFragment;
    private PayResultFragment payResultFragment;

    @Override
    protected void initViews() {
        // Injects this activity's members, including its ReceiptPresenter, from the activity
        // component.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_proceed;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initData() {
        proceedPayFragment = new ProceedPayFragment();
        qrPayFragment = new QRPayFragment();
        scanPayFragment = new ScanPayFragment();
        payResultFragment = new PayResultFragment();
        // Loads all four fragments into one container; position 3 names the fourth argument,
        // proceedPayFragment, as the one shown at start.
        loadMultipleRootFragment(R.id.fl_content_proceed, 3, scanPayFragment, qrPayFragment,
                payResultFragment, proceedPayFragment);
    }

    /**
     * Messages and loading state are handled by the fragments; these PrintView callbacks do
     * nothing.
     */
    @Override
    public void showToast(String toast) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void handleBackPressed() {
        // Back moves one step toward amount entry: QR to amount, scan to QR, result to amount.
        // From amount entry it falls through to the default handling.
        if (qrPayFragment.isVisible()) {
            showHideFragment(proceedPayFragment, qrPayFragment);
        } else if (scanPayFragment.isVisible()) {
            showHideFragment(qrPayFragment, scanPayFragment);
        } else if (payResultFragment.isVisible()) {
            showHideFragment(proceedPayFragment, payResultFragment);
        } else {
            super.handleBackPressed();
        }
    }

    /**
     * 跳到二维码收款
     */
    public void showQrPay(String amount) {
        // The amount is set before the switch because the QR fragment reads it in onHiddenChanged
        // as soon as it is shown.
        qrPayFragment.setAmount(amount);
        if (proceedPayFragment.isVisible()) {
            showHideFragment(qrPayFragment, proceedPayFragment);
        } else if (scanPayFragment.isVisible()) {
            showHideFragment(qrPayFragment, scanPayFragment);
        }
    }

    /**
     * 跳到扫码收款
     */
    public void showScanPay(String amount) {
        // Same order as showQrPay: ScanPayFragment renders the amount when it becomes visible, so
        // it must be set first.
        scanPayFragment.setAmount(amount);
        if (proceedPayFragment.isVisible()) {
            showHideFragment(scanPayFragment, proceedPayFragment);
        } else if (qrPayFragment.isVisible()) {
            showHideFragment(scanPayFragment, qrPayFragment);
        }
    }

    /**
     * 跳到收款金额
     */
    public void showProceedPay() {
        if (scanPayFragment.isVisible()) {
            showHideFragment(proceedPayFragment, scanPayFragment);
        } else if (qrPayFragment.isVisible()) {
            showHideFragment(proceedPayFragment, qrPayFragment);
        } else if (payResultFragment.isVisible()) {
            showHideFragment(proceedPayFragment, payResultFragment);
        }
    }

    /**
     * 跳到收款结果
     */
    public void showPayResult(PayResultBean.DataBean dataBeanX) {
        //记载数据
        payResultFragment.showPayResult(dataBeanX);
        //切换
        if (proceedPayFragment.isVisible()) {
            // The result is loaded before the switch, so the screen shows this payment's values
            // when it appears.
            showHideFragment(payResultFragment, proceedPayFragment);
        } else if (scanPayFragment.isVisible()) {
            showHideFragment(payResultFragment, scanPayFragment);
        } else if (qrPayFragment.isVisible()) {
            showHideFragment(payResultFragment, qrPayFragment);
        }
    }

    /**
     * 跳转到支付结果
     */
    public void showPayResult(ScanPayBean.DataBeanX.DataBean dataBeanX) {
        //记载数据
        payResultFragment.showPayResult(dataBeanX);
        //切换
        if (proceedPayFragment.isVisible()) {
            // Scan-side overload; the switching is identical, but PayResultFragment labels this
            // result with payModeNames[1] instead of payModeNames[0].
            showHideFragment(payResultFragment, proceedPayFragment);
        } else if (scanPayFragment.isVisible()) {
            showHideFragment(payResultFragment, scanPayFragment);
        } else if (qrPayFragment.isVisible()) {
            showHideFragment(payResultFragment, qrPayFragment);
        }
    }
}
