/*
 * Builds ProfilePresenter instances for injection. On each get() it reads the CashierApi provider,
 * constructs a new presenter with that value, and passes it through the members injector before
 * returning it.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ProfilePresenterFactory implements Factory<ProfilePresenter> {
  private final MembersInjector<ProfilePresenter> membersInjector;

  private final Provider<CashierApi> apiServiceProvider;

  public ProfilePresenterFactory(
      MembersInjector<ProfilePresenter> membersInjector,
      Provider<CashierApi> apiServiceProvider) {
    // These are assert statements, so the null checks are active only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ProfilePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ProfilePresenter(apiServiceProvider.get()));
  }

  /**
   * Static helper that returns a new ProfilePresenterFactory, the same as using the constructor.
   */
  public static Factory<ProfilePresenter> create(
      MembersInjector<ProfilePresenter> membersInjector,
      Provider<CashierApi> apiServiceProvider) {
    return new ProfilePresenterFactory(membersInjector, apiServiceProvider);
  }
}
