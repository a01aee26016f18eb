/*
 * ButterKnife binding that sets the fragment's RecyclerView field from source by id and clears it
 * again in unbind.
 */
package com.RENREVIK.app.cashier.ui.main.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;

public class SwitchShopFragment_ViewBinding implements Unbinder {
  private SwitchShopFragment target;

  public SwitchShopFragment_ViewBinding(SwitchShopFragment target, View source) {
    this.target = target;

    target.rv_switchShop = Utils.findRequiredViewAsType(source, R.id.rv_switchShop, "field 'rv_switchShop'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SwitchShopFragment target = this.target;
    // A second unbind throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_switchShop = null;
  }
}
