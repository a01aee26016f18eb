/*
 * Dagger members injector for FAQFragment. It keeps a Provider of StubPresenterOne. On each
 * injectMembers call it forwards the fragment and that provider to
 * BFragmentMembersInjector.injectPresenter.
 */
package com.RENREVIK.app.cashier.ui.main.fragment;

import dagger.MembersInjector;

import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.StubPresenterOne;

import javax.inject.Provider;

public final class FAQFragmentMembersInjector implements MembersInjector<FAQFragment> {
  private final Provider<StubPresenterOne> provider;

  public FAQFragmentMembersInjector(Provider<StubPresenterOne> provider) {
    // The assert rejects a null provider only when Java assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<FAQFragment> create(Provider<StubPresenterOne> provider) {
    return new FAQFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(FAQFragment instance) {
    // A null fragment fails with NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BFragmentMembersInjector.injectPresenter(instance, provider);
  }
}
