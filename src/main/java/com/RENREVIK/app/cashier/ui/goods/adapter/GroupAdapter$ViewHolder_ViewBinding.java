/*
 * Connects a GroupAdapter.ViewHolder to its row: the constructor finds the check box, the name
 * text, the name edit field, the content text and the right image by id in the item view and
 * stores each in the matching holder field. unbind releases those five references, and only the
 * first call is allowed.
 */
package com.RENREVIK.app.cashier.ui.goods.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;

public class GroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupAdapter.ViewHolder target;

  public GroupAdapter$ViewHolder_ViewBinding(GroupAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not of the given class, naming the
    // field in the message.
    target.cb_itemGroup = Utils.findRequiredViewAsType(source, R.id.cb_itemGroup, "field 'cb_itemGroup'", CheckBox.class);
    target.nameTv_itemGroup = Utils.findRequiredViewAsType(source, R.id.nameTv_itemGroup, "field 'nameTv_itemGroup'", TextView.class);
    target.nameEt_itemGroup = Utils.findRequiredViewAsType(source, R.id.nameEt_itemGroup, "field 'nameEt_itemGroup'", EditText.class);
    target.contentTv_itemGroup = Utils.findRequiredViewAsType(source, R.id.contentTv_itemGroup, "field 'contentTv_itemGroup'", TextView.class);
    target.rightIv_itemGroup = Utils.findRequiredViewAsType(source, R.id.rightIv_itemGroup, "field 'rightIv_itemGroup'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_itemGroup = null;
    target.nameTv_itemGroup = null;
    target.nameEt_itemGroup = null;
    target.contentTv_itemGroup = null;
    target.rightIv_itemGroup = null;
  }
}
