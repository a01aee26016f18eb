/*
 * Looks up a shop row's name text view and check box by id, then stores them on a
 * ShopAdapter.ViewHolder. unbind nulls them again. unbind clears the held target first, so a
 * second call throws IllegalStateException.
 */
package com.RENREVIK.app.cashier.ui.main.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;

public class ShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopAdapter.ViewHolder target;

  public ShopAdapter$ViewHolder_ViewBinding(ShopAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has the wrong type.
    target.nameTv_shopItem = Utils.findRequiredViewAsType(source, R.id.nameTv_shopItem, "field 'nameTv_shopItem'", TextView.class);
    target.cb_shopItem = Utils.findRequiredViewAsType(source, R.id.cb_shopItem, "field 'cb_shopItem'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ShopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv_shopItem = null;
    target.cb_shopItem = null;
  }
}
