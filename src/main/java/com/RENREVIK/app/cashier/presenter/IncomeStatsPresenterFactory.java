/*
 * Dagger factory for IncomeStatsPresenter. Each get or createPresenter call constructs a fresh
 * presenter around the CashierApi currently returned by apiProvider, then passes it through
 * membersInjector before returning it. create is a static shortcut for the constructor.
 */
package com.RENREVIK.app.cashier.presenter;

public final class IncomeStatsPresenterFactory
		implements dagger.internal.Factory<IncomeStatsPresenter> {
	private final dagger.MembersInjector<IncomeStatsPresenter> membersInjector;
	private final javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider;

	@Override
	public IncomeStatsPresenter get(){
		return createPresenter() ;
	}


	/**
	 * The asserts check for null only when Java assertions are enabled; otherwise null arguments
	 * are stored as given.
	 */
	public IncomeStatsPresenterFactory(dagger.MembersInjector<IncomeStatsPresenter> membersInjector,
	                                   javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) {
		assert membersInjector != null ;
		this.membersInjector = membersInjector ;
		assert apiProvider != null ;
		this.apiProvider = apiProvider ;
	}




	public IncomeStatsPresenter createPresenter(){
		return dagger.internal.MembersInjectors.injectMembers(membersInjector , new IncomeStatsPresenter(apiProvider.get())) ;
	}



	public static dagger.internal.Factory<IncomeStatsPresenter> create(
			dagger.MembersInjector<IncomeStatsPresenter> membersInjector,
			javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) {
		return new IncomeStatsPresenterFactory(membersInjector , apiProvider) ;
	}

}
