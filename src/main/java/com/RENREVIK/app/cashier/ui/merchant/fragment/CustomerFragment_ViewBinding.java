/*
 * ButterKnife binding for CustomerFragment: it assigns the title and WebView fields from the
 * inflated view and nulls them in unbind. CustomerFragment.initData and onDestroy both rely on
 * wv_customer having been bound here.
 */
package com.RENREVIK.app.cashier.ui.merchant.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

public class CustomerFragment_ViewBinding implements Unbinder {
    private CustomerFragment target;

    public CustomerFragment_ViewBinding(CustomerFragment target, View source) {
        this.target = target;

        // A missing id or a wrong view type throws at bind time, with the field named in the
        // message.
        target.title_customer = Utils.findRequiredViewAsType(source, R.id.title_customer, "field 'title_customer'", TemplateTitle.class);
        target.wv_customer = Utils.findRequiredViewAsType(source, R.id.wv_customer, "field 'wv_customer'", WebView.class);
    }

    @Override
    public void unbind() {
        CustomerFragment target = this.target;
        // The first unbind clears target, so a second call throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_customer = null;
        target.wv_customer = null;
    }
}
