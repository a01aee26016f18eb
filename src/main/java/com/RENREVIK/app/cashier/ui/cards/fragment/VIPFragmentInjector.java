/*
 * Injects a VIPFragment's presenter from a VipCardPresenter provider. The injector keeps the
 * provider from construction and reuses it on each injectMembers call, which refuses a null
 * fragment and then calls BFragmentMembersInjector.injectPresenter.
 */
package com.RENREVIK.app.cashier.ui.cards.fragment;

import dagger.MembersInjector;
import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.VipCardPresenter;
import javax.inject.Provider;

public final class VIPFragmentInjector implements MembersInjector<VIPFragment> {
  /**
   * Set at construction and shared by every fragment this injector processes.
   */
  private final Provider<VipCardPresenter> presenterProvider;

  public VIPFragmentInjector(Provider<VipCardPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VIPFragment> create(Provider<VipCardPresenter> presenterProvider) {
    return new VIPFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VIPFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
