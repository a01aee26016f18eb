/*
 * Collects the payment amount through an on-screen KeyboardView instead of the system input
 * method, then hands a positive amount to the activity's QR step. Character keys arrive through
 * onText and are inserted at the cursor. Delete, clear and confirm arrive as key codes in
 * onRelease, and every text change passes through ViewUtils.formatMoneyInput via the TextWatcher.
 */
package com.RENREVIK.app.cashier.ui.proceed.fragment;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.presenter.VerifyPresenter;
import com.RENREVIK.app.cashier.callback.AccountView;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.ui.proceed.activity.ProceedActivity;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

/**
 * Description：收款金额输入
 */

public class ProceedPayFragment extends BFragment<VerifyPresenter> implements
        KeyboardView.OnKeyboardActionListener, TextWatcher, AccountView {
    @BindView(R.id.title_proceedPay)
    TemplateTitle title_proceedPay;
    @BindView(R.id.moneyEt_proceedPay)
    EditText moneyEt_proceedPay;
    @BindView(R.id.keyboard_proceedPay)
    KeyboardView keyboard_proceedPay;

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_proceed_pay;
    }

    @Override
    protected void initData() {

        title_proceedPay.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBackground));
        // Keys come from the keyboard XML; previews are off, and this fragment receives every key
        // event.
        Keyboard keyBoard = new Keyboard(activity, R.xml.keyboard);
        keyboard_proceedPay.setKeyboard(keyBoard);
        keyboard_proceedPay.setEnabled(true);
        keyboard_proceedPay.setPreviewEnabled(false);
        keyboard_proceedPay.setOnKeyboardActionListener(this);

        moneyEt_proceedPay.addTextChangedListener(this);
        // The field keeps focus so it has a cursor to insert at, while the system soft keyboard is
        // hidden because the custom one replaces it.
        moneyEt_proceedPay.requestFocus();
        ViewUtils.hideSoftInput(activity, moneyEt_proceedPay);
    }

    @Override
    public void showToast(String toast) {
        SnackbarUtil.showLong(title_proceedPay, toast);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Formatting runs on every change, including inserts made by onText and deletions made in
        // handleKey.
        ViewUtils.formatMoneyInput(s, moneyEt_proceedPay);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onPress(int primaryCode) {

    }

    @Override
    public void onRelease(int primaryCode) {
        // Keys are acted on at release; the null check skips events that arrive after the views
        // were unbound.
        if (moneyEt_proceedPay != null)
            handleKey(primaryCode);
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {

    }

    private void handleKey(int key) {
        Editable text = moneyEt_proceedPay.getText();
        int selection_start = moneyEt_proceedPay.getSelectionStart();
        // Delete removes the character left of the cursor; nothing happens when the cursor is at 0
        // or the text is empty.
        if (key == Keyboard.KEYCODE_DELETE && !TextUtils.isEmpty(text) && selection_start > 0) {
            text.delete(selection_start - 1, selection_start);
        }
        // 100: clear key
        if (key == 100 && !TextUtils.isEmpty(text)) {
            text.clear();
        }

        // 200: confirm key
        if (key == 200) {
            // Confirm passes the text on only if it parses to more than zero, so "0" or "0.00"
            // shows the prompt instead; text that Double cannot parse throws
            // NumberFormatException.
            if (!TextUtils.isEmpty(text) && Double.parseDouble(String.valueOf(text)) > 0) {
                ((ProceedActivity) activity).showQrPay(text.toString());
            } else {
                showToast(getString(R.string.input_money));
            }
        }
    }

    @Override
    public void onText(CharSequence text) {
        // Inserts at the cursor rather than appending, so mid-string edits work; formatting then
        // follows through onTextChanged.
        int selection_start = moneyEt_proceedPay.getSelectionStart();
        Editable editable = moneyEt_proceedPay.getText();
        editable.insert(selection_start, text);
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
}
