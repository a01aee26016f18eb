/*
 * Connects a ScanPayFragment's four view fields to views in a layout and releases them again: the
 * constructor looks each one up by id in source, and unbind nulls them, after which this binding
 * cannot be reused.
 */
package com.RENREVIK.app.cashier.ui.proceed.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

public class ScanPayFragment_ViewBinding implements Unbinder {
    private ScanPayFragment target;

    public ScanPayFragment_ViewBinding(ScanPayFragment target, View source) {
        this.target = target;

        // Each lookup requires the id to exist and the view to match the given class; the quoted
        // field text names the field in the error when it does not.
        target.zxingView_scanPay = Utils.findRequiredViewAsType(source, R.id.zxingView_scanPay, "field 'zxingView_scanPay'", ZXingView.class);
        target.moneyTv_scanPay = Utils.findRequiredViewAsType(source, R.id.moneyTv_scanPay, "field 'moneyTv_scanPay'", TextView.class);
        target.switch2QrTv_scanPay = Utils.findRequiredViewAsType(source, R.id.switch2QrTv_scanPay, "field 'switch2QrTv_scanPay'", TextView.class);
        target.title_scanPay = Utils.findRequiredViewAsType(source, R.id.title_scanPay, "field 'title_scanPay'", TemplateTitle.class);
    }

    @Override
    public void unbind() {
        ScanPayFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.zxingView_scanPay = null;
        target.moneyTv_scanPay = null;
        target.switch2QrTv_scanPay = null;
        target.title_scanPay = null;
    }
}
