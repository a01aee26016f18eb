/*
 * ButterKnife binding for PayResultFragment. The constructor looks up each view by id in the given
 * root and assigns it to the matching fragment field. unbind clears those fields again so the
 * fragment holds no views once its layout is gone. A binding object can be unbound only once.
 */
package com.RENREVIK.app.cashier.ui.proceed.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.LineControllerView;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

public class PayResultFragment_ViewBinding implements Unbinder {
  private PayResultFragment target;

  public PayResultFragment_ViewBinding(PayResultFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has another
    // type, so the layout and these fields must stay in step.
    target.title_payResult = Utils.findRequiredViewAsType(source, R.id.title_payResult, "field 'title_payResult'", TemplateTitle.class);
    target.paymentIv_payResult = Utils.findRequiredViewAsType(source, R.id.paymentIv_payResult, "field 'paymentIv_payResult'", ImageView.class);
    target.paymentTv_payResult = Utils.findRequiredViewAsType(source, R.id.paymentTv_payResult, "field 'paymentTv_payResult'", TextView.class);
    target.moneyLcv_payResult = Utils.findRequiredViewAsType(source, R.id.moneyLcv_payResult, "field 'moneyLcv_payResult'", LineControllerView.class);
    target.dateLcv_payResult = Utils.findRequiredViewAsType(source, R.id.dateLcv_payResult, "field 'dateLcv_payResult'", LineControllerView.class);
    target.payMethodLcv_payResult = Utils.findRequiredViewAsType(source, R.id.payMethodLcv_payResult, "field 'payMethodLcv_payResult'", LineControllerView.class);
    target.tradeNumLcv_payResult = Utils.findRequiredViewAsType(source, R.id.tradeNumLcv_payResult, "field 'tradeNumLcv_payResult'", LineControllerView.class);
  }

  @Override
  public void unbind() {
    PayResultFragment target = this.target;
    // A second unbind fails fast. target is cleared before the fields are nulled, so this binding
    // counts as used up even while clearing is in progress.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_payResult = null;
    target.paymentIv_payResult = null;
    target.paymentTv_payResult = null;
    target.moneyLcv_payResult = null;
    target.dateLcv_payResult = null;
    target.payMethodLcv_payResult = null;
    target.tradeNumLcv_payResult = null;
  }
}
