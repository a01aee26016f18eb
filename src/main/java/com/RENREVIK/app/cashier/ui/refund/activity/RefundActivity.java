/*
 * Refunds a bill in one of two modes picked by the cash_refund extra: a cash refund typed on an
 * on-screen KeyboardView and confirmed by its confirm key, or a return confirmed by a visible
 * button. Both paths run checkAmount, which compares the entered amount with the bill price and
 * opens a confirmation popup whose confirm action sends the request through the presenter.
 * showResult and showRefundFailed then close the popup and reset the in-flight flag.
 */
package com.RENREVIK.app.cashier.ui.refund.activity;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BActivity;
import com.RENREVIK.app.cashier.callback.ReceiptContract;
import com.RENREVIK.app.cashier.presenter.InfoPresenter;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ToastUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.model.bean.BaseBean;
import com.RENREVIK.app.cashier.model.bean.MerchantBillDetailBean;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

/**
 * 退款/退货界面
 */

public class RefundActivity extends BActivity<InfoPresenter> implements KeyboardView.OnKeyboardActionListener,
                                                                       TextWatcher,
                                                                       ReceiptContract.View2 {

    @BindView(R.id.title_refund)
    TemplateTitle     title_refund;
    @BindView(R.id.refundBtn_refund)
    Button            refundBtn_refund;
    @BindView(R.id.moneyEt_refund)
    EditText          moneyEt_refund;
    @BindView(R.id.dealMoneyTv_refund)
    TextView          dealMoneyTv_refund;
    @BindView(R.id.keyboard_refund)
    KeyboardView      keyboard_refund;
    private TextView      confirmMoneyTv;
    private PopupWindow   confirmPopup;

    /**
     * Set when a refund request is sent and cleared in showResult and showRefundFailed. It blocks a
     * second submit while one is in flight.
     */
    private boolean submitting;
    /**
     * True for a cash refund (the default when the extra is missing), false for a return; it picks
     * the title, the visible controls, the popup text and the type code sent, "1" or "2".
     */
    private boolean           cashRefund;

    /**
     * Bill being refunded, read from the intent; its price caps the refund amount and its remark
     * is sent with the request.
     */
    private MerchantBillDetailBean.DataBean billData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund;
    }

    @Override
    protected void initViews() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        // The intent_data extra must be present, because billData is dereferenced right below
        // through getPrice.
        billData = intent.getParcelableExtra("intent_data");
        cashRefund = intent.getBooleanExtra("cash_refund", true);

        title_refund.setTitleText(cashRefund ? R.string.cash_refund : R.string.return_back);
        // Only one confirm control is shown: in cash mode the keyboard and its confirm key replace
        // the refund button, in return mode the button is shown and the keyboard hidden.
        refundBtn_refund.setVisibility(cashRefund ? View.INVISIBLE : View.VISIBLE);
        keyboard_refund.setVisibility(cashRefund ? View.VISIBLE : View.INVISIBLE);
        // The field starts at the full bill price, so confirming without editing requests a full
        // refund.
        moneyEt_refund.setText(billData.getPrice());
        dealMoneyTv_refund.setText(spanBuilder.setText(getString(R.string.merchant_deal_amount_s,billData.getPrice()))
                                              .foregroundColor(R.color.blue, 4)
                                              .absoluteSize(24, 6)
                                              .build());

        initKeyboard();
        initConfirmPopup();
    }

    private void initKeyboard() {
        Keyboard keyboard = new Keyboard(this, R.xml.keyboard_refund);
        keyboard_refund.setKeyboard(keyboard);
        keyboard_refund.setEnabled(true);
        keyboard_refund.setPreviewEnabled(false);
        keyboard_refund.setOnKeyboardActionListener(this);
        moneyEt_refund.addTextChangedListener(this);
        moneyEt_refund.requestFocus();
        ViewUtils.hideSoftInput(this, moneyEt_refund);
    }

    private void initConfirmPopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_confirm_refund_pw, null);
        confirmMoneyTv = (TextView) contentView.findViewById(R.id.moneyTv_refundPw);
        TextView infoTv_refundPw = (TextView) contentView.findViewById(R.id.infoTv_refundPw);
        infoTv_refundPw.setText(cashRefund ? R.string.info2_confirm_refund : R.string.info3_confirm_refund);

        contentView.findViewById(R.id.bgView_refundPw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.dismissPopupWindow(confirmPopup);
            }
        });
        contentView.findViewById(R.id.cancelTv_refundPw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.dismissPopupWindow(confirmPopup);
            }
        });
        contentView.findViewById(R.id.confirmTv_refundPw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(confirmMoneyTv.getText())) {
                    showToast("请输入退款金额");
                } else {
                    if (!submitting) {

                        submitting = true;
                        // The amount sent is the current EditText text, not the confirmMoneyTv
                        // text, so it is read again at confirm time.
                        presenter.submitInfo(cashRefund ? "1" : "2",billData.getRemark(),moneyEt_refund.getText().toString());
                    }
                }
            }
        });

        confirmPopup = ViewUtils.createPopupWindow(this, contentView);
    }

    @Override
    public void showToast(String msg) {
        SnackbarUtil.showLong(title_refund,msg);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, including those made by handleKeyInput and onText.
        ViewUtils.formatMoneyInput(s, moneyEt_refund);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onPress(int i) {

    }

    /**
     * Keys are acted on at release, since onKey is left empty; the null check covers releases
     * after the view fields have been cleared by unbinding.
     */
    @Override
    public void onRelease(int i) {
        if (moneyEt_refund != null) {
            handleKeyInput(i);
        }
    }

    private void handleKeyInput(int i) {
        Editable editable = moneyEt_refund.getText();
        int cusor = moneyEt_refund.getSelectionStart();

        // The codes are checked in separate ifs, but each key carries one code, so at most one
        // branch runs; delete removes the single character before the cursor and does nothing at
        // position 0.
        if (i == Keyboard.KEYCODE_DELETE) {//删除
            if (!TextUtils.isEmpty(editable) && cusor > 0) {
                editable.delete(cusor - 1, cusor);
            }
        }
        if (i == 100) {//清空
            if (!TextUtils.isEmpty(editable))
                editable.clear();
        }
        if (i == 200) {//确定
            checkAmount(editable);
        }
    }

    private void checkAmount(Editable editable) {
        // The !(x > 0.0) form rejects zero, negatives and NaN alike, so "0" or "0.00" shows the
        // input_money message.
        if (TextUtils.isEmpty(editable) || !(Double.parseDouble(String.valueOf(editable)) > 0.0)) {
            showToast(getString(R.string.input_money));
        } else {
            String price = billData.getPrice();
            // The amount may equal the price but not exceed it: price "50.00" accepts "30" and
            // "50" and rejects "60"; an empty price rejects every amount.
            if (!TextUtils.isEmpty(price) && Double.parseDouble(price) >= Double.parseDouble(editable.toString())) {
                confirmMoneyTv.setText(spanBuilder.setText(getString(R.string.rmb_s,moneyEt_refund.getText().toString()))
                                                  .absoluteSize(12, 0, 1)
                                                  .build());
                ViewUtils.showPopupAtLocation(this, confirmPopup, moneyEt_refund, Gravity.CENTER);
            } else {
                showToast(getString(R.string.refund_money_err));
            }
        }
    }

    @OnClick(R.id.refundBtn_refund)
    public void returnBack() {
        checkAmount(moneyEt_refund.getText());
    }

    @Override
    public void onKey(int i, int[] ints) {


    }

    /**
     * Keys that output text arrive here and are inserted at the cursor; this is the only path that
     * adds characters, since handleKeyInput only deletes, clears or confirms.
     */
    @Override
    public void onText(CharSequence charSequence) {
        int cursor = moneyEt_refund.getSelectionStart();
        moneyEt_refund.getText().insert(cursor, charSequence);
    }

    @Override
    public void swipeLeft() {

    }

    @Override
    public void swipeRight() {

    }

    @Override
    public void swipeDown() {

    }

    @Override
    public void swipeUp() {

    }



    @Override
    public void showResult(BaseBean data) {
        // Cleared first so a later tap can resubmit whatever the outcome.
        submitting = false;
        ViewUtils.dismissPopupWindow(confirmPopup);
        ToastUtil.showShort(getString(R.string.refund) + data.getMsg());
        // Only the code "success" closes the screen, with a fade; any other code leaves it open
        // with the message shown so the user can try again.
        if ("success".equals(data.getCode())) {
            finish();
            overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
        }
    }

    @Override
    public void showRefundFailed() {
        // Same reset as showResult, so a failed request does not leave submitting stuck at true.
        submitting = false;
        ViewUtils.dismissPopupWindow(confirmPopup);
        showToast("退款失败,请稍候再试");
    }
}
