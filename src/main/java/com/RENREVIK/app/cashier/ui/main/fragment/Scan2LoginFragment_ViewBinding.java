/*
 * Binds the scanner, the two buttons and the confirm bar of Scan2LoginFragment, and routes the
 * confirm and cancel clicks to confirmLogin and cancelLogin. unbind clears the fields and removes
 * both click listeners.
 */
package com.RENREVIK.app.cashier.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.RENREVIK.app.cashier.R;

public class Scan2LoginFragment_ViewBinding implements Unbinder {
  private Scan2LoginFragment target;

  /**
   * Views kept so that unbind can detach their click listeners.
   */
  private View confirmView;

  private View cancelView;

  public Scan2LoginFragment_ViewBinding(final Scan2LoginFragment target, View source) {
    this.target = target;

    View view;
    target.zxingView_scan2Login = Utils.findRequiredViewAsType(source, R.id.zxingView_scan2Login, "field 'zxingView_scan2Login'", ZXingView.class);
    // Found as a plain View first, so the same reference can both fill the TextView field and
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.confirmTv_scan2login, "field 'confirmTv_scan2login' and method 'confirmLogin'");
    target.confirmTv_scan2login = Utils.castView(view, R.id.confirmTv_scan2login, "field 'confirmTv_scan2login'", TextView.class);
    confirmView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one double tap does not call
    // confirmLogin twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelTv_scan2login, "field 'cancelTv_scan2login' and method 'cancelLogin'");
    target.cancelTv_scan2login = Utils.castView(view, R.id.cancelTv_scan2login, "field 'cancelTv_scan2login'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelLogin();
      }
    });
    target.confirmLl_scan2Login = Utils.findRequiredViewAsType(source, R.id.confirmLl_scan2Login, "field 'confirmLl_scan2Login'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Scan2LoginFragment target = this.target;
    // Throws when unbind has already run, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zxingView_scan2Login = null;
    target.confirmTv_scan2login = null;
    target.cancelTv_scan2login = null;
    target.confirmLl_scan2Login = null;

    // Detaching the listeners stops the click handlers from reaching the fragment after unbind.
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
