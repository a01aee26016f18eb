/*
 * Butter Knife binding that looks up the title, tab strip and pager of ClientActivity by id when
 * constructed, and sets those fields back to null in unbind.
 */
package com.RENREVIK.app.cashier.ui.client.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.TemplateTitle;
import com.RENREVIK.app.cashier.widget.tablayout.SlidingTabLayout;

public class ClientActivity_ViewBinding implements Unbinder {
  private ClientActivity target;

  public ClientActivity_ViewBinding(ClientActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, with the field name in
    // the message.
    target.title_client = Utils.findRequiredViewAsType(source, R.id.title_client, "field 'title_client'", TemplateTitle.class);
    target.tab_client = Utils.findRequiredViewAsType(source, R.id.tab_client, "field 'tab_client'", SlidingTabLayout.class);
    target.vp_client = Utils.findRequiredViewAsType(source, R.id.vp_client, "field 'vp_client'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ClientActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_client = null;
    target.tab_client = null;
    target.vp_client = null;
  }
}
