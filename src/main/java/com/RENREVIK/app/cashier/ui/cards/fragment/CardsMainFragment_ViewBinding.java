/*
 * Binds CardsMainFragment's grid view from the root view, and clears it again on unbind.
 */
package com.RENREVIK.app.cashier.ui.cards.fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;

public class CardsMainFragment_ViewBinding implements Unbinder {
  private CardsMainFragment target;

  public CardsMainFragment_ViewBinding(CardsMainFragment target, View source) {
    this.target = target;

    target.gv_cardsManage = Utils.findRequiredViewAsType(source, R.id.gv_cardsManage, "field 'gv_cardsManage'", GridView.class);
  }

  @Override
  public void unbind() {
    CardsMainFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_cardsManage = null;
  }
}
