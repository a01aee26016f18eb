/*
 * Dagger members injector for AutoPutInFragment: it keeps one Provider of AutoDeliverPresenter
 * and, in injectMembers, passes the fragment together with that provider to
 * BFragmentMembersInjector.injectPresenter, while create is a static factory doing the same as the
 * constructor.
 */
package com.RENREVIK.app.cashier.ui.cards.fragment;

import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.AutoDeliverPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AutoPutInFragment_MembersInjector implements MembersInjector<AutoPutInFragment> {
  private final Provider<AutoDeliverPresenter> provider;

  public AutoPutInFragment_MembersInjector(
      Provider<AutoDeliverPresenter> provider) {
    // Checked only when the JVM runs with assertions enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<AutoPutInFragment> create(
      Provider<AutoDeliverPresenter> provider) {
    return new AutoPutInFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(AutoPutInFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BFragmentMembersInjector.injectPresenter(instance, provider);
  }
}
