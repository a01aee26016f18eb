/*
 * Dagger members injector for RefactorPwdFragment: it holds a ChangePasswordPresenter provider and
 * hands it, with the fragment, to BFragmentMembersInjector.injectPresenter on each injectMembers
 * call.
 */
package com.RENREVIK.app.cashier.ui.login.fragment;

import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.ChangePasswordPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RefactorPwdFragment_MembersInjector implements
    MembersInjector<RefactorPwdFragment> {
  private final Provider<ChangePasswordPresenter> presenterProvider;

  public RefactorPwdFragment_MembersInjector(Provider<ChangePasswordPresenter> presenterProvider) {
    // Checked only when assertions are enabled, so without them a null provider is stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RefactorPwdFragment instance) {
    if (instance == null) {
      // A null fragment fails fast here, so the shared helper never receives null from this
      // method.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }

  /**
   * Static factory with the same effect as calling the constructor.
   */
  public static MembersInjector<RefactorPwdFragment> create(
      Provider<ChangePasswordPresenter> presenterProvider) {
    return new RefactorPwdFragment_MembersInjector(presenterProvider);
  }
}
