/*
 * Binds the three view fields of MerchantDealDataAdapter.ViewHolder from a row view by resource
 * id, and clears them again on unbind. All lookups happen in the constructor, so every id must
 * exist in the row layout before a holder can be built.
 */
package com.RENREVIK.app.cashier.ui.deal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;

public class MerchantDealDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MerchantDealDataAdapter.ViewHolder target;

  public MerchantDealDataAdapter$ViewHolder_ViewBinding(MerchantDealDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
    // naming the field in the message, so a layout mismatch fails when the row is created.
    target.payIv_item_dealData = Utils.findRequiredViewAsType(source, R.id.payIv_item_dealData, "field 'payIv_item_dealData'", ImageView.class);
    target.tradeNumDateTv_item_dealData = Utils.findRequiredViewAsType(source, R.id.tradeNumDateTv_item_dealData, "field 'tradeNumDateTv_item_dealData'", TextView.class);
    target.moneyStateTv_item_dealData = Utils.findRequiredViewAsType(source, R.id.moneyStateTv_item_dealData, "field 'moneyStateTv_item_dealData'", TextView.class);
  }

  @Override
  public void unbind() {
    MerchantDealDataAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payIv_item_dealData = null;
    target.tradeNumDateTv_item_dealData = null;
    target.moneyStateTv_item_dealData = null;
  }
}
