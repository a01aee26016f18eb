/*
 * Butter Knife view binding for ClientDetailActivity. The constructor looks up each of the
 * activity's eight bound views in source by id and writes it into the field of the same name, and
 * unbind clears those fields again. Each binding object serves one target and can be unbound only
 * once.
 */
package com.RENREVIK.app.cashier.ui.client.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.HintDataLayout;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

public class ClientDetailActivity_ViewBinding implements Unbinder {
  private ClientDetailActivity target;

  public ClientDetailActivity_ViewBinding(ClientDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and it puts the quoted field name into the error message; all eight lookups
    // must succeed for the constructor to finish.
    target.title_clientDetail = Utils.findRequiredViewAsType(source, R.id.title_clientDetail, "field 'title_clientDetail'", TemplateTitle.class);
    target.payRv_clientDetail = Utils.findRequiredViewAsType(source, R.id.payRv_clientDetail, "field 'payRv_clientDetail'", RecyclerView.class);
    target.totalTv_clientDetail = Utils.findRequiredViewAsType(source, R.id.totalTv_clientDetail, "field 'totalTv_clientDetail'", TextView.class);
    target.dateTv_clientDetail = Utils.findRequiredViewAsType(source, R.id.dateTv_clientDetail, "field 'dateTv_clientDetail'", TextView.class);
    target.srl_clientDetail = Utils.findRequiredViewAsType(source, R.id.srl_clientDetail, "field 'srl_clientDetail'", SwipeRefreshLayout.class);
    target.rv_clientDetail = Utils.findRequiredViewAsType(source, R.id.rv_clientDetail, "field 'rv_clientDetail'", RecyclerView.class);
    target.hintData_clientDetail = Utils.findRequiredViewAsType(source, R.id.hintData_clientDetail, "field 'hintData_clientDetail'", HintDataLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ClientDetailActivity target = this.target;
    // The target is cleared before the fields, so a second unbind finds null here and throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_clientDetail = null;
    target.payRv_clientDetail = null;
    target.totalTv_clientDetail = null;
    target.dateTv_clientDetail = null;
    target.srl_clientDetail = null;
    target.rv_clientDetail = null;
    target.hintData_clientDetail = null;
    target.progressBar = null;
  }
}
