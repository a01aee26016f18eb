/*
 * Wires LoginFragment's nine view fields from the inflated layout and releases them again.
 */
package com.RENREVIK.app.cashier.ui.login.fragment;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Must run after the layout is inflated, because source is searched for every id.
   */
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so a layout missing any of these ids cannot bind.
    target.phoneInputLayout = Utils.findRequiredViewAsType(source, R.id.phoneInputLayout, "field 'phoneInputLayout'", TextInputLayout.class);
    target.pwdInputLayout = Utils.findRequiredViewAsType(source, R.id.pwdInputLayout, "field 'pwdInputLayout'", TextInputLayout.class);
    target.phoneEt_login = Utils.findRequiredViewAsType(source, R.id.phoneEt_login, "field 'phoneEt_login'", TextInputEditText.class);
    target.pwdEt_login = Utils.findRequiredViewAsType(source, R.id.pwdEt_login, "field 'pwdEt_login'", TextInputEditText.class);
    target.deleteIv_login = Utils.findRequiredViewAsType(source, R.id.deleteIv_login, "field 'deleteIv_login'", ImageView.class);
    target.eyeIv_login = Utils.findRequiredViewAsType(source, R.id.eyeIv_login, "field 'eyeIv_login'", ImageView.class);
    target.loginBtn_login = Utils.findRequiredViewAsType(source, R.id.loginBtn_login, "field 'loginBtn_login'", Button.class);
    target.registerTv_login = Utils.findRequiredViewAsType(source, R.id.registerTv_login, "field 'registerTv_login'", TextView.class);
    target.forgetPwdTv_login = Utils.findRequiredViewAsType(source, R.id.forgetPwdTv_login, "field 'forgetPwdTv_login'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // unbind works only once: target is cleared first, so a repeat call throws instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the fragment's references to the destroyed view hierarchy;
    // fragment code that touches these fields after unbind gets null.
    target.phoneInputLayout = null;
    target.pwdInputLayout = null;
    target.phoneEt_login = null;
    target.pwdEt_login = null;
    target.deleteIv_login = null;
    target.eyeIv_login = null;
    target.loginBtn_login = null;
    target.registerTv_login = null;
    target.forgetPwdTv_login = null;
  }
}
