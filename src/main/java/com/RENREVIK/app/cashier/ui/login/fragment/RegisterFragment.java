/*
 * Registration screen that collects a phone number, password and SMS code, and enables its
 * register button only when ViewUtils accepts all three. Three text watchers update the field
 * errors, and the phone watcher also moves smsState between 100 and 101 before updateSmsButton and
 * updateRegisterButton repaint the buttons. startCountdown and endCountdown, the QrContract.View2
 * callbacks, run the chronometer whose ticks relabel the SMS button and keep it disabled in state
 * 102. A SlidingLayer holding a WebView shows the registration protocol; it is opened from the
 * protocol text and closed by the title's back button before that button leaves for LoginActivity
 * fragment 0.
 */
package com.RENREVIK.app.cashier.ui.login.fragment;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.callback.QrContract;
import com.RENREVIK.app.cashier.presenter.RegisterPresenter;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ToastUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.ui.login.activity.LoginActivity;
import com.RENREVIK.app.cashier.ui.merchant.activity.AccessPayActivity;
import com.RENREVIK.app.cashier.widget.SlidingLayer;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

/**
 * <p>
 * 注册Fragment
 */
public class RegisterFragment extends BFragment<RegisterPresenter> implements QrContract.View2 {

    @BindView(R.id.title_register)
    TemplateTitle title_register;

    @BindView(R.id.phoneEt_register)
    TextInputEditText phoneEt_register;

    @BindView(R.id.pwdEt_register)
    TextInputEditText pwdEt_register;

    @BindView(R.id.smsEt_register)
    TextInputEditText smsEt_register;

    @BindView(R.id.phoneInputLayout)
    TextInputLayout phoneInputLayout;

    @BindView(R.id.pwdInputLayout)
    TextInputLayout pwdInputLayout;

    @BindView(R.id.smsCodeLayout)
    TextInputLayout smsCodeLayout;

    /**
     * 发送短信验证码
     */
    @BindView(R.id.smsCodeTv_register)
    TextView smsCodeTv_register;

    /**
     * 删除手机号
     */
    @BindView(R.id.deleteIv_register)
    ImageView deleteIv_register;

    /**
     * 显示密码
     */
    @BindView(R.id.eyeCb_register)
    CheckBox eyeCb_register;

    @BindView(R.id.registerBtn_register)
    Button registerBtn_register;

    @BindView(R.id.registerProtocolCb)
    CheckBox registerProtocolCb;

    @BindView(R.id.registerProtocolTv)
    TextView registerProtocolTv;

    @BindView(R.id.chronometer_register)
    Chronometer chronometer_register;

    @BindView(R.id.slideLayer_register)
    SlidingLayer mSlideLayer_register;

    @BindView(R.id.wv_register)
    WebView wv_register;

    /**
     * SMS button state: 100 means disabled because the phone number is invalid, 101 means enabled,
     * and 102 means a countdown is running with the button disabled. Only startCountdown sets 102, and
     * only endCountdown leaves it.
     */
    int smsState = 100;

    /**
     * The first chronometer tick lowers this to 60, so the button counts 60..1. After 61 ticks it
     * reaches 0. endCountdown restores 61 for the next round.
     */
    int countdown = 61;

    @Override
    protected void initViews() {
        // Asks the fragment component to inject this fragment; presenter is used by every listener
        // registered in initData, so injection has to be done before they can fire.
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_register;
    }

