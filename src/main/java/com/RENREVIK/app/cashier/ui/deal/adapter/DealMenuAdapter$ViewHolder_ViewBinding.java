/*
 * Fills the two views of a DealMenuAdapter row holder from a row view and sets them to null again
 * on unbind. A second unbind throws, because the first sets the target to null.
 */
package com.RENREVIK.app.cashier.ui.deal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;

public class DealMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DealMenuAdapter.ViewHolder target;

  public DealMenuAdapter$ViewHolder_ViewBinding(DealMenuAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a view of another class.
    target.tv_menu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tv_menu'", TextView.class);
    target.stateIv_menu = Utils.findRequiredViewAsType(source, R.id.stateIv_menu, "field 'stateIv_menu'", ImageView.class);
  }

  @Override
  public void unbind() {
    DealMenuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_menu = null;
    target.stateIv_menu = null;
  }
}
