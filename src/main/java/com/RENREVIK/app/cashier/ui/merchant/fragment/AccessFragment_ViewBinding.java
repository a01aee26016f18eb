/*
 * ButterKnife binding for AccessFragment: the constructor looks up each @BindView field by id in
 * the inflated view and assigns it, and unbind clears those fields again. Binding has to happen
 * before AccessFragment.initData, which reads these fields.
 */
package com.RENREVIK.app.cashier.ui.merchant.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

public class AccessFragment_ViewBinding implements Unbinder {
    private AccessFragment target;

    /**
     * findRequiredViewAsType throws, naming the field, when an id is missing from the layout or
     * the view has a different type, so a layout that drifts from the fields fails at bind time
     * rather than later.
     */
    public AccessFragment_ViewBinding(AccessFragment target, View source) {
        this.target = target;

        target.title_access = Utils.findRequiredViewAsType(source, R.id.title_access, "field 'title_access'", TemplateTitle.class);
        target.selfApplyTv_access = Utils.findRequiredViewAsType(source, R.id.selfApplyTv_access, "field 'selfApplyTv_access'", TextView.class);
        target.contactCustomerTv_access = Utils.findRequiredViewAsType(source, R.id.contactCustomerTv_access, "field 'contactCustomerTv_access'", TextView.class);
        target.customerTelTv_access = Utils.findRequiredViewAsType(source, R.id.customerTelTv_access, "field 'customerTelTv_access'", TextView.class);
        target.card1_access = Utils.findRequiredViewAsType(source, R.id.card1_access, "field 'card1_access'", CardView.class);
        target.card2_access = Utils.findRequiredViewAsType(source, R.id.card2_access, "field 'card2_access'", CardView.class);
    }

    @Override
    public void unbind() {
        AccessFragment target = this.target;
        // Clearing target first makes a second unbind throw IllegalStateException instead of
        // quietly running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the fragment's references to its old views once the
        // binding is released.
        target.title_access = null;
        target.selfApplyTv_access = null;
        target.contactCustomerTv_access = null;
        target.customerTelTv_access = null;
        target.card1_access = null;
        target.card2_access = null;
    }
}
