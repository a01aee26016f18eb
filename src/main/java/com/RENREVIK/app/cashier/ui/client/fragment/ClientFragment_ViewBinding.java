/*
 * Looks up the fragment's four views by id in the inflated root and assigns them to its fields,
 * then sets those fields back to null on unbind.
 */
package com.RENREVIK.app.cashier.ui.client.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.HintDataLayout;

public class ClientFragment_ViewBinding implements Unbinder {
  private ClientFragment target;

  public ClientFragment_ViewBinding(ClientFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted field name is used in that error message.
    target.srl_client = Utils.findRequiredViewAsType(source, R.id.srl_client, "field 'srl_client'", SwipeRefreshLayout.class);
    target.rv_client = Utils.findRequiredViewAsType(source, R.id.rv_client, "field 'rv_client'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.hintData_client = Utils.findRequiredViewAsType(source, R.id.hintData_client, "field 'hintData_client'", HintDataLayout.class);
  }

  @Override
  public void unbind() {
    ClientFragment target = this.target;
    // Unbinding can happen only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so this binding no longer
    // holds the fragment.
    this.target = null;

    target.srl_client = null;
    target.rv_client = null;
    target.progressBar = null;
    target.hintData_client = null;
  }
}
