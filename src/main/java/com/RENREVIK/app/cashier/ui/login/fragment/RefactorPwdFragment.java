/*
 * Lets the user reset a password by entering a phone number, a new password and an SMS code, each
 * checked through ViewUtils on every edit. The field `smsState` (100 invalid phone, 101 ready, 102
 * counting down) decides whether the SMS button is enabled, and the submit button is enabled only
 * while all three fields are valid. Clicks go to the presenter through `requestSmsCode`,
 * `endCountdown` and `changePassword`. The presenter calls back `startCountdown`, `endCountdown`,
 * `showToast` and `submit` on this view. The chronometer tick lowers `countdownSeconds`, and at
 * zero asks the presenter to end the countdown.
 */
package com.RENREVIK.app.cashier.ui.login.fragment;

import android.os.SystemClock;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.callback.PayCodeContract;
import com.RENREVIK.app.cashier.presenter.ChangePasswordPresenter;
import com.RENREVIK.app.cashier.text.PrefsManager;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.ui.login.activity.LoginActivity;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

public class RefactorPwdFragment extends BFragment<ChangePasswordPresenter> implements PayCodeContract.View2 {
    /**
     * Set by the cast in initData. It is read by the back listener and by submit, so those must
     * not fire before initData has run.
     */
    private LoginActivity loginActivity;

    // 100: phone invalid, 101: sms code can be requested, 102: countdown running
    int smsState = 101;
    /**
     * The first decrement shows 60, so the label counts 60 down to 1. When it reaches 0 the label
     * is left as is and endCountdown is called instead; endCountdown sets it back to 61.
     */
    int countdownSeconds = 61;
    @BindView(R.id.title_refactorPwd)
    TemplateTitle title_refactorPwd;
    @BindView(R.id.phoneInputLayout)
    TextInputLayout phoneInputLayout;
    @BindView(R.id.pwdInputLayout)
    TextInputLayout pwdInputLayout;
    @BindView(R.id.smsCodeLayout)
    TextInputLayout smsCodeLayout;
    @BindView(R.id.phoneEt_refactorPwd)
    TextInputEditText phoneEt_refactorPwd;
    @BindView(R.id.pwdEt_refactorPwd)
    TextInputEditText pwdEt_refactorPwd;
    @BindView(R.id.smsEt_refactorPwd)
    TextInputEditText smsEt_refactorPwd;

    @BindView(R.id.smsCodeTv_refactorPwd)
    TextView smsCodeTv_refactorPwd;
    @BindView(R.id.deleteIv_refactorPwd)
    ImageView deleteIv_refactorPwd;
    @BindView(R.id.eyeCb_refactorPwd)
    CheckBox eyeCb_refactorPwd;
    @BindView(R.id.submitBtn_refactorPwd)
    Button submitBtn_refactorPwd;

