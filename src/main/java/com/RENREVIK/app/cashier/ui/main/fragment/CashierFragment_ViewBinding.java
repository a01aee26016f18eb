/*
 * Assigns CashierFragment's four view fields from the views with the same ids in source and nulls
 * them on unbind. A second unbind throws IllegalStateException because target is cleared first.
 */
package com.RENREVIK.app.cashier.ui.main.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;

public class CashierFragment_ViewBinding implements Unbinder {
    private CashierFragment target;

    public CashierFragment_ViewBinding(CashierFragment target, View source) {
        this.target = target;

        // A missing id or a view of another class makes the lookup throw with the quoted field
        // name in the message, so the layout must contain all four views.
        target.rv_cashier = Utils.findRequiredViewAsType(source, R.id.rv_cashier, "field 'rv_cashier'", RecyclerView.class);
        target.srl_cashier = Utils.findRequiredViewAsType(source, R.id.srl_cashier, "field 'srl_cashier'", SwipeRefreshLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.noEmployeeTv_cashier = Utils.findRequiredViewAsType(source, R.id.noEmployeeTv_cashier, "field 'noEmployeeTv_cashier'", TextView.class);
    }

    @Override
    public void unbind() {
        CashierFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fragment's references are dropped here; the views themselves are left
        // untouched.
        target.rv_cashier = null;
        target.srl_cashier = null;
        target.progressBar = null;
        target.noEmployeeTv_cashier = null;
    }
}
