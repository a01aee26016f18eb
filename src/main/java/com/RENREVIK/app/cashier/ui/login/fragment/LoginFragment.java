/*
 * Runs the phone-and-password login form. Two text watchers check each field through ViewUtils,
 * show or clear that field's error, and call updateLoginButton, which enables the button only when
 * both fields pass. Pressing login shows a blocking progress dialog and hands the raw texts to
 * LoginPresenter. The ShopContract.View2 callbacks then either open MainActivity or
 * AccessPayActivity and finish the host, switch fragments through LoginActivity, or show a message
 * and dismiss the dialog. The register and forgot-password links also go through the presenter
 * instead of switching screens directly.
 */
package com.RENREVIK.app.cashier.ui.login.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.callback.ShopContract;
import com.RENREVIK.app.cashier.presenter.LoginPresenter;
import com.RENREVIK.app.cashier.text.PrefsManager;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.ui.login.activity.LoginActivity;
import com.RENREVIK.app.cashier.ui.main.activity.MainActivity;
import com.RENREVIK.app.cashier.ui.merchant.activity.AccessPayActivity;

public class LoginFragment extends BFragment<LoginPresenter>
        implements ShopContract.View2 {
    @BindView(R.id.phoneInputLayout)
    TextInputLayout phoneInputLayout;
    @BindView(R.id.pwdInputLayout)
    TextInputLayout pwdInputLayout;
    @BindView(R.id.phoneEt_login)
    TextInputEditText phoneEt_login;
    @BindView(R.id.pwdEt_login)
    TextInputEditText pwdEt_login;
    @BindView(R.id.deleteIv_login)
    ImageView deleteIv_login;
    @BindView(R.id.eyeIv_login)
    ImageView eyeIv_login;
    @BindView(R.id.loginBtn_login)
    Button loginBtn_login;
    @BindView(R.id.registerTv_login)
    TextView registerTv_login;
    @BindView(R.id.forgetPwdTv_login)
    TextView forgetPwdTv_login;

    /**
     * False means the password is masked; the eye icon flips it after each input type change.
     */
    private boolean passwordVisible;
    /**
     * Created on each login click and dismissed by showToast and onPause; if show throws, the
     * field keeps its previous value, which is null on first use.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_login;
    }

    @Override
    protected void initData() {
        // The button starts disabled; only updateLoginButton, run by both watchers, turns it on.
        loginBtn_login.setEnabled(false);
        phoneEt_login.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE keeps the icon's space in the layout while the field is empty.
                deleteIv_login.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
                if (!ViewUtils.isPhoneValid(s)) {
                    phoneInputLayout.setError(resources.getString(R.string.input_phone_err));
                } else {
                    // Turning error mode off also removes any error text set earlier.
                    phoneInputLayout.setErrorEnabled(false);
                }
                updateLoginButton();
            }
        });

        pwdEt_login.addTextChangedListener(new TextWatcher() {
                                               @Override
                                               public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                               }

                                               @Override
                                               public void onTextChanged(CharSequence s, int start, int before, int count) {

                                               }

                                               @Override
                                               public void afterTextChanged(Editable s) {
                                                   if (!ViewUtils.isPasswordValid(s)) {
                                                       pwdInputLayout.setError(resources.getString(R.string.input_pwd_err));
                                                   } else {
                                                       pwdInputLayout.setErrorEnabled(false);
                                                   }
                                                   updateLoginButton();
                                               }
                                           }
        );

        deleteIv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the phone watcher, so the icon, the error and the button
                // state are all recomputed.
                phoneEt_login.setText("");
            }
        });

        eyeIv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!passwordVisible) {
                    eyeIv_login.setImageResource(R.mipmap.ic_eye_check);
                    // VISIBLE_PASSWORD shows the characters in plain text; the PASSWORD variation
                    // below masks them.
                    pwdEt_login.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    eyeIv_login.setImageResource(R.mipmap.ic_eye_uncheck);
                    pwdEt_login.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                passwordVisible = !passwordVisible;
                // Changing the input type can move the cursor, so it is put back at the end of the
                // text.
                pwdEt_login.setSelection(pwdEt_login.getText().length());
            }
        });

        loginBtn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The dialog is indeterminate and not cancelable, so the user cannot dismiss
                    // it; if it fails to show, the error is only logged and the login request
                    // still goes out.
                    progressDialog = ProgressDialog.show(activity, "", "正在登录", true, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Both fields are sent exactly as typed, with no trimming here.
                presenter.login(phoneEt_login.getText().toString(), pwdEt_login.getText().toString());
            }
        });

        // Both links call the presenter instead of changing fragments in this class.
        registerTv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.refreshView();
            }
        });

        forgetPwdTv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showHome();
            }
        });

        // Prefilling the saved phone fires the phone watcher, so validation and the button state
        // reflect it at once; getPhone must return non-null for length().
        String phone = PrefsManager.getInstance().getPhone();
        phoneEt_login.setText(phone);
        phoneEt_login.setSelection(phone.length());
    }

    private void updateLoginButton() {
        // Example: a valid phone with an invalid password takes the else branch, so the button
        // stays disabled and the password error set by its watcher stays in place.
        if (ViewUtils.isPasswordValid(pwdEt_login.getText()) && ViewUtils.isPhoneValid(phoneEt_login.getText())) {
            phoneInputLayout.setErrorEnabled(false);
            pwdInputLayout.setErrorEnabled(false);
            loginBtn_login.setEnabled(true);
            loginBtn_login.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_blue_press));
        } else {
            loginBtn_login.setEnabled(false);
            loginBtn_login.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_blue_normal));
        }
    }

    /**
     * Assumes the host is LoginActivity; any other host makes the cast throw ClassCastException.
     */
    @Override
    public void refresh() {
        ((LoginActivity) activity).showLoginFragment();
    }

    @Override
    public void showRefactorPwd() {
        ((LoginActivity) activity).showRefactorPwdFragment();
    }

    @Override
    public void openAccessPay(String s) {
        // The presenter's string travels as the audit_result extra, and the host is finished so
        // back does not return to the login screen.
        startActivity(new Intent(activity, AccessPayActivity.class).putExtra("audit_result", s));
        activity.finish();
    }

    @Override
    public void submit() {
        // Finishing the host keeps the login screen off the back stack after a successful login.
        startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    @Override
    public void showToast(String tip) {
        // Because this also dismisses the progress dialog, any message shown here ends the
        // blocking login wait.
        SnackbarUtil.showLong(loginBtn_login, tip);
        ViewUtils.dismissDialog(progressDialog);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onPause() {
        // The dialog is dismissed before super.onPause so it does not outlive the visible fragment
        // when the user leaves the screen.
        ViewUtils.dismissDialog(progressDialog);
        super.onPause();
    }
}
