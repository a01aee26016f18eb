/*
 * Supplies a CropImgActivity with its HolderPresenter. The provider given to the constructor or to
 * create is stored, and injectMembers hands it with the activity to
 * BActivityMembersInjector.injectPresenter.
 */
package com.RENREVIK.app.cashier.ui.cards.activity;

import com.RENREVIK.app.cashier.base.BActivityMembersInjector;
import com.RENREVIK.app.cashier.presenter.HolderPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CropImgActivity_MembersInjector implements MembersInjector<CropImgActivity> {
  private final Provider<HolderPresenter> presenterProvider;

  public CropImgActivity_MembersInjector(Provider<HolderPresenter> presenterProvider) {
    // The assert checks only when assertions are enabled, so a null provider may otherwise be
    // stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CropImgActivity> create(
      Provider<HolderPresenter> presenterProvider) {
    return new CropImgActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CropImgActivity instance) {
    // A null activity throws NullPointerException before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
