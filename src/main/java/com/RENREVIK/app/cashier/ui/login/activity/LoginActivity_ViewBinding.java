/*
 * Binds fl_login_content from the inflated view in the constructor and clears it again in unbind,
 * which may run only once.
 */
package com.RENREVIK.app.cashier.ui.login.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.fl_login_content = Utils.findRequiredViewAsType(source, R.id.fl_login_content, "field 'fl_login_content'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_login_content = null;
  }
}
