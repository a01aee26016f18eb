/*
 * Stores the CashierApi it is given and declares nothing else. Its constructor is public, unlike
 * the other presenters here, so code outside this package can create it.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.MessagePresenter;
import com.RENREVIK.app.cashier.callback.MessageView;

public class ScanPresenter extends BasePresenter<MessageView> implements MessagePresenter {

	private CashierApi apiService;

	public ScanPresenter(CashierApi apiService){
		this.apiService = apiService ;
	}
}
