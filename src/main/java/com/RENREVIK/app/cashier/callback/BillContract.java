package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.model.bean.BillDataBean;
import com.RENREVIK.app.cashier.model.bean.MerchantBillDataBean;
import com.RENREVIK.app.cashier.model.bean.MerchantBillDetailBean;
import com.RENREVIK.app.cashier.model.bean.PayWayBean;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

import java.util.List;

public interface BillContract {
    interface View2 extends BaseView {
        /**
         * Merchant bill detail takes one DataBean, while the bill methods below take lists.
         */
        void showMerchantBillDetail(MerchantBillDetailBean.DataBean dataBean);
        void showPayWay(PayWayBean.DataBean dataBean);
        /**
         * Plain and merchant bills come through separate methods with distinct bean types.
         */
        void showBills(List<BillDataBean.DataBean> dataBeans);
        void showMerchantBills(List<MerchantBillDataBean.DataBean> dataBeans);
    }
    interface Presenter extends PresenterLifecycle {

    }
}
