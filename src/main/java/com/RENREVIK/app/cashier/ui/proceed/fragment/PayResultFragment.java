/*
 * Shows the outcome of a completed payment. The activity pushes a QR-side or a scan-side result
 * bean into one of two showPayResult overloads, and both fill the same bound rows with amount,
 * time, method and the remark as trade number. Both overloads mark the payment as successful; they
 * differ only in which payModeNames entry follows the wallet name. The title's back button returns
 * the flow to amount entry.
 */
package com.RENREVIK.app.cashier.ui.proceed.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.model.bean.PayResultBean;
import com.RENREVIK.app.cashier.model.bean.ScanPayBean;
import com.RENREVIK.app.cashier.presenter.ScanPresenter;
import com.RENREVIK.app.cashier.callback.MessageView;
import com.RENREVIK.app.cashier.text.AppConstants;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.ui.proceed.activity.ProceedActivity;
import com.RENREVIK.app.cashier.widget.LineControllerView;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

/**
 * Description：支付结果
 */

public class PayResultFragment extends BFragment<ScanPresenter> implements MessageView {
    /**
     * These views are assigned by PayResultFragment_ViewBinding and set back to null on unbind.
     */
    @BindView(R.id.title_payResult)
    TemplateTitle title_payResult;
    @BindView(R.id.paymentIv_payResult)
    ImageView paymentIv_payResult;
    @BindView(R.id.paymentTv_payResult)
    TextView paymentTv_payResult;            //缴费成功
    @BindView(R.id.moneyLcv_payResult)
    LineControllerView moneyLcv_payResult;
    @BindView(R.id.dateLcv_payResult)
    LineControllerView dateLcv_payResult;
    @BindView(R.id.payMethodLcv_payResult)
    LineControllerView payMethodLcv_payResult;
    @BindView(R.id.tradeNumLcv_payResult)
    LineControllerView tradeNumLcv_payResult;

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_pay_result;
    }

    @Override
    protected void initData() {
        // Back leads to amount entry, which matches the activity's own back handling from this
        // screen.
        title_payResult.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ProceedActivity) activity).showProceedPay();
            }
        });
    }

    @Override
    public void showToast(String toast) {
        SnackbarUtil.showLong(title_payResult, toast);
    }

    @Override
    public void hideLoading() {

    }

    /**
     * 显示支付结果
     */
    public void showPayResult(PayResultBean.DataBean dataBeanX) {

        // The price string is displayed as received, without formatting here.
        moneyLcv_payResult.setContent(dataBeanX.getPrice());
        paymentTv_payResult.setText(R.string.payment_success);
        paymentIv_payResult.setVisibility(View.VISIBLE);
        // paystyle_id must be a 1-based numeric string: "2" selects walletNames[1], joined with a
        // dash to payModeNames[0]. A non-numeric value throws NumberFormatException, and one
        // outside 1 to walletNames.length throws ArrayIndexOutOfBoundsException.
        payMethodLcv_payResult.setContent(AppConstants.walletNames[Integer.parseInt(
                dataBeanX.getPaystyle_id()) - 1] + "-" + AppConstants.payModeNames[0]);
        // paytime is taken as seconds and multiplied by 1000 into milliseconds for the formatter,
        // so 1500000000 becomes 1500000000000; a non-numeric value throws NumberFormatException.
        dateLcv_payResult.setContent(ViewUtils.formatDate("yyyy-MM-dd HH:mm:ss",
                Long.parseLong(dataBeanX.getPaytime()) * 1000));
        tradeNumLcv_payResult.setContent(dataBeanX.getRemark());

    }

    /**
     * 显示扫码支付结果
     */
    public void showPayResult(ScanPayBean.DataBeanX.DataBean dataBeanX) {
        moneyLcv_payResult.setContent(dataBeanX.getPrice());
        paymentTv_payResult.setText(R.string.payment_success);
        paymentIv_payResult.setVisibility(View.VISIBLE);
        // Same wallet lookup and limits as the other overload, but the scan path is labelled with
        // payModeNames[1].
        payMethodLcv_payResult.setContent(AppConstants.walletNames[Integer.parseInt(
                dataBeanX.getPaystyle_id()) - 1] + "-" + AppConstants.payModeNames[1]);
        dateLcv_payResult.setContent(ViewUtils.formatDate("yyyy-MM-dd HH:mm:ss",
                Long.parseLong(dataBeanX.getPaytime()) * 1000));
        tradeNumLcv_payResult.setContent(dataBeanX.getRemark());
    }
}
