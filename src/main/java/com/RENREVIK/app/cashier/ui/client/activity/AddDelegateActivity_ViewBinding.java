/*
 * Binds AddDelegateActivity's view fields to the views of a layout and wires the confirm button to
 * clickBtn. The constructor looks up each id in the given source view and fails if a required view
 * is missing or of the wrong type; unbind undoes all of it. The activity must be bound before its
 * annotated fields are used, and unbind may run only once per binding.
 */
package com.RENREVIK.app.cashier.ui.client.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.LineControllerView;
import com.RENREVIK.app.cashier.widget.SlidingLayer;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

public class AddDelegateActivity_ViewBinding implements Unbinder {
  private AddDelegateActivity target;

  /**
   * Kept apart from the target's field so unbind can still detach the click listener after that
   * field is nulled.
   */
  private View confirmBtnView;

  public AddDelegateActivity_ViewBinding(AddDelegateActivity target, View source) {
    this.target = target;

    View view;
    target.title_addDelegate = Utils.findRequiredViewAsType(source, R.id.title_addDelegate, "field 'title_addDelegate'", TemplateTitle.class);
    target.rg_addDelegate = Utils.findRequiredViewAsType(source, R.id.rg_addDelegate, "field 'rg_addDelegate'", RadioGroup.class);
    target.staffLcv_addDelegate = Utils.findRequiredViewAsType(source, R.id.staffLcv_addDelegate, "field 'staffLcv_addDelegate'", LineControllerView.class);
    target.chooseTypeLcv_addDelegate = Utils.findRequiredViewAsType(source, R.id.chooseTypeLcv_addDelegate, "field 'chooseTypeLcv_addDelegate'", LineControllerView.class);
    target.nameLcv_addDelegate = Utils.findRequiredViewAsType(source, R.id.nameLcv_addDelegate, "field 'nameLcv_addDelegate'", LineControllerView.class);
    target.phoneLcv_addDelegate = Utils.findRequiredViewAsType(source, R.id.phoneLcv_addDelegate, "field 'phoneLcv_addDelegate'", LineControllerView.class);
    target.addressLcv_addDelegate = Utils.findRequiredViewAsType(source, R.id.addressLcv_addDelegate, "field 'addressLcv_addDelegate'", LineControllerView.class);
    target.detailLcv_addDelegate = Utils.findRequiredViewAsType(source, R.id.detailLcv_addDelegate, "field 'detailLcv_addDelegate'", LineControllerView.class);
    target.infoTv_addDelegate = Utils.findRequiredViewAsType(source, R.id.infoTv_addDelegate, "field 'infoTv_addDelegate'", TextView.class);
    // The confirm button is first looked up as a plain View, so one reference serves both the
    // field cast and the click listener.
    view = Utils.findRequiredView(source, R.id.confirmBtn_addDelegate, "field 'confirmBtn_addDelegate' and method 'clickBtn'");
    target.confirmBtn_addDelegate = Utils.castView(view, R.id.confirmBtn_addDelegate, "field 'confirmBtn_addDelegate'", Button.class);
    confirmBtnView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive right after one it has
    // handled, so a double tap calls clickBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBtn();
      }
    });
    target.slideLayer_addDelegate = Utils.findRequiredViewAsType(source, R.id.slideLayer_addDelegate, "field 'slideLayer_addDelegate'", SlidingLayer.class);
    target.srl_addDelegate = Utils.findRequiredViewAsType(source, R.id.srl_addDelegate, "field 'srl_addDelegate'", SwipeRefreshLayout.class);
    target.cashierRv_addDelegate = Utils.findRequiredViewAsType(source, R.id.cashierRv_addDelegate, "field 'cashierRv_addDelegate'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AddDelegateActivity target = this.target;
    // A second unbind throws. Clearing target first makes the binding unusable after this call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views so the activity keeps no reference to them.
    target.title_addDelegate = null;
    target.rg_addDelegate = null;
    target.staffLcv_addDelegate = null;
    target.chooseTypeLcv_addDelegate = null;
    target.nameLcv_addDelegate = null;
    target.phoneLcv_addDelegate = null;
    target.addressLcv_addDelegate = null;
    target.detailLcv_addDelegate = null;
    target.infoTv_addDelegate = null;
    target.confirmBtn_addDelegate = null;
    target.slideLayer_addDelegate = null;
    target.srl_addDelegate = null;
    target.cashierRv_addDelegate = null;
    target.progressBar = null;

    // Detaching the listener stops a later click from calling clickBtn on an unbound activity.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
