/*
 * Binds RefundActivity's five view fields from a layout and routes clicks on the refund button to
 * returnBack; unbind clears the fields and detaches that click listener, and a second unbind
 * throws IllegalStateException.
 */
package com.RENREVIK.app.cashier.ui.refund.activity;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

public class RefundActivity_ViewBinding implements Unbinder {
    private RefundActivity target;

    /**
     * Kept only so unbind can remove the click listener it installs; the other views need no such
     * cleanup.
     */
    private View refundBtnView;

    public RefundActivity_ViewBinding(final RefundActivity target, View source) {
        this.target = target;

        target.title_refund = Utils.findRequiredViewAsType(source, R.id.title_refund, "field 'title_refund'", TemplateTitle.class);
        // The button is found as a plain View first and then cast, so the same reference can be
        // stored in refundBtnView and given the listener.
        View view = Utils.findRequiredView(source, R.id.refundBtn_refund, "field 'refundBtn_refund' and method 'returnBack'");
        target.refundBtn_refund = Utils.castView(view, R.id.refundBtn_refund, "field 'refundBtn_refund'", Button.class);
        refundBtnView = view;
        // DebouncingOnClickListener forwards clicks to returnBack and ignores repeat clicks that
        // arrive within the same frame.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.returnBack();
            }
        });
        target.moneyEt_refund = Utils.findRequiredViewAsType(source, R.id.moneyEt_refund, "field 'moneyEt_refund'", EditText.class);
        target.dealMoneyTv_refund = Utils.findRequiredViewAsType(source, R.id.dealMoneyTv_refund, "field 'dealMoneyTv_refund'", TextView.class);
        target.keyboard_refund = Utils.findRequiredViewAsType(source, R.id.keyboard_refund, "field 'keyboard_refund'", KeyboardView.class);
    }

    @Override
    public void unbind() {
        RefundActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_refund = null;
        target.refundBtn_refund = null;
        target.moneyEt_refund = null;
        target.dealMoneyTv_refund = null;
        target.keyboard_refund = null;

        refundBtnView.setOnClickListener(null);
        refundBtnView = null;
    }
}
