/*
 * Finds the photo ImageView of a PhotoDescAdapter.ViewHolder in its item view when built, throwing
 * if it is missing or of another type, and nulls it again on unbind.
 */
package com.RENREVIK.app.cashier.ui.goods.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;

public class PhotoDescAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhotoDescAdapter.ViewHolder target;

  public PhotoDescAdapter$ViewHolder_ViewBinding(PhotoDescAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemIv_photoDesc = Utils.findRequiredViewAsType(source, R.id.itemIv_photoDesc, "field 'itemIv_photoDesc'", ImageView.class);
  }

  @Override
  public void unbind() {
    PhotoDescAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIv_photoDesc = null;
  }
}
