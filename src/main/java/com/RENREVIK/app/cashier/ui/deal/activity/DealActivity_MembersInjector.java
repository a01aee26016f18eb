/*
 * Gives a DealActivity its bill presenter by passing this provider to the shared base-activity
 * injector, so the activity gets its presenter only through the base class's injection path.
 */
package com.RENREVIK.app.cashier.ui.deal.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.RENREVIK.app.cashier.base.BActivityMembersInjector;
import com.RENREVIK.app.cashier.presenter.BillPresenterImpl;

public final class DealActivity_MembersInjector implements MembersInjector<DealActivity> {
  private final Provider<BillPresenterImpl> presenterProvider;

  public DealActivity_MembersInjector(Provider<BillPresenterImpl> presenterProvider) {
    // The null check runs only when Java assertions are enabled; otherwise a null provider is
    // stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DealActivity> create(
      Provider<BillPresenterImpl> presenterProvider) {
    return new DealActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DealActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
