/*
 * Looks up the check box of a ChooseGroupAdapter.ViewHolder in its item view when built, and drops
 * that reference again on unbind.
 */
package com.RENREVIK.app.cashier.ui.goods.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;

public class ChooseGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseGroupAdapter.ViewHolder target;

  public ChooseGroupAdapter$ViewHolder_ViewBinding(ChooseGroupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cb_chooseGroupItem = Utils.findRequiredViewAsType(source, R.id.cb_chooseGroupItem, "field 'cb_chooseGroupItem'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ChooseGroupAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_chooseGroupItem = null;
  }
}
