/*
 * Binds the seven view fields of MsgFragment from its inflated layout and sets them back to null
 * on unbind.
 */
package com.RENREVIK.app.cashier.ui.main.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.SlidingLayer;

public class MsgFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null.
   */
  private MsgFragment target;

  /**
   * Each lookup is required: if an id is absent from source, Utils throws instead of leaving the
   * field null, and the quoted description names the field in that error.
   */
  public MsgFragment_ViewBinding(MsgFragment target, View source) {
    this.target = target;

    target.srl_msg = Utils.findRequiredViewAsType(source, R.id.srl_msg, "field 'srl_msg'", SwipeRefreshLayout.class);
    target.rv_msg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rv_msg'", RecyclerView.class);
    target.slideLayer_msg = Utils.findRequiredViewAsType(source, R.id.slideLayer_msg, "field 'slideLayer_msg'", SlidingLayer.class);
    target.dateTv_msg = Utils.findRequiredViewAsType(source, R.id.dateTv_msg, "field 'dateTv_msg'", TextView.class);
    target.contentTv_msg = Utils.findRequiredViewAsType(source, R.id.contentTv_msg, "field 'contentTv_msg'", TextView.class);
    target.noMsgTv_msg = Utils.findRequiredViewAsType(source, R.id.noMsgTv_msg, "field 'noMsgTv_msg'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MsgFragment target = this.target;
    // unbind can run only once: target is cleared first, so a second call throws. Afterwards the
    // fragment's view fields are null and any use of them fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_msg = null;
    target.rv_msg = null;
    target.slideLayer_msg = null;
    target.dateTv_msg = null;
    target.contentTv_msg = null;
    target.noMsgTv_msg = null;
    target.progressBar = null;
  }
}
