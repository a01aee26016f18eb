/*
 * Assigns the fragment's nine view fields from a layout and clears them again. The constructor
 * looks up each view by id in source and casts it to the field's type, and unbind nulls every
 * field so the fragment stops holding the views. These fields are written directly from this
 * class, so they must stay visible within the package.
 */
package com.RENREVIK.app.cashier.ui.report.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;

public class DataReportFragment_ViewBinding implements Unbinder {
  private DataReportFragment target;

  public DataReportFragment_ViewBinding(DataReportFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name goes into the error message.
    target.srl_dataReport = Utils.findRequiredViewAsType(source, R.id.srl_dataReport, "field 'srl_dataReport'", SwipeRefreshLayout.class);
    target.dateTv_dataReport = Utils.findRequiredViewAsType(source, R.id.dateTv_dataReport, "field 'dateTv_dataReport'", TextView.class);
    target.dateCb_dataReport = Utils.findRequiredViewAsType(source, R.id.dateCb_dataReport, "field 'dateCb_dataReport'", CheckBox.class);
    target.amountTv_dataReport = Utils.findRequiredViewAsType(source, R.id.amountTv_dataReport, "field 'amountTv_dataReport'", TextView.class);
    target.countTv_dataReport = Utils.findRequiredViewAsType(source, R.id.countTv_dataReport, "field 'countTv_dataReport'", TextView.class);
    target.amountWv_dataReport = Utils.findRequiredViewAsType(source, R.id.amountWv_dataReport, "field 'amountWv_dataReport'", WebView.class);
    target.amountRv_dataReport = Utils.findRequiredViewAsType(source, R.id.amountRv_dataReport, "field 'amountRv_dataReport'", RecyclerView.class);
    target.countWv_dataReport = Utils.findRequiredViewAsType(source, R.id.countWv_dataReport, "field 'countWv_dataReport'", WebView.class);
    target.countRv_dataReport = Utils.findRequiredViewAsType(source, R.id.countRv_dataReport, "field 'countRv_dataReport'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DataReportFragment target = this.target;
    // A second unbind fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a binding added above needs a matching
    // line in this list.
    target.srl_dataReport = null;
    target.dateTv_dataReport = null;
    target.dateCb_dataReport = null;
    target.amountTv_dataReport = null;
    target.countTv_dataReport = null;
    target.amountWv_dataReport = null;
    target.amountRv_dataReport = null;
    target.countWv_dataReport = null;
    target.countRv_dataReport = null;
  }
}
