/*
 * Binds VIPFragment's views by resource id and routes clicks on three buttons (save QR code,
 * create card and put in) to the matching fragment methods. The constructor must find every id
 * with a compatible widget type in the source view, or it throws. unbind reverses everything once,
 * nulling the fields and removing the three listeners; a second call throws IllegalStateException.
 */
package com.RENREVIK.app.cashier.ui.cards.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.TemplateTitle;
import com.RENREVIK.app.cashier.widget.roundiv.RoundedImageView;

public class VIPFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; it is null after unbind, which is how a repeated unbind is detected.
   */
  private VIPFragment target;

  /**
   * The three button views are kept raw so unbind can remove their listeners.
   */
  private View saveQrCodeView;

  private View createCardView;

  private View putInView;

  public VIPFragment_ViewBinding(final VIPFragment target, View source) {
    this.target = target;

    // One local is reused for each button: find it, cast it into the field, remember it, then
    // attach the listener.
    View view;
    target.title_vip = Utils.findRequiredViewAsType(source, R.id.title_vip, "field 'title_vip'", TemplateTitle.class);
    target.shopIv_vip = Utils.findRequiredViewAsType(source, R.id.shopIv_vip, "field 'shopIv_vip'", RoundedImageView.class);
    target.nameTv_vip = Utils.findRequiredViewAsType(source, R.id.nameTv_vip, "field 'nameTv_vip'", TextView.class);
    target.auditStateIv_vip = Utils.findRequiredViewAsType(source, R.id.auditStateIv_vip, "field 'auditStateIv_vip'", ImageView.class);
    target.auditStateTv_vip = Utils.findRequiredViewAsType(source, R.id.auditStateTv_vip, "field 'auditStateTv_vip'", TextView.class);
    target.hasBroughtTv_vip = Utils.findRequiredViewAsType(source, R.id.hasBroughtTv_vip, "field 'hasBroughtTv_vip'", TextView.class);
    target.hasActivateTv_vip = Utils.findRequiredViewAsType(source, R.id.hasActivateTv_vip, "field 'hasActivateTv_vip'", TextView.class);
    target.remainNumTv_vip = Utils.findRequiredViewAsType(source, R.id.remainNumTv_vip, "field 'remainNumTv_vip'", TextView.class);
    target.cardView2_vip = Utils.findRequiredViewAsType(source, R.id.cardView2_vip, "field 'cardView2_vip'", CardView.class);
    target.qrCodeIv_vip = Utils.findRequiredViewAsType(source, R.id.qrCodeIv_vip, "field 'qrCodeIv_vip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.saveQrCodeBtn_vip, "field 'saveQrCodeBtn_vip' and method 'saveQrCode'");
    target.saveQrCodeBtn_vip = Utils.castView(view, R.id.saveQrCodeBtn_vip, "field 'saveQrCodeBtn_vip'", Button.class);
    saveQrCodeView = view;
    // Each debouncing listener drops clicks that arrive before its posted re-enable has run, so a
    // quick double tap saves the QR image once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveQrCode();
      }
    });
    // Bindings proceed in this order, so if a later id is missing, the fields and listeners above
    // are already set when the exception is thrown.
    target.hintRl_vip = Utils.findRequiredViewAsType(source, R.id.hintRl_vip, "field 'hintRl_vip'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.createCardBtn_vip, "field 'createCardBtn_vip' and method 'createCard'");
    target.createCardBtn_vip = Utils.castView(view, R.id.createCardBtn_vip, "field 'createCardBtn_vip'", Button.class);
    createCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.putInBtn_vip, "field 'putInBtn_vip' and method 'putIn'");
    target.putInBtn_vip = Utils.castView(view, R.id.putInBtn_vip, "field 'putInBtn_vip'", Button.class);
    putInView = view;
    // A put-in click reaches putIn, which shows the delivery popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.putIn();
      }
    });
    target.cardBgRl_vip = Utils.findRequiredViewAsType(source, R.id.cardBgRl_vip, "field 'cardBgRl_vip'", RelativeLayout.class);
    target.cardView1_vip = Utils.findRequiredViewAsType(source, R.id.cardView1_vip, "field 'cardView1_vip'", CardView.class);
  }

  @Override
  public void unbind() {
    // Copies the target and clears the field before anything else, so a second call fails fast.
    VIPFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled so the fragment keeps no view references after unbind.
    target.title_vip = null;
    target.shopIv_vip = null;
    target.nameTv_vip = null;
    target.auditStateIv_vip = null;
    target.auditStateTv_vip = null;
    target.hasBroughtTv_vip = null;
    target.hasActivateTv_vip = null;
    target.remainNumTv_vip = null;
    target.cardView2_vip = null;
    target.qrCodeIv_vip = null;
    target.saveQrCodeBtn_vip = null;
    target.hintRl_vip = null;
    target.createCardBtn_vip = null;
    target.putInBtn_vip = null;
    target.cardBgRl_vip = null;
    target.cardView1_vip = null;

    // Listeners are removed because each anonymous listener holds the target; the raw view fields
    // are then dropped too.
    saveQrCodeView.setOnClickListener(null);
    saveQrCodeView = null;
    createCardView.setOnClickListener(null);
    createCardView = null;
    putInView.setOnClickListener(null);
    putInView = null;
  }
}
