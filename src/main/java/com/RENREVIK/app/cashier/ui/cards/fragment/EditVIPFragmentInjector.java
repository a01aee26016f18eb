/*
 * Hands an EditVIPFragment its presenter from a MerchantPresenter provider. create is the factory,
 * and injectMembers rejects null before delegating to BFragmentMembersInjector.injectPresenter.
 */
package com.RENREVIK.app.cashier.ui.cards.fragment;

import dagger.MembersInjector;
import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.MerchantPresenter;
import javax.inject.Provider;

public final class EditVIPFragmentInjector implements MembersInjector<EditVIPFragment> {
  private final Provider<MerchantPresenter> presenterProvider;

  public EditVIPFragmentInjector(Provider<MerchantPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditVIPFragment> create(Provider<MerchantPresenter> presenterProvider) {
    return new EditVIPFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditVIPFragment instance) {
    // A call with null throws before anything is injected, so it never leaves a fragment half set
    // up.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
