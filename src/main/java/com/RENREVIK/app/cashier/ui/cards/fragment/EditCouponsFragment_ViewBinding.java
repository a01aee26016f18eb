/*
 * Binds EditCouponsFragment's view fields by id from the inflated layout and attaches click
 * handlers to five of them. Each clickable view is looked up once, cast into its field, stored in
 * a private reference and given a debounced listener that calls a method on the fragment. unbind
 * nulls every field and then detaches each listener through the stored references. After that the
 * binding cannot be used again, and a second unbind throws.
 */
package com.RENREVIK.app.cashier.ui.cards.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.LineControllerView;
import com.RENREVIK.app.cashier.widget.SlidingLayer;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

public class EditCouponsFragment_ViewBinding implements Unbinder {
  private EditCouponsFragment target;

  /**
   * These five references exist only so unbind can remove the listeners; they match the views
   * wired in the constructor.
   */
  private View fromTvView;

  private View toTvView;

  private View submitAuditBtnView;

  private View setValidBtnView;

  private View refactorCouponsBtnView;

  public EditCouponsFragment_ViewBinding(final EditCouponsFragment target, View source) {
    this.target = target;

    View view;
    // Plain fields go through findRequiredViewAsType, which throws naming the field if the id is
    // missing or the view has the wrong type.
    target.title_editCoupons = Utils.findRequiredViewAsType(source, R.id.title_editCoupons, "field 'title_editCoupons'", TemplateTitle.class);
    target.merchantLogoLCV_editCoupons = Utils.findRequiredViewAsType(source, R.id.merchantLogoLCV_editCoupons, "field 'merchantLogoLCV_editCoupons'", LineControllerView.class);
    target.merchantNameLCV_editCoupons = Utils.findRequiredViewAsType(source, R.id.merchantNameLCV_editCoupons, "field 'merchantNameLCV_editCoupons'", LineControllerView.class);
    target.couponColorLCV_editCoupons = Utils.findRequiredViewAsType(source, R.id.couponColorLCV_editCoupons, "field 'couponColorLCV_editCoupons'", LineControllerView.class);
    target.couponNameLCV_editCoupons = Utils.findRequiredViewAsType(source, R.id.couponNameLCV_editCoupons, "field 'couponNameLCV_editCoupons'", LineControllerView.class);
    target.couponMoneyLCV_editCoupons = Utils.findRequiredViewAsType(source, R.id.couponMoneyLCV_editCoupons, "field 'couponMoneyLCV_editCoupons'", LineControllerView.class);
    target.couponLowCostLCV_editCoupons = Utils.findRequiredViewAsType(source, R.id.couponLowCostLCV_editCoupons, "field 'couponLowCostLCV_editCoupons'", LineControllerView.class);
    target.sendNumLCV_editCoupons = Utils.findRequiredViewAsType(source, R.id.sendNumLCV_editCoupons, "field 'sendNumLCV_editCoupons'", LineControllerView.class);
    // The start-date text is both a field and a click target, so it is found once and then cast,
    // and the same view gets the listener calling fromDate.
    view = Utils.findRequiredView(source, R.id.fromTv_editCoupons, "field 'fromTv_editCoupons' and method 'fromDate'");
    target.fromTv_editCoupons = Utils.castView(view, R.id.fromTv_editCoupons, "field 'fromTv_editCoupons'", TextView.class);
    fromTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fromDate();
      }
    });
    // The end-date text follows the same pattern and its click calls toDate.
    view = Utils.findRequiredView(source, R.id.toTv_editCoupons, "field 'toTv_editCoupons' and method 'toDate'");
    target.toTv_editCoupons = Utils.castView(view, R.id.toTv_editCoupons, "field 'toTv_editCoupons'", TextView.class);
    toTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDate();
      }
    });
    target.customerLCV_editCoupons = Utils.findRequiredViewAsType(source, R.id.customerLCV_editCoupons, "field 'customerLCV_editCoupons'", LineControllerView.class);
    target.noticeForUseLCV_editCoupons = Utils.findRequiredViewAsType(source, R.id.noticeForUseLCV_editCoupons, "field 'noticeForUseLCV_editCoupons'", LineControllerView.class);
    // The submit button is both a field and a click target; its debounced listener calls
    // createCoupon, so a fast double tap does not create two coupons.
    view = Utils.findRequiredView(source, R.id.submitAuditBtn_editCoupons, "field 'submitAuditBtn_editCoupons' and method 'createCoupon'");
    target.submitAuditBtn_editCoupons = Utils.castView(view, R.id.submitAuditBtn_editCoupons, "field 'submitAuditBtn_editCoupons'", Button.class);
    submitAuditBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createCoupon();
      }
    });
    target.detailLl_editCoupons = Utils.findRequiredViewAsType(source, R.id.detailLl_editCoupons, "field 'detailLl_editCoupons'", LinearLayout.class);
    // The button in setValidBtn_editCoupons calls validClick when clicked.
    view = Utils.findRequiredView(source, R.id.setValidBtn_editCoupons, "field 'setValidBtn_editCoupons' and method 'validClick'");
    target.setValidBtn_editCoupons = Utils.castView(view, R.id.setValidBtn_editCoupons, "field 'setValidBtn_editCoupons'", Button.class);
    setValidBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validClick();
      }
    });
    // The button in refactorCouponsBtn_editCoupons calls refactorCoupon when clicked.
    view = Utils.findRequiredView(source, R.id.refactorCouponsBtn_editCoupons, "field 'refactorCouponsBtn_editCoupons' and method 'refactorCoupon'");
    target.refactorCouponsBtn_editCoupons = Utils.castView(view, R.id.refactorCouponsBtn_editCoupons, "field 'refactorCouponsBtn_editCoupons'", Button.class);
    refactorCouponsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refactorCoupon();
      }
    });
    // The sliding layer and its title, text input and length label are bound as plain fields with
    // no click handlers here.
    target.slideLayer_editCoupons = Utils.findRequiredViewAsType(source, R.id.slideLayer_editCoupons, "field 'slideLayer_editCoupons'", SlidingLayer.class);
    target.title_slidingLayer_editCoupons = Utils.findRequiredViewAsType(source, R.id.title_slidingLayer_editCoupons, "field 'title_slidingLayer_editCoupons'", TemplateTitle.class);
    target.contentEt_slidingLayer_editCoupons = Utils.findRequiredViewAsType(source, R.id.contentEt_slidingLayer_editCoupons, "field 'contentEt_slidingLayer_editCoupons'", EditText.class);
    target.lengthTv_slidingLayer_editCoupons = Utils.findRequiredViewAsType(source, R.id.lengthTv_slidingLayer_editCoupons, "field 'lengthTv_slidingLayer_editCoupons'", TextView.class);
    // The take, used and remain count texts and their container are plain fields; this binding
    // attaches no behaviour to them.
    target.takeNumTv_editCoupons = Utils.findRequiredViewAsType(source, R.id.takeNumTv_editCoupons, "field 'takeNumTv_editCoupons'", TextView.class);
    target.usedNumTv_editCoupons = Utils.findRequiredViewAsType(source, R.id.usedNumTv_editCoupons, "field 'usedNumTv_editCoupons'", TextView.class);
    target.remainNumTv_editCoupons = Utils.findRequiredViewAsType(source, R.id.remainNumTv_editCoupons, "field 'remainNumTv_editCoupons'", TextView.class);
    target.couponNumLl_editCoupons = Utils.findRequiredViewAsType(source, R.id.couponNumLl_editCoupons, "field 'couponNumLl_editCoupons'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditCouponsFragment target = this.target;
    // The target is cleared before anything else, so a repeated unbind throws here and leaves no
    // fields half-cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the fragment's views be released; any code that reads these fields
    // after unbind will find null.
    target.title_editCoupons = null;
    target.merchantLogoLCV_editCoupons = null;
    target.merchantNameLCV_editCoupons = null;
    target.couponColorLCV_editCoupons = null;
    target.couponNameLCV_editCoupons = null;
    target.couponMoneyLCV_editCoupons = null;
    target.couponLowCostLCV_editCoupons = null;
    target.sendNumLCV_editCoupons = null;
    target.fromTv_editCoupons = null;
    target.toTv_editCoupons = null;
    target.customerLCV_editCoupons = null;
    target.noticeForUseLCV_editCoupons = null;
    target.submitAuditBtn_editCoupons = null;
    target.detailLl_editCoupons = null;
    target.setValidBtn_editCoupons = null;
    target.refactorCouponsBtn_editCoupons = null;
    target.slideLayer_editCoupons = null;
    target.title_slidingLayer_editCoupons = null;
    target.contentEt_slidingLayer_editCoupons = null;
    target.lengthTv_slidingLayer_editCoupons = null;
    target.takeNumTv_editCoupons = null;
    target.usedNumTv_editCoupons = null;
    target.remainNumTv_editCoupons = null;
    target.couponNumLl_editCoupons = null;

    // Listeners are removed from the stored views, not through the now-null fields, because the
    // stored references are the only remaining handles to those views.
    fromTvView.setOnClickListener(null);
    fromTvView = null;
    toTvView.setOnClickListener(null);
    toTvView = null;
    submitAuditBtnView.setOnClickListener(null);
    submitAuditBtnView = null;
    setValidBtnView.setOnClickListener(null);
    setValidBtnView = null;
    refactorCouponsBtnView.setOnClickListener(null);
    refactorCouponsBtnView = null;
  }
}
