/*
 * Butter Knife view binding for ClientProfileActivity. The constructor finds each of the seventeen
 * bound views in source by id and assigns it to the activity's field of the same name, and unbind
 * sets them all to null. The activity reads these fields in initData and in the show callbacks, so
 * they are valid only between construction and unbind.
 */
package com.RENREVIK.app.cashier.ui.client.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.LineControllerView;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

public class ClientProfileActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private ClientProfileActivity target;

  public ClientProfileActivity_ViewBinding(ClientProfileActivity target, View source) {
    // Views for both the merchant section and the agent section are looked up, although initData
    // hides one of the two, so the hidden views still have to exist in the layout.
    this.target = target;

    // Each lookup throws if the id is not in source or the view has another class, and the quoted
    // field name appears in the message; the layout must define all seventeen ids with these
    // types.
    target.title_clientProfile = Utils.findRequiredViewAsType(source, R.id.title_clientProfile, "field 'title_clientProfile'", TemplateTitle.class);
    target.srl_clientProfile = Utils.findRequiredViewAsType(source, R.id.srl_clientProfile, "field 'srl_clientProfile'", SwipeRefreshLayout.class);
    // These two LinearLayouts are the section containers whose visibility initData switches by
    // role.
    target.merchantLl_clientProfile = Utils.findRequiredViewAsType(source, R.id.merchantLl_clientProfile, "field 'merchantLl_clientProfile'", LinearLayout.class);
    target.delegateLl_clientProfile = Utils.findRequiredViewAsType(source, R.id.delegateLl_clientProfile, "field 'delegateLl_clientProfile'", LinearLayout.class);
    // The rows from here through agentContact belong to the merchant section, which
    // showMerchantProfile fills.
    target.merchantNameLcv_clientProfile = Utils.findRequiredViewAsType(source, R.id.merchantNameLcv_clientProfile, "field 'merchantNameLcv_clientProfile'", LineControllerView.class);
    target.merchantNumLcv_clientProfile = Utils.findRequiredViewAsType(source, R.id.merchantNumLcv_clientProfile, "field 'merchantNumLcv_clientProfile'", LineControllerView.class);
    target.merchantTypeLcv_clientProfile = Utils.findRequiredViewAsType(source, R.id.merchantTypeLcv_clientProfile, "field 'merchantTypeLcv_clientProfile'", LineControllerView.class);
    target.industryLcv_clientProfile = Utils.findRequiredViewAsType(source, R.id.industryLcv_clientProfile, "field 'industryLcv_clientProfile'", LineControllerView.class);
    target.merchantAddressLcv_clientProfile = Utils.findRequiredViewAsType(source, R.id.merchantAddressLcv_clientProfile, "field 'merchantAddressLcv_clientProfile'", LineControllerView.class);
    target.merchantDetailLcv_clientProfile = Utils.findRequiredViewAsType(source, R.id.merchantDetailLcv_clientProfile, "field 'merchantDetailLcv_clientProfile'", LineControllerView.class);
    target.agentLcv_clientProfile = Utils.findRequiredViewAsType(source, R.id.agentLcv_clientProfile, "field 'agentLcv_clientProfile'", LineControllerView.class);
    target.agentContactLcv_clientProfile = Utils.findRequiredViewAsType(source, R.id.agentContactLcv_clientProfile, "field 'agentContactLcv_clientProfile'", LineControllerView.class);
    // The last five rows belong to the agent section, which showDelegateProfile fills.
    target.delegateNameLcv_clientProfile = Utils.findRequiredViewAsType(source, R.id.delegateNameLcv_clientProfile, "field 'delegateNameLcv_clientProfile'", LineControllerView.class);
    target.delegateNumLcv_clientProfile = Utils.findRequiredViewAsType(source, R.id.delegateNumLcv_clientProfile, "field 'delegateNumLcv_clientProfile'", LineControllerView.class);
    target.delegateTypeLcv_clientProfile = Utils.findRequiredViewAsType(source, R.id.delegateTypeLcv_clientProfile, "field 'delegateTypeLcv_clientProfile'", LineControllerView.class);
    target.delegateAddressLcv_clientProfile = Utils.findRequiredViewAsType(source, R.id.delegateAddressLcv_clientProfile, "field 'delegateAddressLcv_clientProfile'", LineControllerView.class);
    target.delegateDetailLcv_clientProfile = Utils.findRequiredViewAsType(source, R.id.delegateDetailLcv_clientProfile, "field 'delegateDetailLcv_clientProfile'", LineControllerView.class);
  }

  @Override
  public void unbind() {
    ClientProfileActivity target = this.target;
    // Throws on a second call; the field is cleared before the views, so this check cannot be
    // passed twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on every bound field of the activity is null, so the activity must not touch its
    // views after unbinding.
    target.title_clientProfile = null;
    target.srl_clientProfile = null;
    target.merchantLl_clientProfile = null;
    target.delegateLl_clientProfile = null;
    target.merchantNameLcv_clientProfile = null;
    target.merchantNumLcv_clientProfile = null;
    target.merchantTypeLcv_clientProfile = null;
    target.industryLcv_clientProfile = null;
    target.merchantAddressLcv_clientProfile = null;
    target.merchantDetailLcv_clientProfile = null;
    target.agentLcv_clientProfile = null;
    target.agentContactLcv_clientProfile = null;
    target.delegateNameLcv_clientProfile = null;
    target.delegateNumLcv_clientProfile = null;
    target.delegateTypeLcv_clientProfile = null;
    target.delegateAddressLcv_clientProfile = null;
    target.delegateDetailLcv_clientProfile = null;
  }
}
