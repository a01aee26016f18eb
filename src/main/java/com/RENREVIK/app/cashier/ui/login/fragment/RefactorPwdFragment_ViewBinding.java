/*
 * Fills the fragment's twelve view fields from the inflated layout when it is constructed, and
 * nulls the same fields again in unbind. Each field is looked up by its layout id and checked
 * against the declared view type.
 */
package com.RENREVIK.app.cashier.ui.login.fragment;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

public class RefactorPwdFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment. It is null once unbind has run.
   */
  private RefactorPwdFragment target;

  /**
   * Each lookup throws if the id is absent from `source` or the view is of another type. The
   * quoted field name is used in that error message.
   */
  public RefactorPwdFragment_ViewBinding(RefactorPwdFragment target, View source) {
    this.target = target;

    target.title_refactorPwd = Utils.findRequiredViewAsType(source, R.id.title_refactorPwd, "field 'title_refactorPwd'", TemplateTitle.class);
    target.phoneInputLayout = Utils.findRequiredViewAsType(source, R.id.phoneInputLayout, "field 'phoneInputLayout'", TextInputLayout.class);
    target.pwdInputLayout = Utils.findRequiredViewAsType(source, R.id.pwdInputLayout, "field 'pwdInputLayout'", TextInputLayout.class);
    target.smsCodeLayout = Utils.findRequiredViewAsType(source, R.id.smsCodeLayout, "field 'smsCodeLayout'", TextInputLayout.class);
    target.phoneEt_refactorPwd = Utils.findRequiredViewAsType(source, R.id.phoneEt_refactorPwd, "field 'phoneEt_refactorPwd'", TextInputEditText.class);
    target.pwdEt_refactorPwd = Utils.findRequiredViewAsType(source, R.id.pwdEt_refactorPwd, "field 'pwdEt_refactorPwd'", TextInputEditText.class);
    target.smsEt_refactorPwd = Utils.findRequiredViewAsType(source, R.id.smsEt_refactorPwd, "field 'smsEt_refactorPwd'", TextInputEditText.class);
    target.smsCodeTv_refactorPwd = Utils.findRequiredViewAsType(source, R.id.smsCodeTv_refactorPwd, "field 'smsCodeTv_refactorPwd'", TextView.class);
    target.deleteIv_refactorPwd = Utils.findRequiredViewAsType(source, R.id.deleteIv_refactorPwd, "field 'deleteIv_refactorPwd'", ImageView.class);
    target.eyeCb_refactorPwd = Utils.findRequiredViewAsType(source, R.id.eyeCb_refactorPwd, "field 'eyeCb_refactorPwd'", CheckBox.class);
    target.submitBtn_refactorPwd = Utils.findRequiredViewAsType(source, R.id.submitBtn_refactorPwd, "field 'submitBtn_refactorPwd'", Button.class);
    target.chronometer_refactorPwd = Utils.findRequiredViewAsType(source, R.id.chronometer_refactorPwd, "field 'chronometer_refactorPwd'", Chronometer.class);
  }

  /**
   * A second call throws IllegalStateException because `target` is already null. Clearing the
   * fields releases the views, so any listener that runs afterwards and touches them would hit
   * null.
   */
  @Override
  public void unbind() {
    RefactorPwdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_refactorPwd = null;
    target.phoneInputLayout = null;
    target.pwdInputLayout = null;
    target.smsCodeLayout = null;
    target.phoneEt_refactorPwd = null;
    target.pwdEt_refactorPwd = null;
    target.smsEt_refactorPwd = null;
    target.smsCodeTv_refactorPwd = null;
    target.deleteIv_refactorPwd = null;
    target.eyeCb_refactorPwd = null;
    target.submitBtn_refactorPwd = null;
    target.chronometer_refactorPwd = null;
  }
}
