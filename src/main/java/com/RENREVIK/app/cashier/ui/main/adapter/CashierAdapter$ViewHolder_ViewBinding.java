/*
 * Looks up the three text views of a cashier row by id in the inflated item view and stores them
 * on a CashierAdapter.ViewHolder. unbind clears them again. unbind works only once per binding,
 * because it nulls the held target before clearing the fields.
 */
package com.RENREVIK.app.cashier.ui.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;

public class CashierAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CashierAdapter.ViewHolder target;

  public CashierAdapter$ViewHolder_ViewBinding(CashierAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not a TextView, so
    // the row layout must keep these three ids.
    target.cashierNoTv_item = Utils.findRequiredViewAsType(source, R.id.cashierNoTv_item, "field 'cashierNoTv_item'", TextView.class);
    target.cashierNameTv_item = Utils.findRequiredViewAsType(source, R.id.cashierNameTv_item, "field 'cashierNameTv_item'", TextView.class);
    target.cashierPhoneTv_item = Utils.findRequiredViewAsType(source, R.id.cashierPhoneTv_item, "field 'cashierPhoneTv_item'", TextView.class);
  }

  @Override
  public void unbind() {
    CashierAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashierNoTv_item = null;
    target.cashierNameTv_item = null;
    target.cashierPhoneTv_item = null;
  }
}
