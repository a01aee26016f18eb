/*
 * Connects PhotoDescFragment to its layout. The constructor fills the fragment's five view fields
 * by id and routes clicks on the floating button to pickImage, and unbind, allowed once, clears
 * those fields and the listener.
 */
package com.RENREVIK.app.cashier.ui.goods.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.HintDataLayout;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

public class PhotoDescFragment_ViewBinding implements Unbinder {
  private PhotoDescFragment target;

  /**
   * The fragment has no field for the button, so it is kept here for unbind to remove its
   * listener.
   */
  private View fabView;

  public PhotoDescFragment_ViewBinding(final PhotoDescFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws an IllegalStateException here that names the
    // field.
    target.title_photoDesc = Utils.findRequiredViewAsType(source, R.id.title_photoDesc, "field 'title_photoDesc'", TemplateTitle.class);
    target.rv_photoDesc = Utils.findRequiredViewAsType(source, R.id.rv_photoDesc, "field 'rv_photoDesc'", RecyclerView.class);
    target.hintData_photoDesc = Utils.findRequiredViewAsType(source, R.id.hintData_photoDesc, "field 'hintData_photoDesc'", HintDataLayout.class);
    target.dataIv_hintData = Utils.findRequiredViewAsType(source, R.id.dataIv_hintData, "field 'dataIv_hintData'", ImageView.class);
    target.dataTv_hintData = Utils.findRequiredViewAsType(source, R.id.dataTv_hintData, "field 'dataTv_hintData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab_photoDesc, "method 'pickImage'");
    fabView = view;
    // Debounced, so a rapid second tap does not call pickImage again before the first click is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickImage();
      }
    });
  }

  @Override
  public void unbind() {
    PhotoDescFragment target = this.target;
    // Rejects a second unbind, which would otherwise reach the already-cleared fabView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_photoDesc = null;
    target.rv_photoDesc = null;
    target.hintData_photoDesc = null;
    target.dataIv_hintData = null;
    target.dataTv_hintData = null;

    fabView.setOnClickListener(null);
    fabView = null;
  }
}
