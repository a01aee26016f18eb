/*
 * Connects SplashActivity's three Butter Knife fields to views by id and type and later clears
 * them. The constructor fails, naming the quoted field, if a view is missing or of another type.
 * unbind nulls the fields and can be called once.
 */
package com.RENREVIK.app.cashier.ui.main.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.ivWelcomeBg = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'ivWelcomeBg'", ImageView.class);
    target.tvWelcomeAuthor = Utils.findRequiredViewAsType(source, R.id.tv_splash, "field 'tvWelcomeAuthor'", TextView.class);
    target.viewPager_splash = Utils.findRequiredViewAsType(source, R.id.viewPager_splash, "field 'viewPager_splash'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWelcomeBg = null;
    target.tvWelcomeAuthor = null;
    target.viewPager_splash = null;
  }
}
