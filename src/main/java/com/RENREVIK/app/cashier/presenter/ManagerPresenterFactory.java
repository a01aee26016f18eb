/*
 * Dagger factory for ManagerPresenter. Every get or createPresenter call builds a separate
 * presenter from the CashierApi that apiProvider currently returns, and membersInjector is run
 * over it before it is returned. The static create simply calls the constructor.
 */
package com.RENREVIK.app.cashier.presenter;

public final class ManagerPresenterFactory
		implements dagger.internal.Factory<ManagerPresenter> {
	private final dagger.MembersInjector<ManagerPresenter> membersInjector;
	private final javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider;

	@Override
	public ManagerPresenter get(){
		return createPresenter() ;
	}


	/**
	 * The two asserts reject nulls only when Java assertions are switched on.
	 */
	public ManagerPresenterFactory(dagger.MembersInjector<ManagerPresenter> membersInjector,
	                               javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) {
		assert membersInjector != null ;
		this.membersInjector = membersInjector ;
		assert apiProvider != null ;
		this.apiProvider = apiProvider ;
	}




	public ManagerPresenter createPresenter(){
		return dagger.internal.MembersInjectors.injectMembers(membersInjector , new ManagerPresenter(apiProvider.get())) ;
	}



	public static dagger.internal.Factory<ManagerPresenter> create(
			dagger.MembersInjector<ManagerPresenter> membersInjector,
			javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) {
		return new ManagerPresenterFactory(membersInjector , apiProvider) ;
	}

}
