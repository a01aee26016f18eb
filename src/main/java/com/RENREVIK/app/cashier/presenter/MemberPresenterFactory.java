/*
 * Dagger factory for MemberPresenter. get and createPresenter create a new presenter each time
 * from the CashierApi that apiProvider currently supplies, then run membersInjector on it before
 * returning. The static create wraps the constructor and adds nothing.
 */
package com.RENREVIK.app.cashier.presenter;

public final class MemberPresenterFactory
		implements dagger.internal.Factory<MemberPresenter> {
	private final dagger.MembersInjector<MemberPresenter> membersInjector;
	private final javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider;

	@Override
	public MemberPresenter get(){
		return createPresenter() ;
	}


	/**
	 * With assertions disabled in the JVM, the null checks here are skipped.
	 */
	public MemberPresenterFactory(dagger.MembersInjector<MemberPresenter> membersInjector,
	                              javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) {
		assert membersInjector != null ;
		this.membersInjector = membersInjector ;
		assert apiProvider != null ;
		this.apiProvider = apiProvider ;
	}




	public MemberPresenter createPresenter(){
		return dagger.internal.MembersInjectors.injectMembers(membersInjector , new MemberPresenter(apiProvider.get())) ;
	}



	public static dagger.internal.Factory<MemberPresenter> create(
			dagger.MembersInjector<MemberPresenter> membersInjector,
			javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) {
		return new MemberPresenterFactory(membersInjector , apiProvider) ;
	}

}
