/*
 * Fills the six annotated view fields of a CouponsListAdapter row holder from the row's item view,
 * and clears them on unbind. The constructor runs when the holder calls ButterKnife.bind, so every
 * field is set before onBindViewHolder reads it.
 */
package com.RENREVIK.app.cashier.ui.cards.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;

public class CouponsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponsListAdapter.ViewHolder holder;

  public CouponsListAdapter$ViewHolder_ViewBinding(CouponsListAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each required lookup fails with an error naming the quoted field if the row layout lacks
    // that id or the view has another type.
    holder.ll_couponsItem = Utils.findRequiredViewAsType(source, R.id.ll_couponsItem, "field 'll_couponsItem'", LinearLayout.class);
    holder.moneyTv_couponsItem = Utils.findRequiredViewAsType(source, R.id.moneyTv_couponsItem, "field 'moneyTv_couponsItem'", TextView.class);
    holder.moneyDateTv_couponsItem = Utils.findRequiredViewAsType(source, R.id.moneyDateTv_couponsItem, "field 'moneyDateTv_couponsItem'", TextView.class);
    holder.auditStateTv_couponsItem = Utils.findRequiredViewAsType(source, R.id.auditStateTv_couponsItem, "field 'auditStateTv_couponsItem'", TextView.class);
    holder.putInCouponTv_couponsItem = Utils.findRequiredViewAsType(source, R.id.putInCouponTv_couponsItem, "field 'putInCouponTv_couponsItem'", TextView.class);
    holder.qrCodeIv_couponsItem = Utils.findRequiredViewAsType(source, R.id.qrCodeIv_couponsItem, "field 'qrCodeIv_couponsItem'", ImageView.class);
  }

  @Override
  public void unbind() {
    CouponsListAdapter.ViewHolder holder = this.holder;
    // Unbinding twice throws, because the holder reference is cleared on the first call, before
    // its view fields are nulled.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.ll_couponsItem = null;
    holder.moneyTv_couponsItem = null;
    holder.moneyDateTv_couponsItem = null;
    holder.auditStateTv_couponsItem = null;
    holder.putInCouponTv_couponsItem = null;
    holder.qrCodeIv_couponsItem = null;
  }
}