    @BindView(R.id.chronometer_refactorPwd)
    Chronometer chronometer_refactorPwd;

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_refactor_pwd;
    }

    @Override
    protected void initData() {
        // The cast throws a ClassCastException if the hosting activity is not a LoginActivity.
        loginActivity= (LoginActivity) activity;
        //设置当前的手机号
        String phone = PrefsManager.getInstance().getPhone();
        phoneEt_refactorPwd.setText(phone);
        // Moves the cursor to the end of the stored phone. The text is set before the phone
        // watcher below is added, so no validation runs here, and updateSmsButton shows the button
        // from the initial state 101.
        phoneEt_refactorPwd.setSelection(phone.length());

        updateSmsButton();

        // Back finishes the whole activity when loginActivity.isRefactorPwd() is true. Otherwise
        // it switches the activity to fragment 1, the same target that submit uses.
        title_refactorPwd.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loginActivity.isRefactorPwd()) {
                    loginActivity.finish();
                } else {
                    loginActivity.showFragment(1);
                }
            }
        });
        phoneEt_refactorPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the clear icon's space in the layout, so the
                // field does not shift as text appears and disappears.
                deleteIv_refactorPwd.setVisibility(TextUtils.isEmpty(s)? View.INVISIBLE : View.VISIBLE);
                // For example, deleting a digit from a valid number makes the state 100 and greys
                // out the SMS button, and typing it back makes it 101 again. During a countdown
                // neither case changes the state.
                if (!ViewUtils.isPhoneValid(s)) {
                    phoneInputLayout.setErrorEnabled(true);
                    phoneInputLayout.setError(resources.getString(R.string.input_phone_err));
                    // While a countdown runs (102), editing the phone does not change the state,
                    // so the SMS button stays disabled until endCountdown ends the countdown.
                    if(smsState!=102)
                        smsState = 100;
                } else {
                    phoneInputLayout.setErrorEnabled(false);
                    if(smsState!= 102)
                        smsState = 101;
                }
                updateSmsButton();
                updateSubmitButton();
            }
        });
        pwdEt_refactorPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only shows or clears the error. Whether submit is enabled is decided again from
                // all three fields in updateSubmitButton.
                if (!ViewUtils.isPasswordValid(s)) {
                    pwdInputLayout.setErrorEnabled(true);
                    pwdInputLayout.setError(resources.getString(R.string.input_pwd_err));
                } else {
                    pwdInputLayout.setErrorEnabled(false);
                }
                updateSubmitButton();
            }
        });
        smsEt_refactorPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!ViewUtils.isSmsCodeValid(s)) {
                    smsCodeLayout.setErrorEnabled(true);
                    smsCodeLayout.setError(resources.getString(R.string.input_code_err));
                } else {
                    smsCodeLayout.setErrorEnabled(false);
                }
                updateSubmitButton();
            }
        });
        // The button is enabled only in state 101, so no second request can be made while a
        // countdown (102) is running.
        smsCodeTv_refactorPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.requestSmsCode(phoneEt_refactorPwd.getText().toString());
            }
        });
        chronometer_refactorPwd.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer collectDateTime) {
                // At zero the label still shows 1 from the previous tick. If endCountdown then
                // picks state 100, updateSmsButton leaves that text in place, because only state
                // 101 resets the label.
                countdownSeconds--;
                if (countdownSeconds == 0) {
                    presenter.endCountdown();
                } else {
                    smsCodeTv_refactorPwd.setText(resources.getString(R.string.obtain_code_again, countdownSeconds));
                }
            }
        });
        deleteIv_refactorPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneEt_refactorPwd.setText("");
            }
        });
        // Switches between visible and masked password input types, then puts the cursor back at
        // the end of the text so typing continues after the last character.
        eyeCb_refactorPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    pwdEt_refactorPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    pwdEt_refactorPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                pwdEt_refactorPwd.setSelection(pwdEt_refactorPwd.getText().length());
            }
        });
        submitBtn_refactorPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makes the same endCountdown call as the countdown does at zero, before the
                // change request is sent.
                presenter.endCountdown();
                presenter.changePassword(phoneEt_refactorPwd.getText().toString(),
                        pwdEt_refactorPwd.getText().toString(),
                        smsEt_refactorPwd.getText().toString());
            }
        });
    }


    /**
     * States 100 and 102 only disable and grey the button without touching its text, so the
     * running countdown label stays readable. Only state 101 restores the label to get_sms_code.
     * Any other value leaves the button as it is.
     */
    private void updateSmsButton() {
        if (smsState == 100||
                smsState == 102) {
            smsCodeTv_refactorPwd.setEnabled(false);
            smsCodeTv_refactorPwd.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBackground));
            smsCodeTv_refactorPwd.setTextColor(ContextCompat.getColor(context, R.color.color_txt_gray));
        } else if (smsState == 101) {
            smsCodeTv_refactorPwd.setEnabled(true);
            smsCodeTv_refactorPwd.setText(R.string.get_sms_code);
            smsCodeTv_refactorPwd.setBackgroundColor(ContextCompat.getColor(context, R.color.blue));
            smsCodeTv_refactorPwd.setTextColor(ContextCompat.getColor(context, R.color.color_txt_white));
        }
    }

    /**
     * Re-reads all three fields rather than trusting the watcher that called it, so an edit to one
     * field can enable or disable submit based on the others. When all are valid, any error still
     * shown on the three layouts is cleared.
     */
    private void updateSubmitButton() {
        if (ViewUtils.isPhoneValid(phoneEt_refactorPwd.getText())
                && ViewUtils.isPasswordValid(pwdEt_refactorPwd.getText())
                && ViewUtils.isSmsCodeValid(smsEt_refactorPwd.getText())) {
            phoneInputLayout.setErrorEnabled(false);
            pwdInputLayout.setErrorEnabled(false);
            smsCodeLayout.setErrorEnabled(false);

            submitBtn_refactorPwd.setEnabled(true);
            submitBtn_refactorPwd.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_blue_press));
        } else {
            submitBtn_refactorPwd.setEnabled(false);
            submitBtn_refactorPwd.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_blue_normal));
        }
    }

    /**
     * Sets state 102 before updating the button, so the button is disabled while counting down.
     * The watchers keep 102 until endCountdown replaces it. The base is reset so the chronometer
     * starts from zero.
     */
    @Override
    public void startCountdown() {
        smsState = 102;
        chronometer_refactorPwd.setBase(SystemClock.elapsedRealtime());
        chronometer_refactorPwd.start();
        updateSmsButton();
    }

    /**
     * The new state comes from the phone as it is now, not as it was when the countdown began. For
     * example, if the field was cleared during the countdown, the state becomes 100 and the button
     * stays disabled.
     */
    @Override
    public void endCountdown() {
        if (ViewUtils.isPhoneValid(phoneEt_refactorPwd.getText())) {
            smsState = 101;
        } else {
            smsState = 100;
        }
        chronometer_refactorPwd.stop();
        chronometer_refactorPwd.setBase(SystemClock.elapsedRealtime());
        updateSmsButton();
        // Reset after stopping, so the next startCountdown counts from 60 again.
        countdownSeconds =61;
    }


    /**
     * Shows a long Snackbar anchored to the submit button, not a Toast.
     */
    @Override
    public void showToast(String string) {
        SnackbarUtil.showLong(submitBtn_refactorPwd, string);
    }

    /**
     * Left empty, so a call from the presenter has no visible effect.
     */
    @Override
    public void hideLoading() {

    }

    /**
     * Returns to fragment 1 in the login activity.
     */
    @Override
    public void submit() {
        loginActivity.showFragment(1);
    }


}
