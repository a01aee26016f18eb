/*
 * ButterKnife binding for ProceedPayFragment. The constructor resolves the title, the amount field
 * and the keyboard from the root view into the fragment's fields. unbind sets them back to null,
 * which is why the fragment checks the field before handling a key.
 */
package com.RENREVIK.app.cashier.ui.proceed.fragment;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

public class ProceedPayFragment_ViewBinding implements Unbinder {
  private ProceedPayFragment target;

  public ProceedPayFragment_ViewBinding(ProceedPayFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is of another type.
    target.title_proceedPay = Utils.findRequiredViewAsType(source, R.id.title_proceedPay, "field 'title_proceedPay'", TemplateTitle.class);
    target.moneyEt_proceedPay = Utils.findRequiredViewAsType(source, R.id.moneyEt_proceedPay, "field 'moneyEt_proceedPay'", EditText.class);
    target.keyboard_proceedPay = Utils.findRequiredViewAsType(source, R.id.keyboard_proceedPay, "field 'keyboard_proceedPay'", KeyboardView.class);
  }

  @Override
  public void unbind() {
    ProceedPayFragment target = this.target;
    // A second unbind throws IllegalStateException; clearing target first marks this binding as
    // used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_proceedPay = null;
    target.moneyEt_proceedPay = null;
    target.keyboard_proceedPay = null;
  }
}
