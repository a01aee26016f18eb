/*
 * Looks up a message row's red-dot image and its title and date text views by id, then stores them
 * on a MsgAdapter.ViewHolder. unbind nulls them again. unbind may run only once, because it clears
 * the held target first and throws on a second call.
 */
package com.RENREVIK.app.cashier.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;

public class MsgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MsgAdapter.ViewHolder target;

  public MsgAdapter$ViewHolder_ViewBinding(MsgAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong view type, so layout_item_msg must
    // keep all three ids.
    target.redDotIv_item_msg = Utils.findRequiredViewAsType(source, R.id.redDotIv_item_msg, "field 'redDotIv_item_msg'", ImageView.class);
    target.titleTv_item_msg = Utils.findRequiredViewAsType(source, R.id.titleTv_item_msg, "field 'titleTv_item_msg'", TextView.class);
    target.dateTv_item_msg = Utils.findRequiredViewAsType(source, R.id.dateTv_item_msg, "field 'dateTv_item_msg'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redDotIv_item_msg = null;
    target.titleTv_item_msg = null;
    target.dateTv_item_msg = null;
  }
}
