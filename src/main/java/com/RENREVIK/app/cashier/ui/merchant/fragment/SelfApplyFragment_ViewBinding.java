/*
 * Binds the self-apply form's views into SelfApplyFragment fields and later releases them. The
 * constructor looks up every field under the given source view by resource id, and unbind nulls
 * the same fields so the fragment keeps no view references. The two methods must stay in step
 * whenever a field is added or removed. unbind may run only once per binding.
 */
package com.RENREVIK.app.cashier.ui.merchant.fragment;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.LineControllerView;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

public class SelfApplyFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from binding until unbind; null afterwards marks the binding as cleared.
   */
  private SelfApplyFragment target;

  /**
   * source is the inflated root view, and every lookup below searches under it.
   */
  public SelfApplyFragment_ViewBinding(SelfApplyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent under source or the
    // view is not of the stated class, and the quoted field text names the field in that message.
    // A layout change that drops or retypes any of these ids therefore fails here at bind time
    // rather than later in the fragment.
    target.title_selfApply = Utils.findRequiredViewAsType(source, R.id.title_selfApply, "field 'title_selfApply'", TemplateTitle.class);
    target.auditLl_selfApply = Utils.findRequiredViewAsType(source, R.id.auditLl_selfApply, "field 'auditLl_selfApply'", LinearLayout.class);
    target.auditTv_selfApply = Utils.findRequiredViewAsType(source, R.id.auditTv_selfApply, "field 'auditTv_selfApply'", TextView.class);
    target.reapplyBtn_selfApply = Utils.findRequiredViewAsType(source, R.id.reapplyBtn_selfApply, "field 'reapplyBtn_selfApply'", Button.class);
    target.formSv_selfApply = Utils.findRequiredViewAsType(source, R.id.formSv_selfApply, "field 'formSv_selfApply'", ScrollView.class);
    target.step1Ll_selfApply = Utils.findRequiredViewAsType(source, R.id.step1Ll_selfApply, "field 'step1Ll_selfApply'", LinearLayout.class);
    target.step2Ll_selfApply = Utils.findRequiredViewAsType(source, R.id.step2Ll_selfApply, "field 'step2Ll_selfApply'", LinearLayout.class);
    // The LineControllerView rows are the app's own widget, so each must be declared as that class
    // in the layout; a plain LinearLayout with the same id fails the type check above.
    target.merchantNameLcv_selfApply = Utils.findRequiredViewAsType(source, R.id.merchantNameLcv_selfApply, "field 'merchantNameLcv_selfApply'", LineControllerView.class);
    target.regionLcv_selfApply = Utils.findRequiredViewAsType(source, R.id.regionLcv_selfApply, "field 'regionLcv_selfApply'", LineControllerView.class);
    target.addressLcv_selfApply = Utils.findRequiredViewAsType(source, R.id.addressLcv_selfApply, "field 'addressLcv_selfApply'", LineControllerView.class);
    target.industryLcv_selfApply = Utils.findRequiredViewAsType(source, R.id.industryLcv_selfApply, "field 'industryLcv_selfApply'", LineControllerView.class);
    target.operatorLcv_selfApply = Utils.findRequiredViewAsType(source, R.id.operatorLcv_selfApply, "field 'operatorLcv_selfApply'", LineControllerView.class);
    target.idNumberLcv_selfApply = Utils.findRequiredViewAsType(source, R.id.idNumberLcv_selfApply, "field 'idNumberLcv_selfApply'", LineControllerView.class);
    target.nextBtn_selfApply = Utils.findRequiredViewAsType(source, R.id.nextBtn_selfApply, "field 'nextBtn_selfApply'", Button.class);
    // Both radio groups are bound as plain RadioGroup views, and no listeners are attached here.
    target.accountRg_selfApply = Utils.findRequiredViewAsType(source, R.id.accountRg_selfApply, "field 'accountRg_selfApply'", RadioGroup.class);
    target.accountNameLcv_selfApply = Utils.findRequiredViewAsType(source, R.id.accountNameLcv_selfApply, "field 'accountNameLcv_selfApply'", LineControllerView.class);
    target.bankLcv_selfApply = Utils.findRequiredViewAsType(source, R.id.bankLcv_selfApply, "field 'bankLcv_selfApply'", LineControllerView.class);
    target.branchLcv_selfApply = Utils.findRequiredViewAsType(source, R.id.branchLcv_selfApply, "field 'branchLcv_selfApply'", LineControllerView.class);
    target.bankNoLcv_selfApply = Utils.findRequiredViewAsType(source, R.id.bankNoLcv_selfApply, "field 'bankNoLcv_selfApply'", LineControllerView.class);
    target.referrerLcv_selfApply = Utils.findRequiredViewAsType(source, R.id.referrerLcv_selfApply, "field 'referrerLcv_selfApply'", LineControllerView.class);
    target.certRg_selfApply = Utils.findRequiredViewAsType(source, R.id.certRg_selfApply, "field 'certRg_selfApply'", RadioGroup.class);
    target.certLcv_selfApply = Utils.findRequiredViewAsType(source, R.id.certLcv_selfApply, "field 'certLcv_selfApply'", LineControllerView.class);
    target.submitBtn_selfApply = Utils.findRequiredViewAsType(source, R.id.submitBtn_selfApply, "field 'submitBtn_selfApply'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // second unbind hits the null check and throws instead of running again.
    SelfApplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field bound in the constructor, in the same order, so no view stays reachable
    // through the fragment after unbind.
    target.title_selfApply = null;
    target.auditLl_selfApply = null;
    target.auditTv_selfApply = null;
    target.reapplyBtn_selfApply = null;
    target.formSv_selfApply = null;
    target.step1Ll_selfApply = null;
    target.step2Ll_selfApply = null;
    target.merchantNameLcv_selfApply = null;
    target.regionLcv_selfApply = null;
    target.addressLcv_selfApply = null;
    target.industryLcv_selfApply = null;
    target.operatorLcv_selfApply = null;
    target.idNumberLcv_selfApply = null;
    target.nextBtn_selfApply = null;
    target.accountRg_selfApply = null;
    target.accountNameLcv_selfApply = null;
    target.bankLcv_selfApply = null;
    target.branchLcv_selfApply = null;
    target.bankNoLcv_selfApply = null;
    target.referrerLcv_selfApply = null;
    target.certRg_selfApply = null;
    target.certLcv_selfApply = null;
    target.submitBtn_selfApply = null;
  }
}
