/*
 * Builds GroupPresenter instances for Dagger. get and createPresenter make a new presenter on
 * every call, using the CashierApi that apiProvider returns at that moment, and run
 * membersInjector over it before returning it. The static create method only wraps the
 * constructor.
 */
package com.RENREVIK.app.cashier.presenter;

public final class GroupPresenterFactory
		implements dagger.internal.Factory<GroupPresenter> {
	private final dagger.MembersInjector<GroupPresenter> membersInjector;
	private final javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider;

	@Override
	public GroupPresenter get(){
		return createPresenter() ;
	}


	/**
	 * The asserts reject null arguments only when the JVM runs with assertions enabled.
	 */
	public GroupPresenterFactory(dagger.MembersInjector<GroupPresenter> membersInjector,
	                             javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) {
		assert membersInjector != null ;
		this.membersInjector = membersInjector ;
		assert apiProvider != null ;
		this.apiProvider = apiProvider ;
	}




	public GroupPresenter createPresenter(){
		return dagger.internal.MembersInjectors.injectMembers(membersInjector , new GroupPresenter(apiProvider.get())) ;
	}



	public static dagger.internal.Factory<GroupPresenter> create(
			dagger.MembersInjector<GroupPresenter> membersInjector,
			javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) {
		return new GroupPresenterFactory(membersInjector , apiProvider) ;
	}

}
