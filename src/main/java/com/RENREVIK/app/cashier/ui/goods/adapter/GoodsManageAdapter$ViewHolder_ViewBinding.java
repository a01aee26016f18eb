/*
 * Connects the six views of a GoodsManageAdapter.ViewHolder row: the constructor looks up a check
 * box, an image and four text views by id in the item view and stores each, cast to its type, in
 * the holder's fields. unbind nulls those fields so the holder no longer keeps the views, and
 * marks the binding spent.
 */
package com.RENREVIK.app.cashier.ui.goods.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;

public class GoodsManageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsManageAdapter.ViewHolder target;

  public GoodsManageAdapter$ViewHolder_ViewBinding(GoodsManageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or has another type; the
    // quoted field name goes into that error.
    target.cb_goodsManage = Utils.findRequiredViewAsType(source, R.id.cb_goodsManage, "field 'cb_goodsManage'", CheckBox.class);
    target.goodIv_goodsManage = Utils.findRequiredViewAsType(source, R.id.goodIv_goodsManage, "field 'goodIv_goodsManage'", ImageView.class);
    target.goodTv_goodsManage = Utils.findRequiredViewAsType(source, R.id.goodTv_goodsManage, "field 'goodTv_goodsManage'", TextView.class);
    target.priceTv_goodsManage = Utils.findRequiredViewAsType(source, R.id.priceTv_goodsManage, "field 'priceTv_goodsManage'", TextView.class);
    target.repertoryTv_goodsManage = Utils.findRequiredViewAsType(source, R.id.repertoryTv_goodsManage, "field 'repertoryTv_goodsManage'", TextView.class);
    target.salesTv_goodsManage = Utils.findRequiredViewAsType(source, R.id.salesTv_goodsManage, "field 'salesTv_goodsManage'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsManageAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_goodsManage = null;
    target.goodIv_goodsManage = null;
    target.goodTv_goodsManage = null;
    target.priceTv_goodsManage = null;
    target.repertoryTv_goodsManage = null;
    target.salesTv_goodsManage = null;
  }
}
