/*
 * Fills a CouponsQRCodeFragment's presenter from a QrCodePresenter provider. The static create
 * factory builds the injector around the provider, and injectMembers rejects a null fragment
 * before passing the fragment and the provider to BFragmentMembersInjector.injectPresenter.
 */
package com.RENREVIK.app.cashier.ui.cards.fragment;

import dagger.MembersInjector;
import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.QrCodePresenter;
import javax.inject.Provider;

public final class CouponsQRCodeFragmentInjector implements MembersInjector<CouponsQRCodeFragment> {
  private final Provider<QrCodePresenter> presenterProvider;

  public CouponsQRCodeFragmentInjector(Provider<QrCodePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CouponsQRCodeFragment> create(Provider<QrCodePresenter> presenterProvider) {
    return new CouponsQRCodeFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CouponsQRCodeFragment instance) {
    // A null fragment fails at once with a NullPointerException, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
