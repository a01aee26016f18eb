/*
 * Binds the views of the group-management screen to fields of ManageGroupFragment and routes
 * clicks on five text views to its methods. The constructor looks up each view by id in the
 * inflated layout and fails if any is missing, and unbind later reverses all of it. The two are
 * paired, with unbind allowed once after construction. Views that carry a click handler are also
 * kept in this class's own fields, so unbind can detach their listeners even where the fragment
 * holds no reference.
 */
package com.RENREVIK.app.cashier.ui.goods.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.HintDataLayout;
import com.RENREVIK.app.cashier.widget.SlidingLayer;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

public class ManageGroupFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already released.
   */
  private ManageGroupFragment target;

  /**
   * Held only so unbind can remove the listener; the same view is also assigned to the fragment's
   * addNewGroupTv_manageGroup.
   */
  private View addNewGroupView;
  private View deleteView;
  /**
   * editGroupView, deleteGroupView and newGroupView exist only here, since the fragment gets no
   * field for those views.
   */
  private View editGroupView;
  private View deleteGroupView;
  private View newGroupView;

  public ManageGroupFragment_ViewBinding(final ManageGroupFragment target, View source) {
    this.target = target;

    // Reused for each view that needs a listener, whether or not it also gets a fragment field.
    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent from the layout or the view has another type, so a layout change fails at bind time
    // rather than as a later null.
    target.title_manageGroup = Utils.findRequiredViewAsType(source, R.id.title_manageGroup, "field 'title_manageGroup'", TemplateTitle.class);
    target.hintData_manageGroup = Utils.findRequiredViewAsType(source, R.id.hintData_manageGroup, "field 'hintData_manageGroup'", HintDataLayout.class);
    target.groupLl_manageGroup = Utils.findRequiredViewAsType(source, R.id.groupLl_manageGroup, "field 'groupLl_manageGroup'", LinearLayout.class);
    // The description names both the field and the method, so an error message covers both uses of
    // this one view.
    view = Utils.findRequiredView(source, R.id.addNewGroupTv_manageGroup, "field 'addNewGroupTv_manageGroup' and method 'addNewGroup'");
    target.addNewGroupTv_manageGroup = Utils.castView(view, R.id.addNewGroupTv_manageGroup, "field 'addNewGroupTv_manageGroup'", TextView.class);
    addNewGroupView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run a re-enable
    // step posted by the first one, so a rapid double tap calls addNewGroup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewGroup();
      }
    });
    target.goodiesNumTv_slidingLayer = Utils.findRequiredViewAsType(source, R.id.goodiesNumTv_slidingLayer, "field 'goodiesNumTv_slidingLayer'", TextView.class);
    target.rv_manageGroup = Utils.findRequiredViewAsType(source, R.id.rv_manageGroup, "field 'rv_manageGroup'", RecyclerView.class);
    target.rv_slidingLayer = Utils.findRequiredViewAsType(source, R.id.rv_slidingLayer, "field 'rv_slidingLayer'", RecyclerView.class);
    target.slideLayer_manageGroup = Utils.findRequiredViewAsType(source, R.id.slideLayer_manageGroup, "field 'slideLayer_manageGroup'", SlidingLayer.class);
    target.ll_manageGroup = Utils.findRequiredViewAsType(source, R.id.ll_manageGroup, "field 'll_manageGroup'", LinearLayout.class);
    target.cbTv_manageGroup = Utils.findRequiredViewAsType(source, R.id.cbTv_manageGroup, "field 'cbTv_manageGroup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.deleteTv_manageGroup, "field 'deleteTv_manageGroup' and method 'deleteGroups'");
    target.deleteTv_manageGroup = Utils.castView(view, R.id.deleteTv_manageGroup, "field 'deleteTv_manageGroup'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteGroups();
      }
    });
    // Looked up only for its click handler; the fragment receives no field for this view.
    view = Utils.findRequiredView(source, R.id.editGroupTv_manageGroup, "method 'editGroup'");
    editGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteGroupTv_manageGroup, "method 'deleteGroup'");
    deleteGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.newGroupTv_manageGroup, "method 'newGroup'");
    newGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newGroup();
      }
    });
  }

  @Override
  public void unbind() {
    ManageGroupFragment target = this.target;
    // A second unbind would reach listener fields that are already null, so it is rejected up
    // front.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    // Releases the fragment's view fields so it no longer holds the torn-down view hierarchy.
    target.title_manageGroup = null;
    target.hintData_manageGroup = null;
    target.groupLl_manageGroup = null;
    target.addNewGroupTv_manageGroup = null;
    target.goodiesNumTv_slidingLayer = null;
    target.rv_manageGroup = null;
    target.rv_slidingLayer = null;
    target.slideLayer_manageGroup = null;
    target.ll_manageGroup = null;
    target.cbTv_manageGroup = null;
    target.deleteTv_manageGroup = null;

    // Removing each listener also drops the anonymous listener's captured reference to the
    // fragment.
    addNewGroupView.setOnClickListener(null);
    addNewGroupView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    editGroupView.setOnClickListener(null);
    editGroupView = null;
    deleteGroupView.setOnClickListener(null);
    deleteGroupView = null;
    newGroupView.setOnClickListener(null);
    newGroupView = null;
  }
}
