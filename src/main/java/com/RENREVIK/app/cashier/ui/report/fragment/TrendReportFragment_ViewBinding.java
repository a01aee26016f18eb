/*
 * Binds the fragment's six view fields from a layout and clears them again. The constructor looks
 * up each one by id in source and casts it, and unbind nulls them all, so unbind must list every
 * field the constructor sets.
 */
package com.RENREVIK.app.cashier.ui.report.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;

public class TrendReportFragment_ViewBinding implements Unbinder {
  private TrendReportFragment target;

  public TrendReportFragment_ViewBinding(TrendReportFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw, naming the quoted field.
    target.srl_trendReport = Utils.findRequiredViewAsType(source, R.id.srl_trendReport, "field 'srl_trendReport'", SwipeRefreshLayout.class);
    target.rg_trendReport = Utils.findRequiredViewAsType(source, R.id.rg_trendReport, "field 'rg_trendReport'", RadioGroup.class);
    target.amountWv_trendReport = Utils.findRequiredViewAsType(source, R.id.amountWv_trendReport, "field 'amountWv_trendReport'", WebView.class);
    target.countWv_trendReport = Utils.findRequiredViewAsType(source, R.id.countWv_trendReport, "field 'countWv_trendReport'", WebView.class);
    target.info1Tv_trendReport = Utils.findRequiredViewAsType(source, R.id.info1Tv_trendReport, "field 'info1Tv_trendReport'", TextView.class);
    target.info2Tv_trendReport = Utils.findRequiredViewAsType(source, R.id.info2Tv_trendReport, "field 'info2Tv_trendReport'", TextView.class);
  }

  @Override
  public void unbind() {
    TrendReportFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws here rather than nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_trendReport = null;
    target.rg_trendReport = null;
    target.amountWv_trendReport = null;
    target.countWv_trendReport = null;
    target.info1Tv_trendReport = null;
    target.info2Tv_trendReport = null;
  }
}
