/*
 * Binds CouponsListFragment's refresh layout, list and empty-data hint from the root view, and
 * nulls them on unbind.
 */
package com.RENREVIK.app.cashier.ui.cards.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.HintDataLayout;

public class CouponsListFragment_ViewBinding implements Unbinder {
  private CouponsListFragment target;

  /**
   * Each lookup throws if the id is absent or the view has another type, and the message names the
   * field.
   */
  public CouponsListFragment_ViewBinding(CouponsListFragment target, View source) {
    this.target = target;

    target.srl_couponsList = Utils.findRequiredViewAsType(source, R.id.srl_couponsList, "field 'srl_couponsList'", SwipeRefreshLayout.class);
    target.rv_couponsList = Utils.findRequiredViewAsType(source, R.id.rv_couponsList, "field 'rv_couponsList'", RecyclerView.class);
    target.hintData_couponsList = Utils.findRequiredViewAsType(source, R.id.hintData_couponsList, "field 'hintData_couponsList'", HintDataLayout.class);
  }

  @Override
  public void unbind() {
    CouponsListFragment target = this.target;
    // A second unbind throws rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_couponsList = null;
    target.rv_couponsList = null;
    target.hintData_couponsList = null;
  }
}
