/*
 * Connects GoodSpecFragment to its layout: the constructor looks up each bound view by id, stores
 * it in the fragment's fields and wires three click handlers to showSpecPw, setAllSpec and
 * checkExample. unbind reverses this by nulling the fields and removing the listeners, and a
 * second call throws because the target is already cleared.
 */
package com.RENREVIK.app.cashier.ui.goods.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

public class GoodSpecFragment_ViewBinding implements Unbinder {
  private GoodSpecFragment target;

  /**
   * Kept so unbind can remove the click listeners after the fragment's fields are nulled.
   */
  private View addSpecView;
  private View setAllView;
  private View exampleView;

  public GoodSpecFragment_ViewBinding(final GoodSpecFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so layout
    // mismatches fail at binding time.
    target.title_goodSpec = Utils.findRequiredViewAsType(source, R.id.title_goodSpec, "field 'title_goodSpec'", TemplateTitle.class);
    view = Utils.findRequiredView(source, R.id.addSpecTv_goodSpec, "field 'addSpecTv_goodSpec' and method 'showSpecPw'");
    target.addSpecTv_goodSpec = Utils.castView(view, R.id.addSpecTv_goodSpec, "field 'addSpecTv_goodSpec'", TextView.class);
    addSpecView = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession, so a rapid double tap
    // calls showSpecPw once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSpecPw();
      }
    });
    view = Utils.findRequiredView(source, R.id.setAllTv_goodSpec, "field 'setAllTv_goodSpec' and method 'setAllSpec'");
    target.setAllTv_goodSpec = Utils.castView(view, R.id.setAllTv_goodSpec, "field 'setAllTv_goodSpec'", TextView.class);
    setAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setAllSpec();
      }
    });
    target.rv1_goodSpec = Utils.findRequiredViewAsType(source, R.id.rv1_goodSpec, "field 'rv1_goodSpec'", RecyclerView.class);
    target.rv2_goodSpec = Utils.findRequiredViewAsType(source, R.id.rv2_goodSpec, "field 'rv2_goodSpec'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.exampleTv_goodSpec, "field 'exampleTv_goodSpec' and method 'checkExample'");
    target.exampleTv_goodSpec = Utils.castView(view, R.id.exampleTv_goodSpec, "field 'exampleTv_goodSpec'", TextView.class);
    exampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkExample();
      }
    });
  }

  @Override
  public void unbind() {
    GoodSpecFragment target = this.target;
    // Guards against a second unbind, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_goodSpec = null;
    target.addSpecTv_goodSpec = null;
    target.setAllTv_goodSpec = null;
    target.rv1_goodSpec = null;
    target.rv2_goodSpec = null;
    target.exampleTv_goodSpec = null;

    // Listeners are removed because each holds the fragment through target.
    addSpecView.setOnClickListener(null);
    addSpecView = null;
    setAllView.setOnClickListener(null);
    setAllView = null;
    exampleView.setOnClickListener(null);
    exampleView = null;
  }
}
