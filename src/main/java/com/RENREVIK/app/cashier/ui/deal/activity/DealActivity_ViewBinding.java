/*
 * Binds DealActivity's view fields to views in a given root view and connects clicks on the refund
 * button to the activity's refund method. The constructor finds each view by id and casts it to
 * the field's type. unbind undoes this by setting every field to null and removing the click
 * listener. A binding can be unbound only once: the first call clears the target, and a second
 * call throws.
 */
package com.RENREVIK.app.cashier.ui.deal.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.LineControllerView;
import com.RENREVIK.app.cashier.widget.SlidingLayer;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

public class DealActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled. It becomes null after unbind, which is how a
   * second unbind is detected.
   */
  private DealActivity target;

  /**
   * Kept so unbind can still remove the click listener after the activity's own button field has
   * been set to null.
   */
  private View refundBtnView;

  /**
   * Every id is looked up in source. A missing id, or a view of the wrong class, throws an
   * exception whose message names the field given in the quoted text.
   */
  public DealActivity_ViewBinding(final DealActivity target, View source) {
    this.target = target;

    View view;
    target.title_deal = Utils.findRequiredViewAsType(source, R.id.title_deal, "field 'title_deal'", TemplateTitle.class);
    target.ll_deal = Utils.findRequiredViewAsType(source, R.id.ll_deal, "field 'll_deal'", LinearLayout.class);
    target.cb1_deal = Utils.findRequiredViewAsType(source, R.id.cb1_deal, "field 'cb1_deal'", CheckBox.class);
    target.cb2_deal = Utils.findRequiredViewAsType(source, R.id.cb2_deal, "field 'cb2_deal'", CheckBox.class);
    target.cb3_deal = Utils.findRequiredViewAsType(source, R.id.cb3_deal, "field 'cb3_deal'", CheckBox.class);
    target.srl_deal = Utils.findRequiredViewAsType(source, R.id.srl_deal, "field 'srl_deal'", SwipeRefreshLayout.class);
    target.dealRv_deal = Utils.findRequiredViewAsType(source, R.id.dealRv_deal, "field 'dealRv_deal'", RecyclerView.class);
    target.noDealDataTv_deal = Utils.findRequiredViewAsType(source, R.id.noDealDataTv_deal, "field 'noDealDataTv_deal'", TextView.class);
    target.slideLayer_deal = Utils.findRequiredViewAsType(source, R.id.slideLayer_deal, "field 'slideLayer_deal'", SlidingLayer.class);
    target.dateTv_deal = Utils.findRequiredViewAsType(source, R.id.dateTv_deal, "field 'dateTv_deal'", TextView.class);
    target.typeIv_deal = Utils.findRequiredViewAsType(source, R.id.typeIv_deal, "field 'typeIv_deal'", ImageView.class);
    target.nameTv_deal = Utils.findRequiredViewAsType(source, R.id.nameTv_deal, "field 'nameTv_deal'", TextView.class);
    target.amountTv_deal = Utils.findRequiredViewAsType(source, R.id.amountTv_deal, "field 'amountTv_deal'", TextView.class);
    target.countTv_deal = Utils.findRequiredViewAsType(source, R.id.countTv_deal, "field 'countTv_deal'", TextView.class);
    target.rv_deal_sliding_layer = Utils.findRequiredViewAsType(source, R.id.rv_deal_sliding_layer, "field 'rv_deal_sliding_layer'", RecyclerView.class);
    target.ll_delegateDeal = Utils.findRequiredViewAsType(source, R.id.ll_delegateDeal, "field 'll_delegateDeal'", LinearLayout.class);
    target.ll_merchantDeal = Utils.findRequiredViewAsType(source, R.id.ll_merchantDeal, "field 'll_merchantDeal'", LinearLayout.class);
    target.amountTv_merchantDeal = Utils.findRequiredViewAsType(source, R.id.amountTv_merchantDeal, "field 'amountTv_merchantDeal'", TextView.class);
    target.dateLcv_merchantDeal = Utils.findRequiredViewAsType(source, R.id.dateLcv_merchantDeal, "field 'dateLcv_merchantDeal'", LineControllerView.class);
    target.tradeNumLcv_merchantDeal = Utils.findRequiredViewAsType(source, R.id.tradeNumLcv_merchantDeal, "field 'tradeNumLcv_merchantDeal'", LineControllerView.class);
    target.cashierLcv_merchantDeal = Utils.findRequiredViewAsType(source, R.id.cashierLcv_merchantDeal, "field 'cashierLcv_merchantDeal'", LineControllerView.class);
    target.payWayLcv_merchantDeal = Utils.findRequiredViewAsType(source, R.id.payWayLcv_merchantDeal, "field 'payWayLcv_merchantDeal'", LineControllerView.class);
    target.payStatusLcv_merchantDeal = Utils.findRequiredViewAsType(source, R.id.payStatusLcv_merchantDeal, "field 'payStatusLcv_merchantDeal'", LineControllerView.class);
    target.refundMoneyLcv_merchantDeal = Utils.findRequiredViewAsType(source, R.id.refundMoneyLcv_merchantDeal, "field 'refundMoneyLcv_merchantDeal'", LineControllerView.class);
    // The refund button is first found as a plain View because it serves both as the typed field
    // and as the click target. The message names the method as well, so a missing view points at
    // both uses.
    view = Utils.findRequiredView(source, R.id.refundBtn_merchantDeal, "field 'refundBtn_merchantDeal' and method 'refund'");
    target.refundBtn_merchantDeal = Utils.castView(view, R.id.refundBtn_merchantDeal, "field 'refundBtn_merchantDeal'", Button.class);
    refundBtnView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the
    // previous one, so a burst of taps does not call refund repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.refund();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared. The remaining lines can still
    // reach the activity, while any later unbind sees null and throws.
    DealActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines, any of these activity fields read will be null.
    target.title_deal = null;
    target.ll_deal = null;
    target.cb1_deal = null;
    target.cb2_deal = null;
    target.cb3_deal = null;
    target.srl_deal = null;
    target.dealRv_deal = null;
    target.noDealDataTv_deal = null;
    target.slideLayer_deal = null;
    target.dateTv_deal = null;
    target.typeIv_deal = null;
    target.nameTv_deal = null;
    target.amountTv_deal = null;
    target.countTv_deal = null;
    target.rv_deal_sliding_layer = null;
    target.ll_delegateDeal = null;
    target.ll_merchantDeal = null;
    target.amountTv_merchantDeal = null;
    target.dateLcv_merchantDeal = null;
    target.tradeNumLcv_merchantDeal = null;
    target.cashierLcv_merchantDeal = null;
    target.payWayLcv_merchantDeal = null;
    target.payStatusLcv_merchantDeal = null;
    target.refundMoneyLcv_merchantDeal = null;
    target.refundBtn_merchantDeal = null;
    target.progressBar = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the button
    // no longer keeps the activity reachable.
    refundBtnView.setOnClickListener(null);
    refundBtnView = null;
  }
}
