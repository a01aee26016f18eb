/*
 * Dagger factory for MainPresenter. A new presenter is made on every get or createPresenter call,
 * using the CashierApi that apiProvider gives at that moment, and membersInjector is applied to it
 * before it is returned. The static create only calls the constructor.
 */
package com.RENREVIK.app.cashier.presenter;

public final class MainPresenterFactory
		implements dagger.internal.Factory<MainPresenter> {
	private final dagger.MembersInjector<MainPresenter> membersInjector;
	private final javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider;

	@Override
	public MainPresenter get(){
		return createPresenter() ;
	}


	/**
	 * Null checks here run only with Java assertions enabled.
	 */
	public MainPresenterFactory(dagger.MembersInjector<MainPresenter> membersInjector,
	                            javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) {
		assert membersInjector != null ;
		this.membersInjector = membersInjector ;
		assert apiProvider != null ;
		this.apiProvider = apiProvider ;
	}




	public MainPresenter createPresenter(){
		return dagger.internal.MembersInjectors.injectMembers(membersInjector , new MainPresenter(apiProvider.get())) ;
	}



	public static dagger.internal.Factory<MainPresenter> create(
			dagger.MembersInjector<MainPresenter> membersInjector,
			javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) {
		return new MainPresenterFactory(membersInjector , apiProvider) ;
	}

}
