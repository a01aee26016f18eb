/*
 * Connects the activity's three view fields to the views of a layout and later clears them: the
 * constructor looks each one up by id in source and casts it, and unbind sets them back to null.
 */
package com.RENREVIK.app.cashier.ui.report.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.tablayout.SlidingTabLayout;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, makes the lookup throw with the quoted field name
    // in its message.
    target.backIv_report = Utils.findRequiredViewAsType(source, R.id.backIv_report, "field 'backIv_report'", ImageView.class);
    target.tab_report = Utils.findRequiredViewAsType(source, R.id.tab_report, "field 'tab_report'", SlidingTabLayout.class);
    target.vp_report = Utils.findRequiredViewAsType(source, R.id.vp_report, "field 'vp_report'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv_report = null;
    target.tab_report = null;
    target.vp_report = null;
  }
}
