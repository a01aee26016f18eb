/*
 * Binds CouponsDataFragment's title, tab strip and pager from the root view, and nulls them on
 * unbind.
 */
package com.RENREVIK.app.cashier.ui.cards.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.TemplateTitle;
import com.RENREVIK.app.cashier.widget.tablayout.SlidingTabLayout;

public class CouponsDataFragment_ViewBinding implements Unbinder {
  private CouponsDataFragment target;

  /**
   * Each lookup fails fast if the view is missing or has the wrong type, and the message names the
   * field.
   */
  public CouponsDataFragment_ViewBinding(CouponsDataFragment target, View source) {
    this.target = target;

    target.title_couponsData = Utils.findRequiredViewAsType(source, R.id.title_couponsData, "field 'title_couponsData'", TemplateTitle.class);
    target.tab_couponsData = Utils.findRequiredViewAsType(source, R.id.tab_couponsData, "field 'tab_couponsData'", SlidingTabLayout.class);
    target.vp_couponsData = Utils.findRequiredViewAsType(source, R.id.vp_couponsData, "field 'vp_couponsData'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CouponsDataFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_couponsData = null;
    target.tab_couponsData = null;
    target.vp_couponsData = null;
  }
}
