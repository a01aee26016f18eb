/*
 * Dagger members injector for AccessFragment: create wraps a CallPhonePresenter Provider, and
 * injectMembers throws NullPointerException for a null fragment; otherwise it hands the fragment
 * and the Provider to BFragmentMembersInjector.injectPresenter to fill its presenter.
 */
package com.RENREVIK.app.cashier.ui.merchant.fragment;

import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.CallPhonePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Gives AccessFragment its CallPhonePresenter through BFragmentMembersInjector.
 */
public final class AccessFragment_MembersInjector implements MembersInjector<AccessFragment> {
  private final Provider<CallPhonePresenter> presenterProvider;

  public AccessFragment_MembersInjector(Provider<CallPhonePresenter> presenterProvider) {
    // This null check runs only with assertions enabled; without them a null Provider is stored
    // unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccessFragment> create(Provider<CallPhonePresenter> presenterProvider) {
    return new AccessFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AccessFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
