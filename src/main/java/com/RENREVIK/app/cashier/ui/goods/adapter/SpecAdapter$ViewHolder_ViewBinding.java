/*
 * Connects a spec row holder to its spinner, remove icon and tag group by id when constructed, and
 * sets those holder fields back to null on unbind. A missing view or wrong type makes the lookup
 * fail, and a second unbind throws because target is already cleared.
 */
package com.RENREVIK.app.cashier.ui.goods.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.TagGroup;

public class SpecAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecAdapter.ViewHolder target;

  public SpecAdapter$ViewHolder_ViewBinding(SpecAdapter.ViewHolder target, View source) {
    this.target = target;

    target.spinner_spec = Utils.findRequiredViewAsType(source, R.id.spinner_spec, "field 'spinner_spec'", Spinner.class);
    target.removeIv_spec = Utils.findRequiredViewAsType(source, R.id.removeIv_spec, "field 'removeIv_spec'", ImageView.class);
    target.valueTag_spec = Utils.findRequiredViewAsType(source, R.id.valueTag_spec, "field 'valueTag_spec'", TagGroup.class);
  }

  @Override
  public void unbind() {
    SpecAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner_spec = null;
    target.removeIv_spec = null;
    target.valueTag_spec = null;
  }
}
