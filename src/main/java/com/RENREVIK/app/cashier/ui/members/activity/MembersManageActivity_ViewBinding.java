/*
 * ButterKnife binding that looks up each view field of the activity by id inside the given root
 * view, then clears those fields again on unbind. The constructor needs the layout to be already
 * inflated into source, and unbind may succeed only once per binding.
 */
package com.RENREVIK.app.cashier.ui.members.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.HintDataLayout;
import com.RENREVIK.app.cashier.widget.SearchLayout;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

public class MembersManageActivity_ViewBinding implements Unbinder {
  private MembersManageActivity target;

  public MembersManageActivity_ViewBinding(MembersManageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field through the quoted
    // description, if source has no view with this id or the view is not of the given class; the
    // same holds for every lookup below.
    target.title_membersManage = Utils.findRequiredViewAsType(source, R.id.title_membersManage, "field 'title_membersManage'", TemplateTitle.class);
    target.ll_membersManage = Utils.findRequiredViewAsType(source, R.id.ll_membersManage, "field 'll_membersManage'", LinearLayout.class);
    target.searchLayout_membersManage = Utils.findRequiredViewAsType(source, R.id.searchLayout_membersManage, "field 'searchLayout_membersManage'", SearchLayout.class);
    target.hintData1_membersManage = Utils.findRequiredViewAsType(source, R.id.hintData1_membersManage, "field 'hintData1_membersManage'", HintDataLayout.class);
    target.hintData2_membersManage = Utils.findRequiredViewAsType(source, R.id.hintData2_membersManage, "field 'hintData2_membersManage'", HintDataLayout.class);
    target.yesterdayAddTv_membersManage = Utils.findRequiredViewAsType(source, R.id.yesterdayAddTv_membersManage, "field 'yesterdayAddTv_membersManage'", TextView.class);
    target.allMembersTv_membersManage = Utils.findRequiredViewAsType(source, R.id.allMembersTv_membersManage, "field 'allMembersTv_membersManage'", TextView.class);
    target.srl_membersManage = Utils.findRequiredViewAsType(source, R.id.srl_membersManage, "field 'srl_membersManage'", SwipeRefreshLayout.class);
    target.rv_membersManage = Utils.findRequiredViewAsType(source, R.id.rv_membersManage, "field 'rv_membersManage'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  /**
   * Nulls every bound field so the activity no longer holds references to its views.
   */
  @Override
  public void unbind() {
    MembersManageActivity target = this.target;
    // A second call finds target already null and throws, so a double unbind shows up at once
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_membersManage = null;
    target.ll_membersManage = null;
    target.searchLayout_membersManage = null;
    target.hintData1_membersManage = null;
    target.hintData2_membersManage = null;
    target.yesterdayAddTv_membersManage = null;
    target.allMembersTv_membersManage = null;
    target.srl_membersManage = null;
    target.rv_membersManage = null;
    target.progressBar = null;
  }
}