    @Override
    protected void initData() {
        // Paints the SMS button once before any typing, so with smsState at 100 it starts disabled
        // and grey.
        updateSmsButton();
        registerProtocolTv.setText(spanBuilder.setText(R.string.register_protocol).foregroundColor(R.color.blue, 8).build());
        // Sliding is switched off; the layer is opened by the protocol text listener and closed by
        // the back button listener below.
        mSlideLayer_register.setSlidingEnabled(false);
        ViewUtils.loadWebPage(wv_register, "http://www.cashier.example/index.php?s=Merchants/merchants/reg_intro_hd");

        title_register.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back first closes an open protocol layer, and only when the layer is already
                // closed does the host switch to fragment 0. The cast requires the host to be a
                // LoginActivity.
                if (mSlideLayer_register.isClosed()) {
                    ((LoginActivity) activity).showFragment(0);
                } else {
                    mSlideLayer_register.closeLayer(true);
                }
            }
        });


        phoneEt_register.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift
                // as text appears or is cleared.
                deleteIv_register.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);

                if (!ViewUtils.isPhoneValid(s)) {
                    phoneInputLayout.setErrorEnabled(true);
                    phoneInputLayout.setError(resources.getString(R.string.input_phone_err));
                    // During a countdown (102) phone edits leave smsState alone; for example,
                    // clearing the number mid-countdown keeps the button disabled, and
                    // endCountdown later chooses 100 or 101 from whatever the field holds then.
                    if (smsState != 102) smsState = 100;
                } else {
                    phoneInputLayout.setErrorEnabled(false);
                    if (smsState != 102) smsState = 101;
                }
                updateSmsButton();
                // Each watcher ends by re-evaluating the register button, so it reflects all three
                // fields after any keystroke.
                updateRegisterButton();
            }
        });

        pwdEt_register.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!ViewUtils.isPasswordValid(s)) {
                    pwdInputLayout.setErrorEnabled(true);
                    pwdInputLayout.setError(resources.getString(R.string.input_pwd_err));
                } else {
                    pwdInputLayout.setErrorEnabled(false);
                }
                updateRegisterButton();
            }
        });

        smsEt_register.addTextChangedListener(new TextWatcher() {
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
                updateRegisterButton();
            }
        });

        smsCodeTv_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever is in the phone field; the button is enabled only in state 101,
                // which the watcher sets just for a number ViewUtils accepts.
                presenter.sendSmsCode(phoneEt_register.getText().toString());
            }
        });

        // Ticks about once per second. At zero the label is not updated and the button stays
        // disabled. Only endCountdown can bring it back to 100 or 101.
        chronometer_register.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                countdown--;
                if (countdown == 0) {
                    // Hands the end of the round to the presenter instead of calling this
                    // fragment's endCountdown directly.
                    presenter.endCountdown();
                } else {
                    // The label shows the seconds left, e.g. 60 on the first tick and 1 on the
                    // sixtieth.
                    smsCodeTv_register.setText(resources.getString(R.string.obtain_code_again, countdown));
                }
            }
        });

        deleteIv_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text triggers the phone watcher, which hides this icon and reruns
                // validation.
                phoneEt_register.setText("");
            }
        });

        eyeCb_register.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The visible-password variation shows the typed characters; unchecking
                    // restores masked password input.
                    pwdEt_register.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    pwdEt_register.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Changing the input type can move the cursor, so it is put back after the last
                // character.
                pwdEt_register.setSelection(pwdEt_register.getText().length());
            }
        });

        registerBtn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registration requires the agreement checkbox; when it is unchecked the user only
                // gets a toast and nothing is sent.
                if (registerProtocolCb.isChecked()) {
                    // The presenter is told to end the SMS countdown before the register request
                    // is issued.
                    presenter.endCountdown();
                    presenter.register(phoneEt_register.getText().toString(), pwdEt_register.getText().toString(), smsEt_register.getText().toString());
                } else {
                    ToastUtil.showLong(R.string.please_read_agreement);
                }
            }
        });

        registerProtocolTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSlideLayer_register.openLayer(true);
            }
        });
    }

    /**
     * 100 and 102 share the disabled grey look and keep the current label, so a countdown label
     * survives repaints; only 101 restores the get_sms_code text with blue colours. Any other
     * value changes nothing.
     */
    private void updateSmsButton() {
        if (smsState == 102 || smsState == 100) {
            smsCodeTv_register.setEnabled(false);
            smsCodeTv_register.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBackground));
            smsCodeTv_register.setTextColor(ContextCompat.getColor(context, R.color.color_txt_gray));
        } else if (smsState == 101) {
            smsCodeTv_register.setEnabled(true);
            smsCodeTv_register.setText(R.string.get_sms_code);
            smsCodeTv_register.setBackgroundColor(ContextCompat.getColor(context, R.color.blue));
            smsCodeTv_register.setTextColor(ContextCompat.getColor(context, R.color.color_txt_white));

        }
    }

    /**
     * 更新注册按钮状态
     */
    private void updateRegisterButton() {
        // All three validators must pass; success also clears every field's error, while failure
        // only disables the button and leaves error text to the individual watchers.
        if (ViewUtils.isPhoneValid(phoneEt_register.getText()) && ViewUtils.isPasswordValid(pwdEt_register.getText()) && ViewUtils.isSmsCodeValid(smsEt_register.getText())) {
            phoneInputLayout.setErrorEnabled(false);
            pwdInputLayout.setErrorEnabled(false);
            smsCodeLayout.setErrorEnabled(false);
            registerBtn_register.setEnabled(true);
            registerBtn_register.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_blue_press));

        } else {
            registerBtn_register.setEnabled(false);
            registerBtn_register.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_blue_normal));
        }
    }


    /**
     * Enters the countdown state. countdown is not reset here, so it relies on being 61 from the
     * start or from the last endCountdown.
     */
    @Override
    public void startCountdown() {
        smsState = 102;
        // The base is reset to now, but the remaining seconds come from the countdown field, not
        // from the base.
        chronometer_register.setBase(SystemClock.elapsedRealtime());
        chronometer_register.start();
        updateSmsButton();
    }

    @Override
    public void endCountdown() {

        // The next state follows the phone field at this moment, so a number edited during the
        // countdown decides between 100 and 101.
        if (ViewUtils.isPhoneValid(phoneEt_register.getText())) {
            smsState = 101;
        } else {
            smsState = 100;
        }
        chronometer_register.stop();
        chronometer_register.setBase(SystemClock.elapsedRealtime());
        updateSmsButton();
        countdown = 61;
    }

    @Override
    public void submit() {
        // Opens AccessPayActivity and finishes the host, so pressing back from there does not
        // return to registration.
        activity.startActivity(new Intent(activity, AccessPayActivity.class));
        activity.finish();
    }

    /**
     * Reports whether the protocol layer is currently open.
     */
    public boolean isSlideOpen() {
        return mSlideLayer_register.isOpened();
    }

    public void openSlide() {
        mSlideLayer_register.closeLayer(true);
    }

    /**
     * Has no effect on this screen.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String msg) {
        // Messages appear as a long Snackbar anchored to the register button rather than as
        // toasts.
        SnackbarUtil.showLong(registerBtn_register, msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is released after the base class has run its own teardown.
        ViewUtils.destroyWebView(wv_register);
    }
}
