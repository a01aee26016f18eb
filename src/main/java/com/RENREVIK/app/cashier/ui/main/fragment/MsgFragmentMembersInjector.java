/*
 * Dagger members injector for MsgFragment. It holds a Provider of MessagePresenter. Each
 * injectMembers call hands the fragment and that provider to
 * BFragmentMembersInjector.injectPresenter.
 */
package com.RENREVIK.app.cashier.ui.main.fragment;

import dagger.MembersInjector;

import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.MessagePresenter;

import javax.inject.Provider;

public final class MsgFragmentMembersInjector implements MembersInjector<MsgFragment> {
  private final Provider<MessagePresenter> provider;

  public MsgFragmentMembersInjector(Provider<MessagePresenter> provider) {
    // The assert checks the provider only when Java assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<MsgFragment> create(Provider<MessagePresenter> provider) {
    return new MsgFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(MsgFragment instance) {
    // A null fragment throws NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BFragmentMembersInjector.injectPresenter(instance, provider);
  }
}
