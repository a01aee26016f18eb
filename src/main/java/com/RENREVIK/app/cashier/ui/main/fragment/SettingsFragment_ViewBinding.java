/*
 * ButterKnife view binding for SettingsFragment. The constructor looks up four views in source by
 * id, stores them in the fragment's fields and wires the exit button to exitApp. unbind undoes all
 * of this. The required lookups throw if a view is missing, so the layout must contain every id
 * used here.
 */
package com.RENREVIK.app.cashier.ui.main.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.LineControllerView;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  /**
   * The exit button view is kept so unbind can remove its click listener.
   */
  private View exitBtnView;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    target.infoTv_settings = Utils.findRequiredViewAsType(source, R.id.infoTv_settings, "field 'infoTv_settings'", TextView.class);
    target.voiceBroadcastLcv_settings = Utils.findRequiredViewAsType(source, R.id.voiceBroadcastLcv_settings, "field 'voiceBroadcastLcv_settings'", LineControllerView.class);
    target.refactorPwdLcv_settings = Utils.findRequiredViewAsType(source, R.id.refactorPwdLcv_settings, "field 'refactorPwdLcv_settings'", LineControllerView.class);
    target.clearCacheLcv_settings = Utils.findRequiredViewAsType(source, R.id.clearCacheLcv_settings, "field 'clearCacheLcv_settings'", LineControllerView.class);
    view = Utils.findRequiredView(source, R.id.exitBtn_settings, "method 'exitApp'");
    exitBtnView = view;
    // DebouncingOnClickListener drops clicks that come too soon after one another, so a quick
    // double tap calls exitApp once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitApp();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoTv_settings = null;
    target.voiceBroadcastLcv_settings = null;
    target.refactorPwdLcv_settings = null;
    target.clearCacheLcv_settings = null;

    exitBtnView.setOnClickListener(null);
    exitBtnView = null;
  }
}
