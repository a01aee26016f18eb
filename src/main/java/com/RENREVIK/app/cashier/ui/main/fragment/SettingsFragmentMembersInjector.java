/*
 * Dagger members injector for SettingsFragment. It keeps a Provider of SettingPresenter, the
 * presenter type SettingsFragment declares through BFragment. Each injectMembers call passes the
 * fragment and that provider to BFragmentMembersInjector.injectPresenter.
 */
package com.RENREVIK.app.cashier.ui.main.fragment;

import dagger.MembersInjector;

import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.SettingPresenter;

import javax.inject.Provider;

public final class SettingsFragmentMembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingPresenter> provider;

  public SettingsFragmentMembersInjector(Provider<SettingPresenter> provider) {
    // Checked only when Java assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<SettingPresenter> provider) {
    return new SettingsFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // A null fragment fails with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BFragmentMembersInjector.injectPresenter(instance, provider);
  }
}
