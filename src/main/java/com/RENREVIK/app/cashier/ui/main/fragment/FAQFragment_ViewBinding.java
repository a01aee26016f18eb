/*
 * Binds FAQFragment's WebView and SwipeRefreshLayout by id in the constructor, throwing
 * IllegalStateException if either view is missing or of the wrong type. unbind nulls both fields
 * and throws if it has already run.
 */
package com.RENREVIK.app.cashier.ui.main.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;

public class FAQFragment_ViewBinding implements Unbinder {
    private FAQFragment target;

    public FAQFragment_ViewBinding(FAQFragment target, View source) {
        this.target = target;

        target.wv_faq = Utils.findRequiredViewAsType(source, R.id.wv_faq, "field 'wv_faq'", WebView.class);
        target.srl_faq = Utils.findRequiredViewAsType(source, R.id.srl_faq, "field 'srl_faq'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FAQFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wv_faq = null;
        target.srl_faq = null;
    }
}
