/*
 * Creates GroupPresenter2 instances. Each get() passes the provider's current CashierApi to the
 * GroupPresenter2 constructor, then runs the members injector on the new object and returns it.
 * Nothing is reused between calls.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GroupPresenter2Factory implements Factory<GroupPresenter2> {
  private final MembersInjector<GroupPresenter2> membersInjector;

  private final Provider<CashierApi> apiServiceProvider;

  public GroupPresenter2Factory(
      MembersInjector<GroupPresenter2> membersInjector, Provider<CashierApi> apiServiceProvider) {
    // Java asserts, so these null checks run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public GroupPresenter2 get() {
    return MembersInjectors.injectMembers(
        membersInjector, new GroupPresenter2(apiServiceProvider.get()));
  }

  /**
   * Returns a new factory for the given injector and provider, with the same effect as the
   * constructor.
   */
  public static Factory<GroupPresenter2> create(
      MembersInjector<GroupPresenter2> membersInjector, Provider<CashierApi> apiServiceProvider) {
    return new GroupPresenter2Factory(membersInjector, apiServiceProvider);
  }
}
