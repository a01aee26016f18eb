/*
 * Binds AutoPutInFragment's three views from the given root view and routes taps on the save view
 * to savePutIn. unbind nulls the fragment's view fields and removes the save listener, and it may
 * be called only once.
 */
package com.RENREVIK.app.cashier.ui.cards.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

public class AutoPutInFragment_ViewBinding implements Unbinder {
  private AutoPutInFragment target;

  /**
   * Kept apart from the fragment's field so that unbind can still remove the click listener.
   */
  private View savePutInView;

  public AutoPutInFragment_ViewBinding(final AutoPutInFragment target, View source) {
    this.target = target;

    View view;
    target.title_autoPutIn = Utils.findRequiredViewAsType(source, R.id.title_autoPutIn, "field 'title_autoPutIn'", TemplateTitle.class);
    target.moneyEt_autoPutIn = Utils.findRequiredViewAsType(source, R.id.moneyEt_autoPutIn, "field 'moneyEt_autoPutIn'", EditText.class);
    // A single lookup serves both the field and the click target, and the description string names
    // both for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.savePutInTv_autoPutIn, "field 'savePutInTv_autoPutIn' and method 'savePutIn'");
    target.savePutInTv_autoPutIn = Utils.castView(view, R.id.savePutInTv_autoPutIn, "field 'savePutInTv_autoPutIn'", TextView.class);
    savePutInView = view;
    // DebouncingOnClickListener ignores a second click that comes in while the first one is still
    // being handled, so a double tap cannot start two deliveries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.savePutIn();
      }
    });
  }

  @Override
  public void unbind() {
    AutoPutInFragment target = this.target;
    // A second unbind throws rather than silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_autoPutIn = null;
    target.moneyEt_autoPutIn = null;
    target.savePutInTv_autoPutIn = null;

    savePutInView.setOnClickListener(null);
    savePutInView = null;
  }
}
