/*
 * Binds CouponsQRCodeFragment's view fields by id from the inflated layout and wires the save
 * button to saveQrCode. The constructor fills every field on the target, and unbind clears them
 * again and removes the click listener, so a second unbind throws.
 */
package com.RENREVIK.app.cashier.ui.cards.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.TemplateTitle;
import com.RENREVIK.app.cashier.widget.roundiv.RoundedImageView;

public class CouponsQRCodeFragment_ViewBinding implements Unbinder {
  private CouponsQRCodeFragment target;

  /**
   * Kept only so unbind can detach the click listener from the button.
   */
  private View saveQrBtnView;

  public CouponsQRCodeFragment_ViewBinding(final CouponsQRCodeFragment target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes the lookup throw, naming the field in the
    // message.
    target.title_couponQr = Utils.findRequiredViewAsType(source, R.id.title_couponQr, "field 'title_couponQr'", TemplateTitle.class);
    target.logoIv_couponsQr = Utils.findRequiredViewAsType(source, R.id.logoIv_couponsQr, "field 'logoIv_couponsQr'", RoundedImageView.class);
    target.shopNameTv_couponsQr = Utils.findRequiredViewAsType(source, R.id.shopNameTv_couponsQr, "field 'shopNameTv_couponsQr'", TextView.class);
    target.couponNameTv_couponsQr = Utils.findRequiredViewAsType(source, R.id.couponNameTv_couponsQr, "field 'couponNameTv_couponsQr'", TextView.class);
    target.qrCodeIv_couponsQr = Utils.findRequiredViewAsType(source, R.id.qrCodeIv_couponsQr, "field 'qrCodeIv_couponsQr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.saveQrBtn_couponsQr, "method 'saveQrCode'");
    saveQrBtnView = view;
    // The debouncing listener drops a second click that comes before the first has finished, so
    // saveQrCode cannot be started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveQrCode();
      }
    });
  }

  @Override
  public void unbind() {
    CouponsQRCodeFragment target = this.target;
    // The target is cleared first, so a repeated unbind fails here and not on the already-null
    // button reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_couponQr = null;
    target.logoIv_couponsQr = null;
    target.shopNameTv_couponsQr = null;
    target.couponNameTv_couponsQr = null;
    target.qrCodeIv_couponsQr = null;

    saveQrBtnView.setOnClickListener(null);
    saveQrBtnView = null;
  }
}
