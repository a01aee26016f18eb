/*
 * Holds the presenter provider given at construction or through create, and on each injectMembers
 * call hands it, together with the activity, to BActivityMembersInjector.injectPresenter.
 */
package com.RENREVIK.app.cashier.ui.client.activity;

import com.RENREVIK.app.cashier.base.BActivityMembersInjector;
import com.RENREVIK.app.cashier.presenter.DelegatePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Gives AddDelegateActivity its DelegatePresenter through BActivityMembersInjector.
 */
public final class AddDelegateActivity_MembersInjector implements MembersInjector<AddDelegateActivity> {
  private final Provider<DelegatePresenter> presenterProvider;

  public AddDelegateActivity_MembersInjector(Provider<DelegatePresenter> presenterProvider) {
    // The assert checks only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddDelegateActivity> create(Provider<DelegatePresenter> presenterProvider) {
    return new AddDelegateActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddDelegateActivity instance) {
    // A null instance throws before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
