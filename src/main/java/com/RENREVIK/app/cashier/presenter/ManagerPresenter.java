/*
 * Stores the CashierApi from its constructor and declares no other members.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.GroupView;
import com.RENREVIK.app.cashier.callback.GroupPresenter;

public class ManagerPresenter extends BasePresenter<GroupView> implements GroupPresenter {

	private CashierApi apiService;

	/**
	 * Package-private; ManagerPresenterFactory builds it.
	 */
	ManagerPresenter(CashierApi apiService){
		this.apiService = apiService ;
	}
}
