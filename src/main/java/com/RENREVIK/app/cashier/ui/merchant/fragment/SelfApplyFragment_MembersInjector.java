/*
 * Injects a fragment's presenter from a Dagger provider: create builds one injector around a
 * single Provider, and every injectMembers call passes that same provider to
 * BFragmentMembersInjector.injectPresenter for the given instance.
 */
package com.RENREVIK.app.cashier.ui.merchant.fragment;

import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.MerchantCertPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Gives SelfApplyFragment its MerchantCertPresenter through BFragmentMembersInjector.
 */
public final class SelfApplyFragment_MembersInjector implements MembersInjector<SelfApplyFragment> {
  private final Provider<MerchantCertPresenter> presenterProvider;

  public SelfApplyFragment_MembersInjector(Provider<MerchantCertPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled, so otherwise a null provider is stored
    // without a check.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that returns a new injector on each call.
   */
  public static MembersInjector<SelfApplyFragment> create(Provider<MerchantCertPresenter> presenterProvider) {
    return new SelfApplyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelfApplyFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
