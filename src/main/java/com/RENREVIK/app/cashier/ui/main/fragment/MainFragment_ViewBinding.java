/*
 * Binds MainFragment's pager, wave view, page indicator and grid by id in the constructor,
 * throwing IllegalStateException if any view is missing or of another type. unbind nulls all four
 * fields, and a second call fails with IllegalStateException because target is already null.
 */
package com.RENREVIK.app.cashier.ui.main.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.view.WaveView;
import com.RENREVIK.app.cashier.widget.PageIndicatorView;

public class MainFragment_ViewBinding implements Unbinder {
    private MainFragment target;

    public MainFragment_ViewBinding(MainFragment target, View source) {
        this.target = target;

        target.vp_main = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vp_main'", ViewPager.class);
        target.waveView_main = Utils.findRequiredViewAsType(source, R.id.waveView_main, "field 'waveView_main'", WaveView.class);
        target.pageIndicator_main = Utils.findRequiredViewAsType(source, R.id.pageIndicator_main, "field 'pageIndicator_main'", PageIndicatorView.class);
        target.gv_main = Utils.findRequiredViewAsType(source, R.id.gv_main, "field 'gv_main'", GridView.class);
    }

    @Override
    public void unbind() {
        MainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vp_main = null;
        target.waveView_main = null;
        target.pageIndicator_main = null;
        target.gv_main = null;
    }
}
