/*
 * Keeps the CashierApi it is given but does no work: the constructor calls an empty initialize,
 * and loadData returns at once.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.TaiQianPresenter;
import com.RENREVIK.app.cashier.callback.ToastView;

public class PlaceholderPresenter2 extends BasePresenter<ToastView> implements TaiQianPresenter {

	private CashierApi apiService;

	PlaceholderPresenter2(CashierApi apiService){
		this.apiService = apiService ;
		initialize();
	}

	private void initialize() {
		// Nothing to set up
	}

	@Override public void loadData() {
		// Nothing to load
	}
}
