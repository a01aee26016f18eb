/*
 * Butter Knife binding for TaiqianActivity. The constructor finds the four annotated views in the
 * source view, assigns them to the activity's fields, and sends clicks on the save button to
 * saveScreenShot. unbind reverses all of this. Each instance binds once, and a second unbind
 * throws because the target has already been cleared.
 */
package com.RENREVIK.app.cashier.ui.taiqian.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;

public class TaiqianActivity_ViewBinding implements Unbinder {
  private TaiqianActivity target;

  private View saveBtnView;

  public TaiqianActivity_ViewBinding(final TaiqianActivity target, View source) {
    this.target = target;

    View view;
    target.cardView_taiQian = Utils.findRequiredViewAsType(source, R.id.cardView_taiQian, "field 'cardView_taiQian'", CardView.class);
    target.qrCodeIv_taiQian = Utils.findRequiredViewAsType(source, R.id.qrCodeIv_taiQian, "field 'qrCodeIv_taiQian'", ImageView.class);
    target.numTv_taiQian = Utils.findRequiredViewAsType(source, R.id.numTv_taiQian, "field 'numTv_taiQian'", TextView.class);
    // findRequiredView throws if the id is absent, using the description string in its error
    // message.
    view = Utils.findRequiredView(source, R.id.saveBtn_taiQian, "field 'saveBtn_taiQian' and method 'saveScreenShot'");
    target.saveBtn_taiQian = Utils.castView(view, R.id.saveBtn_taiQian, "field 'saveBtn_taiQian'", Button.class);
    // The button is kept separately so unbind can detach its listener after the target's fields
    // are nulled.
    saveBtnView = view;
    // The debouncing listener drops repeated clicks that arrive before it re-enables, so a quick
    // double tap starts one save request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveScreenShot();
      }
    });
  }

  @Override
  public void unbind() {
    TaiqianActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView_taiQian = null;
    target.qrCodeIv_taiQian = null;
    target.numTv_taiQian = null;
    target.saveBtn_taiQian = null;

    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
