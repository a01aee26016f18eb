/*
 * ButterKnife binding for RegisterFragment: the constructor finds the view for each of the
 * fragment's sixteen @BindView fields in the inflated layout and assigns it, and unbind later sets
 * those same fields to null. The two steps must run in that order, and unbind works only once per
 * binding object.
 */
package com.RENREVIK.app.cashier.ui.login.fragment;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.SlidingLayer;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

public class RegisterFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private RegisterFragment target;

    /**
     * source is the view searched by id for each field.
     */
    public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found in source or the view is not of the
        // given class; the quoted field description goes into that error message.
        target.title_register = Utils.findRequiredViewAsType(source, R.id.title_register, "field 'title_register'", TemplateTitle.class);

        target.phoneInputLayout = Utils.findRequiredViewAsType(source, R.id.phoneInputLayout, "field 'phoneInputLayout'", TextInputLayout.class);

        target.pwdInputLayout = Utils.findRequiredViewAsType(source, R.id.pwdInputLayout, "field 'pwdInputLayout'", TextInputLayout.class);

        target.smsCodeLayout = Utils.findRequiredViewAsType(source, R.id.smsCodeLayout, "field 'smsCodeLayout'", TextInputLayout.class);

        target.phoneEt_register = Utils.findRequiredViewAsType(source, R.id.phoneEt_register, "field 'phoneEt_register'", TextInputEditText.class);

        target.pwdEt_register = Utils.findRequiredViewAsType(source, R.id.pwdEt_register, "field 'pwdEt_register'", TextInputEditText.class);

        target.smsEt_register = Utils.findRequiredViewAsType(source, R.id.smsEt_register, "field 'smsEt_register'", TextInputEditText.class);

        target.smsCodeTv_register = Utils.findRequiredViewAsType(source, R.id.smsCodeTv_register, "field 'smsCodeTv_register'", TextView.class);

        target.deleteIv_register = Utils.findRequiredViewAsType(source, R.id.deleteIv_register, "field 'deleteIv_register'", ImageView.class);

        target.eyeCb_register = Utils.findRequiredViewAsType(source, R.id.eyeCb_register, "field 'eyeCb_register'", CheckBox.class);

        target.registerBtn_register = Utils.findRequiredViewAsType(source, R.id.registerBtn_register, "field 'registerBtn_register'", Button.class);

        target.registerProtocolCb = Utils.findRequiredViewAsType(source, R.id.registerProtocolCb, "field 'registerProtocolCb'", CheckBox.class);

        target.registerProtocolTv = Utils.findRequiredViewAsType(source, R.id.registerProtocolTv, "field 'registerProtocolTv'", TextView.class);

        target.chronometer_register = Utils.findRequiredViewAsType(source, R.id.chronometer_register, "field 'chronometer_register'", Chronometer.class);

        // This field's name differs from its id, slideLayer_register; the description names the
        // Java field, so a failure points at that member.
        target.mSlideLayer_register = Utils.findRequiredViewAsType(source, R.id.slideLayer_register, "field 'mSlideLayer_register'", SlidingLayer.class);

        target.wv_register = Utils.findRequiredViewAsType(source, R.id.wv_register, "field 'wv_register'", WebView.class);
    }

    @Override
    public void unbind() {
        RegisterFragment target = this.target;
        // Calling unbind a second time throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first, so after this call the binding itself no longer
        // holds the fragment.
        this.target = null;

        // Every bound view field is cleared, so the fragment stops holding its views, and any code
        // reading them after unbind sees null.
        target.title_register = null;
        target.phoneInputLayout = null;
        target.pwdInputLayout = null;
        target.smsCodeLayout = null;
        target.phoneEt_register = null;
        target.pwdEt_register = null;
        target.smsEt_register = null;
        target.smsCodeTv_register = null;
        target.deleteIv_register = null;
        target.eyeCb_register = null;
        target.registerBtn_register = null;
        target.registerProtocolCb = null;
        target.registerProtocolTv = null;
        target.chronometer_register = null;
        target.mSlideLayer_register = null;
        target.wv_register = null;
    }
}
