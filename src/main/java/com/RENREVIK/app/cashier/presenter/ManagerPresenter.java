package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.GroupView;
import com.RENREVIK.app.cashier.callback.IGroupPresenter;

/**
 * Keeps a CashierApi for a GroupView and declares no requests.
 */
public class ManagerPresenter extends BasePresenter<GroupView> implements IGroupPresenter {

	private CashierApi apiService;

	ManagerPresenter(CashierApi apiService){
		this.apiService = apiService ;
	}
}
