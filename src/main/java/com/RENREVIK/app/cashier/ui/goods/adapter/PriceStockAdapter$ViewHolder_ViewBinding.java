/*
 * Connects a price-and-stock row holder to its views. The constructor looks up the spec label and
 * the three edit fields by id in the row and stores them in the holder, and unbind sets them back
 * to null. Each lookup fails if the view is missing or has another type.
 */
package com.RENREVIK.app.cashier.ui.goods.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;

public class PriceStockAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PriceStockAdapter.ViewHolder target;

  public PriceStockAdapter$ViewHolder_ViewBinding(PriceStockAdapter.ViewHolder target, View source) {
    this.target = target;

    target.specDescTv_goodSpec = Utils.findRequiredViewAsType(source, R.id.specDescTv_goodSpec, "field 'specDescTv_goodSpec'", TextView.class);
    target.purchasingPriceEt_goodSpec = Utils.findRequiredViewAsType(source, R.id.purchasingPriceEt_goodSpec, "field 'purchasingPriceEt_goodSpec'", EditText.class);
    target.priceEt_goodSpec = Utils.findRequiredViewAsType(source, R.id.priceEt_goodSpec, "field 'priceEt_goodSpec'", EditText.class);
    target.stockEt_goodSpec = Utils.findRequiredViewAsType(source, R.id.stockEt_goodSpec, "field 'stockEt_goodSpec'", EditText.class);
  }

  @Override
  public void unbind() {
    PriceStockAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.specDescTv_goodSpec = null;
    target.purchasingPriceEt_goodSpec = null;
    target.priceEt_goodSpec = null;
    target.stockEt_goodSpec = null;
  }
}
