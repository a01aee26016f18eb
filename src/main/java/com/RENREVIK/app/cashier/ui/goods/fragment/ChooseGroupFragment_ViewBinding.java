/*
 * Binds ChooseGroupFragment's four view fields by ID and sends debounced clicks on the add-group
 * row to showAddGroupPw. unbind nulls those fields and detaches the listener through the stored
 * row view, and a second call throws because target is already null.
 */
package com.RENREVIK.app.cashier.ui.goods.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.HintDataLayout;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

public class ChooseGroupFragment_ViewBinding implements Unbinder {
  private ChooseGroupFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's field has been nulled.
   */
  private View addGroupView;

  public ChooseGroupFragment_ViewBinding(final ChooseGroupFragment target, View source) {
    this.target = target;

    View view;
    target.title_chooseGroup = Utils.findRequiredViewAsType(source, R.id.title_chooseGroup, "field 'title_chooseGroup'", TemplateTitle.class);
    target.hintData_chooseGroup = Utils.findRequiredViewAsType(source, R.id.hintData_chooseGroup, "field 'hintData_chooseGroup'", HintDataLayout.class);
    // The row is looked up raw so it can be both assigned to the field and given a listener.
    view = Utils.findRequiredView(source, R.id.addGroupRl_chooseGroup, "field 'addGroupRl_chooseGroup' and method 'showAddGroupPw'");
    target.addGroupRl_chooseGroup = Utils.castView(view, R.id.addGroupRl_chooseGroup, "field 'addGroupRl_chooseGroup'", RelativeLayout.class);
    addGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAddGroupPw();
      }
    });
    target.rv_chooseGroup = Utils.findRequiredViewAsType(source, R.id.rv_chooseGroup, "field 'rv_chooseGroup'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseGroupFragment target = this.target;
    // A null target means unbind already ran, so clearing again is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_chooseGroup = null;
    target.hintData_chooseGroup = null;
    target.addGroupRl_chooseGroup = null;
    target.rv_chooseGroup = null;

    // The listener is removed through the stored reference, because the matching fragment field is
    // null by now.
    addGroupView.setOnClickListener(null);
    addGroupView = null;
  }
}
