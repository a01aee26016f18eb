/*
 * Binds the three views of a DelegateDealDataAdapter row holder by id from the row view and sets
 * them to null on unbind. The first unbind clears the target, so any second call throws
 * IllegalStateException.
 */
package com.RENREVIK.app.cashier.ui.deal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;

public class DelegateDealDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DelegateDealDataAdapter.ViewHolder target;

  public DelegateDealDataAdapter$ViewHolder_ViewBinding(DelegateDealDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of a different class, fails here when the holder is created. The
    // quoted field name appears in the message.
    target.dateTv_item_dealData = Utils.findRequiredViewAsType(source, R.id.dateTv_item_dealData, "field 'dateTv_item_dealData'", TextView.class);
    target.typeIv_item_dealData = Utils.findRequiredViewAsType(source, R.id.typeIv_item_dealData, "field 'typeIv_item_dealData'", ImageView.class);
    target.moneyNameTv_item_dealData = Utils.findRequiredViewAsType(source, R.id.moneyNameTv_item_dealData, "field 'moneyNameTv_item_dealData'", TextView.class);
  }

  @Override
  public void unbind() {
    DelegateDealDataAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before setting the fields to null means a repeated call is caught by the
    // check above.
    this.target = null;

    target.dateTv_item_dealData = null;
    target.typeIv_item_dealData = null;
    target.moneyNameTv_item_dealData = null;
  }
}
