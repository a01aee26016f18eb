/*
 * Connects AboutFragment's three view fields to the views with matching ids inside source, and
 * clears those fields again on unbind.
 */
package com.RENREVIK.app.cashier.ui.main.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.LineControllerView;

public class AboutFragment_ViewBinding implements Unbinder {
    private AboutFragment target;

    public AboutFragment_ViewBinding(AboutFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted field name only appears in that error message.
        target.versionTv_about = Utils.findRequiredViewAsType(source, R.id.versionTv_about, "field 'versionTv_about'", TextView.class);
        target.versionLcv_about = Utils.findRequiredViewAsType(source, R.id.versionLcv_about, "field 'versionLcv_about'", LineControllerView.class);
        target.customerLcv_about = Utils.findRequiredViewAsType(source, R.id.customerLcv_about, "field 'customerLcv_about'", LineControllerView.class);
    }

    @Override
    public void unbind() {
        AboutFragment target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.versionTv_about = null;
        target.versionLcv_about = null;
        target.customerLcv_about = null;
    }
}
