/*
 * Binds the four view fields of PayWayAdapter.ViewHolder from a row view by resource id and nulls
 * them on unbind. Each id must exist in the row layout with the expected view class, or building
 * the holder fails.
 */
package com.RENREVIK.app.cashier.ui.deal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;

public class PayWayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayWayAdapter.ViewHolder target;

  public PayWayAdapter$ViewHolder_ViewBinding(PayWayAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws here with the field name in the message, so layout
    // mismatches show up when the holder is created.
    target.payIv_item_dealDetail = Utils.findRequiredViewAsType(source, R.id.payIv_item_dealDetail, "field 'payIv_item_dealDetail'", ImageView.class);
    target.payTv_item_dealDetail = Utils.findRequiredViewAsType(source, R.id.payTv_item_dealDetail, "field 'payTv_item_dealDetail'", TextView.class);
    target.payMoneyTv_item_dealDetail = Utils.findRequiredViewAsType(source, R.id.payMoneyTv_item_dealDetail, "field 'payMoneyTv_item_dealDetail'", TextView.class);
    target.payCountTv_item_dealDetail = Utils.findRequiredViewAsType(source, R.id.payCountTv_item_dealDetail, "field 'payCountTv_item_dealDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    PayWayAdapter.ViewHolder target = this.target;
    // Because target is nulled on the first call, calling unbind twice throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payIv_item_dealDetail = null;
    target.payTv_item_dealDetail = null;
    target.payMoneyTv_item_dealDetail = null;
    target.payCountTv_item_dealDetail = null;
  }
}
