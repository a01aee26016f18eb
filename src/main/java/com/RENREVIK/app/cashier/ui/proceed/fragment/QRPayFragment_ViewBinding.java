/*
 * ButterKnife binding for QRPayFragment. The constructor resolves the QR image, amount text,
 * switch link, title and refresh layout from the root view into the fragment's fields. unbind sets
 * all five back to null, so the fragment's checks on qrCodeIv_qrPay see null after its views are
 * gone.
 */
package com.RENREVIK.app.cashier.ui.proceed.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

public class QRPayFragment_ViewBinding implements Unbinder {
  private QRPayFragment target;

  public QRPayFragment_ViewBinding(QRPayFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // layout and fields must match.
    target.qrCodeIv_qrPay = Utils.findRequiredViewAsType(source, R.id.qrCodeIv_qrPay, "field 'qrCodeIv_qrPay'", ImageView.class);
    target.moneyTv_qrPay = Utils.findRequiredViewAsType(source, R.id.moneyTv_qrPay, "field 'moneyTv_qrPay'", TextView.class);
    target.switch2ScanTv_qrPay = Utils.findRequiredViewAsType(source, R.id.switch2ScanTv_qrPay, "field 'switch2ScanTv_qrPay'", TextView.class);
    target.title_qrPay = Utils.findRequiredViewAsType(source, R.id.title_qrPay, "field 'title_qrPay'", TemplateTitle.class);
    target.srl_qrPay = Utils.findRequiredViewAsType(source, R.id.srl_qrPay, "field 'srl_qrPay'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    QRPayFragment target = this.target;
    // Only one unbind is allowed; target is cleared first, and a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCodeIv_qrPay = null;
    target.moneyTv_qrPay = null;
    target.switch2ScanTv_qrPay = null;
    target.title_qrPay = null;
    target.srl_qrPay = null;
  }
}
