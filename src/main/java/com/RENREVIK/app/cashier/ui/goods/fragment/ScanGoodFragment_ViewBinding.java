/*
 * Looks up the scanner fragment's title and ZXing view by id and assigns them to the fragment;
 * unbind clears both once and throws if called again. No listeners are bound, so nothing else
 * needs detaching.
 */
package com.RENREVIK.app.cashier.ui.goods.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

public class ScanGoodFragment_ViewBinding implements Unbinder {
  private ScanGoodFragment target;

  public ScanGoodFragment_ViewBinding(ScanGoodFragment target, View source) {
    this.target = target;

    // Throws an IllegalStateException naming the field if an id is missing or the view has another
    // type.
    target.title_scanGood = Utils.findRequiredViewAsType(source, R.id.title_scanGood, "field 'title_scanGood'", TemplateTitle.class);
    target.zxingView_scanGood = Utils.findRequiredViewAsType(source, R.id.zxingView_scanGood, "field 'zxingView_scanGood'", ZXingView.class);
  }

  @Override
  public void unbind() {
    ScanGoodFragment target = this.target;
    // A second unbind is rejected because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_scanGood = null;
    target.zxingView_scanGood = null;
  }
}
