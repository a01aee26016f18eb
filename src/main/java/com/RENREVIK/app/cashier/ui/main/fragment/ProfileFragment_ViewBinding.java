/*
 * Binds the sixteen view fields of ProfileFragment from its inflated layout and sets each of them
 * back to null on unbind.
 */
package com.RENREVIK.app.cashier.ui.main.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.LineControllerView;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null.
   */
  private ProfileFragment target;

  /**
   * Every lookup is required: an id missing from source makes Utils throw, with the quoted
   * description naming the field, instead of leaving a null field.
   */
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    target.srl_profile = Utils.findRequiredViewAsType(source, R.id.srl_profile, "field 'srl_profile'", SwipeRefreshLayout.class);
    // The two section containers whose visibility initData switches according to the user type.
    target.ll1_profile = Utils.findRequiredViewAsType(source, R.id.ll1_profile, "field 'll1_profile'", LinearLayout.class);
    target.ll2_profile = Utils.findRequiredViewAsType(source, R.id.ll2_profile, "field 'll2_profile'", LinearLayout.class);
    // This row and the next seven are the ones showMerchantProfile fills.
    target.merchantNameLcv_profile = Utils.findRequiredViewAsType(source, R.id.merchantNameLcv_profile, "field 'merchantNameLcv_profile'", LineControllerView.class);
    target.tradeNumLcv_profile = Utils.findRequiredViewAsType(source, R.id.tradeNumLcv_profile, "field 'tradeNumLcv_profile'", LineControllerView.class);
    target.merchantTypeLcv_profile = Utils.findRequiredViewAsType(source, R.id.merchantTypeLcv_profile, "field 'merchantTypeLcv_profile'", LineControllerView.class);
    target.tradeLcv_profile = Utils.findRequiredViewAsType(source, R.id.tradeLcv_profile, "field 'tradeLcv_profile'", LineControllerView.class);
    target.merchantAddressLcv_profile = Utils.findRequiredViewAsType(source, R.id.merchantAddressLcv_profile, "field 'merchantAddressLcv_profile'", LineControllerView.class);
    target.addressDetailLcv_profile = Utils.findRequiredViewAsType(source, R.id.addressDetailLcv_profile, "field 'addressDetailLcv_profile'", LineControllerView.class);
    target.delegateNameLcv_profile = Utils.findRequiredViewAsType(source, R.id.delegateNameLcv_profile, "field 'delegateNameLcv_profile'", LineControllerView.class);
    target.delegatePhoneLcv_profile = Utils.findRequiredViewAsType(source, R.id.delegatePhoneLcv_profile, "field 'delegatePhoneLcv_profile'", LineControllerView.class);
    // This row and the next four are the ones showDelegateProfile fills.
    target.dailiNameLcv_profile = Utils.findRequiredViewAsType(source, R.id.dailiNameLcv_profile, "field 'dailiNameLcv_profile'", LineControllerView.class);
    target.delegateNumLcv_profile = Utils.findRequiredViewAsType(source, R.id.delegateNumLcv_profile, "field 'delegateNumLcv_profile'", LineControllerView.class);
    target.delegateTypeLcv_profile = Utils.findRequiredViewAsType(source, R.id.delegateTypeLcv_profile, "field 'delegateTypeLcv_profile'", LineControllerView.class);
    target.delegateAddressLcv_profile = Utils.findRequiredViewAsType(source, R.id.delegateAddressLcv_profile, "field 'delegateAddressLcv_profile'", LineControllerView.class);
    target.delegateDetailLcv_profile = Utils.findRequiredViewAsType(source, R.id.delegateDetailLcv_profile, "field 'delegateDetailLcv_profile'", LineControllerView.class);
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A second call finds target already null and throws, so unbind must run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are all null; any callback that touches them
    // afterwards fails.
    target.srl_profile = null;
    target.ll1_profile = null;
    target.ll2_profile = null;
    target.merchantNameLcv_profile = null;
    target.tradeNumLcv_profile = null;
    target.merchantTypeLcv_profile = null;
    target.tradeLcv_profile = null;
    target.merchantAddressLcv_profile = null;
    target.addressDetailLcv_profile = null;
    target.delegateNameLcv_profile = null;
    target.delegatePhoneLcv_profile = null;
    target.dailiNameLcv_profile = null;
    target.delegateNumLcv_profile = null;
    target.delegateTypeLcv_profile = null;
    target.delegateAddressLcv_profile = null;
    target.delegateDetailLcv_profile = null;
  }
}
