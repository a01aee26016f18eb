/*
 * Dagger factory that builds LoginPresenter. Each get or createPresenter call constructs a new
 * LoginPresenter around the CashierApi that apiProvider currently returns, and applies
 * membersInjector to it before returning. The static create does nothing beyond calling the
 * constructor.
 */
package com.RENREVIK.app.cashier.presenter;

public final class MerchantPresenterFactory2
		implements dagger.internal.Factory<LoginPresenter> {
	private final dagger.MembersInjector<LoginPresenter> membersInjector;
	private final javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider;

	@Override
	public LoginPresenter get(){
		return createPresenter() ;
	}


	/**
	 * The asserts guard against null only when Java assertions are enabled.
	 */
	public MerchantPresenterFactory2(dagger.MembersInjector<LoginPresenter> membersInjector,
	                                 javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) {
		assert membersInjector != null ;
		this.membersInjector = membersInjector ;
		assert apiProvider != null ;
		this.apiProvider = apiProvider ;
	}




	public LoginPresenter createPresenter(){
		return dagger.internal.MembersInjectors.injectMembers(membersInjector , new LoginPresenter(apiProvider.get())) ;
	}



	public static dagger.internal.Factory<LoginPresenter> create(
			dagger.MembersInjector<LoginPresenter> membersInjector,
			javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) {
		return new MerchantPresenterFactory2(membersInjector , apiProvider) ;
	}

}
