/*
 * Binds the views of the VIP card editing screen into EditVIPFragment's fields and wires the
 * submit button to submitVipCard. The constructor looks up every field in the source view by
 * resource id and type, so the layout must contain each id with a matching widget class. unbind
 * later nulls those fields and detaches the click listener. The binding is single-use: after
 * unbind the target reference is gone and a second unbind throws.
 */
package com.RENREVIK.app.cashier.ui.cards.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.LineControllerView;
import com.RENREVIK.app.cashier.widget.SlidingLayer;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

public class EditVIPFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it is set in the constructor and cleared by unbind, which treats null
   * here as a sign that unbind already ran.
   */
  private EditVIPFragment target;

  /**
   * Raw submit button view, kept only so unbind can remove its click listener.
   */
  private View submitBtnView;

  /**
   * Lookups run in order and each one throws if its id is missing or the view has another type, so
   * a failure partway leaves the earlier fields already assigned.
   */
  public EditVIPFragment_ViewBinding(final EditVIPFragment target, View source) {
    this.target = target;

    // The quoted string only names the field in the error message when the lookup fails.
    target.title_editVip = Utils.findRequiredViewAsType(source, R.id.title_editVip, "field 'title_editVip'", TemplateTitle.class);
    target.logoLCV_editVip = Utils.findRequiredViewAsType(source, R.id.logoLCV_editVip, "field 'logoLCV_editVip'", LineControllerView.class);
    target.merchantNameLCV_editVip = Utils.findRequiredViewAsType(source, R.id.merchantNameLCV_editVip, "field 'merchantNameLCV_editVip'", LineControllerView.class);
    target.vipCardNameLCV_editVip = Utils.findRequiredViewAsType(source, R.id.vipCardNameLCV_editVip, "field 'vipCardNameLCV_editVip'", LineControllerView.class);
    target.vipCardColoLCV_editVip = Utils.findRequiredViewAsType(source, R.id.vipCardColoLCV_editVip, "field 'vipCardColoLCV_editVip'", LineControllerView.class);
    target.sendIntegralEt1_editVip = Utils.findRequiredViewAsType(source, R.id.sendIntegralEt1_editVip, "field 'sendIntegralEt1_editVip'", EditText.class);
    target.sendIntegralEt2_editVip = Utils.findRequiredViewAsType(source, R.id.sendIntegralEt2_editVip, "field 'sendIntegralEt2_editVip'", EditText.class);
    target.perCostEt_editVip = Utils.findRequiredViewAsType(source, R.id.perCostEt_editVip, "field 'perCostEt_editVip'", EditText.class);
    target.perUseIntegralEt_editVip = Utils.findRequiredViewAsType(source, R.id.perUseIntegralEt_editVip, "field 'perUseIntegralEt_editVip'", EditText.class);
    target.deductionMoneyEt_editVip = Utils.findRequiredViewAsType(source, R.id.deductionMoneyEt_editVip, "field 'deductionMoneyEt_editVip'", EditText.class);
    target.sliverCardStartEt_editVip = Utils.findRequiredViewAsType(source, R.id.sliverCardStartEt_editVip, "field 'sliverCardStartEt_editVip'", EditText.class);
    target.sliverCardEndEt_editVip = Utils.findRequiredViewAsType(source, R.id.sliverCardEndEt_editVip, "field 'sliverCardEndEt_editVip'", EditText.class);
    // The start fields for these two tiers are bound as TextView rather than EditText, so any
    // TextView subclass under the id is accepted.
    target.goldCardStartTv_editVip = Utils.findRequiredViewAsType(source, R.id.goldCardStartTv_editVip, "field 'goldCardStartTv_editVip'", TextView.class);
    target.goldCardEndEt_editVip = Utils.findRequiredViewAsType(source, R.id.goldCardEndEt_editVip, "field 'goldCardEndEt_editVip'", EditText.class);
    target.platCardStartTv_editVip = Utils.findRequiredViewAsType(source, R.id.platCardStartTv_editVip, "field 'platCardStartTv_editVip'", TextView.class);
    target.platCardEndEt_editVip = Utils.findRequiredViewAsType(source, R.id.platCardEndEt_editVip, "field 'platCardEndEt_editVip'", EditText.class);
    target.privilegeLCV_editVip = Utils.findRequiredViewAsType(source, R.id.privilegeLCV_editVip, "field 'privilegeLCV_editVip'", LineControllerView.class);
    target.sendNumLCV_editVip = Utils.findRequiredViewAsType(source, R.id.sendNumLCV_editVip, "field 'sendNumLCV_editVip'", LineControllerView.class);
    target.customerLCV_editVip = Utils.findRequiredViewAsType(source, R.id.customerLCV_editVip, "field 'customerLCV_editVip'", LineControllerView.class);
    target.noticeForUseLCV_editVip = Utils.findRequiredViewAsType(source, R.id.noticeForUseLCV_editVip, "field 'noticeForUseLCV_editVip'", LineControllerView.class);
    target.nameCb_editVip = Utils.findRequiredViewAsType(source, R.id.nameCb_editVip, "field 'nameCb_editVip'", CheckBox.class);
    target.birthdayCb_editVip = Utils.findRequiredViewAsType(source, R.id.birthdayCb_editVip, "field 'birthdayCb_editVip'", CheckBox.class);
    // The button is found as a plain View and cast separately, because the uncast view is also
    // needed for the listener and for unbind; the message names both the field and the method it
    // triggers.
    View view = Utils.findRequiredView(source, R.id.submitBtn_editVip, "field 'submitBtn_editVip' and method 'submitVipCard'");
    target.submitBtn_editVip = Utils.castView(view, R.id.submitBtn_editVip, "field 'submitBtn_editVip'", Button.class);
    submitBtnView = view;
    // Butter Knife's debouncing listener drops further clicks until a re-enable step posted to the
    // view's message queue has run, so a fast double tap calls submitVipCard once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitVipCard();
      }
    });
    target.slideLayer_editVip = Utils.findRequiredViewAsType(source, R.id.slideLayer_editVip, "field 'slideLayer_editVip'", SlidingLayer.class);
    target.title_slidingLayer_editVip = Utils.findRequiredViewAsType(source, R.id.title_slidingLayer_editVip, "field 'title_slidingLayer_editVip'", TemplateTitle.class);
    target.contentEt1_slidingLayer_editVip = Utils.findRequiredViewAsType(source, R.id.contentEt1_slidingLayer_editVip, "field 'contentEt1_slidingLayer_editVip'", EditText.class);
    target.contentEt2_slidingLayer_editVip = Utils.findRequiredViewAsType(source, R.id.contentEt2_slidingLayer_editVip, "field 'contentEt2_slidingLayer_editVip'", EditText.class);
    target.lengthTv_slidingLayer_editVip = Utils.findRequiredViewAsType(source, R.id.lengthTv_slidingLayer_editVip, "field 'lengthTv_slidingLayer_editVip'", TextView.class);
  }

  /**
   * Takes the target into a local and clears the field before nulling any views, so a second call
   * sees null and throws instead of running again.
   */
  @Override
  public void unbind() {
    EditVIPFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment holds no views after
    // unbind; a field added to the constructor needs a matching line here.
    target.title_editVip = null;
    target.logoLCV_editVip = null;
    target.merchantNameLCV_editVip = null;
    target.vipCardNameLCV_editVip = null;
    target.vipCardColoLCV_editVip = null;
    target.sendIntegralEt1_editVip = null;
    target.sendIntegralEt2_editVip = null;
    target.perCostEt_editVip = null;
    target.perUseIntegralEt_editVip = null;
    target.deductionMoneyEt_editVip = null;
    target.sliverCardStartEt_editVip = null;
    target.sliverCardEndEt_editVip = null;
    target.goldCardStartTv_editVip = null;
    target.goldCardEndEt_editVip = null;
    target.platCardStartTv_editVip = null;
    target.platCardEndEt_editVip = null;
    target.privilegeLCV_editVip = null;
    target.sendNumLCV_editVip = null;
    target.customerLCV_editVip = null;
    target.noticeForUseLCV_editVip = null;
    target.nameCb_editVip = null;
    target.birthdayCb_editVip = null;
    target.submitBtn_editVip = null;
    target.slideLayer_editVip = null;
    target.title_slidingLayer_editVip = null;
    target.contentEt1_slidingLayer_editVip = null;
    target.contentEt2_slidingLayer_editVip = null;
    target.lengthTv_slidingLayer_editVip = null;

    // The anonymous listener captures the target, so removing it from the button stops the view
    // from keeping the fragment reachable through that listener.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
