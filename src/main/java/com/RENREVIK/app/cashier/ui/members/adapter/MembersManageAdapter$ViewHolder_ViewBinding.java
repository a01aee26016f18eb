/*
 * ButterKnife binding for a member row holder: the constructor finds the avatar, name/phone and
 * money views in the row by id, and unbind sets them back to null.
 */
package com.RENREVIK.app.cashier.ui.members.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.roundiv.RoundedImageView;

public class MembersManageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MembersManageAdapter.ViewHolder target;

  public MembersManageAdapter$ViewHolder_ViewBinding(MembersManageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the row layout lacks this id or the view
    // has another type.
    target.avatarIv_members = Utils.findRequiredViewAsType(source, R.id.avatarIv_members, "field 'avatarIv_members'", RoundedImageView.class);
    target.namePhoneTv_members = Utils.findRequiredViewAsType(source, R.id.namePhoneTv_members, "field 'namePhoneTv_members'", TextView.class);
    target.moneyTv_members = Utils.findRequiredViewAsType(source, R.id.moneyTv_members, "field 'moneyTv_members'", TextView.class);
  }

  @Override
  public void unbind() {
    MembersManageAdapter.ViewHolder target = this.target;
    // Guards against unbinding the same holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv_members = null;
    target.namePhoneTv_members = null;
    target.moneyTv_members = null;
  }
}
