/*
 * Butter Knife binding for one client row holder: the constructor finds the type icon, name, phone
 * and profile views in the row by id, and each lookup throws if the view is absent or of another
 * class; unbind sets the four fields to null.
 */
package com.RENREVIK.app.cashier.ui.client.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;

public class ClientAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClientAdapter.ViewHolder target;

  public ClientAdapter$ViewHolder_ViewBinding(ClientAdapter.ViewHolder target, View source) {
    this.target = target;

    target.typeIv_item_client = Utils.findRequiredViewAsType(source, R.id.typeIv_item_client, "field 'typeIv_item_client'", ImageView.class);
    target.nameTv_item_client = Utils.findRequiredViewAsType(source, R.id.nameTv_item_client, "field 'nameTv_item_client'", TextView.class);
    target.phoneTv_item_client = Utils.findRequiredViewAsType(source, R.id.phoneTv_item_client, "field 'phoneTv_item_client'", TextView.class);
    target.profileTv_item_client = Utils.findRequiredViewAsType(source, R.id.profileTv_item_client, "field 'profileTv_item_client'", TextView.class);
  }

  @Override
  public void unbind() {
    ClientAdapter.ViewHolder target = this.target;
    // The target is cleared first, so a second unbind throws IllegalStateException rather than
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeIv_item_client = null;
    target.nameTv_item_client = null;
    target.phoneTv_item_client = null;
    target.profileTv_item_client = null;
  }
}
