/*
 * Dagger factory for MessagePresenter. Each get or createPresenter call produces a new presenter,
 * built from the CashierApi that apiProvider returns at that time, and membersInjector is applied
 * to it before it is handed back. The static create only calls the constructor.
 */
package com.RENREVIK.app.cashier.presenter;

public final class MessagePresenterFactory
		implements dagger.internal.Factory<MessagePresenter> {
	private final dagger.MembersInjector<MessagePresenter> membersInjector;
	private final javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider;

	@Override
	public MessagePresenter get(){
		return createPresenter() ;
	}


	/**
	 * These null checks take effect only when the JVM has assertions enabled.
	 */
	public MessagePresenterFactory(dagger.MembersInjector<MessagePresenter> membersInjector,
	                               javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) {
		assert membersInjector != null ;
		this.membersInjector = membersInjector ;
		assert apiProvider != null ;
		this.apiProvider = apiProvider ;
	}




	public MessagePresenter createPresenter(){
		return dagger.internal.MembersInjectors.injectMembers(membersInjector , new MessagePresenter(apiProvider.get())) ;
	}



	public static dagger.internal.Factory<MessagePresenter> create(
			dagger.MembersInjector<MessagePresenter> membersInjector,
			javax.inject.Provider<com.RENREVIK.app.cashier.model.http.CashierApi> apiProvider) {
		return new MessagePresenterFactory(membersInjector , apiProvider) ;
	}

}
