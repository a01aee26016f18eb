/*
 * Pairs a bill screen's view with a presenter that PresenterLifecycle binds to that view. Every
 * load call takes its filters as strings in a fixed order. Each filtered variant puts role_filter
 * first and then repeats the five arguments of its unfiltered twin. The view has four show
 * methods: plain bills, merchant bills, one merchant bill detail, and pay ways.
 */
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
        void showMerchantBillDetail(MerchantBillDetailBean.DataBean dataBean);
        void showPayWays(PayWayBean.DataBean dataBean);
        void showBills(List<BillDataBean.DataBean> dataBeans);
        void showMerchantBills(List<MerchantBillDataBean.DataBean> dataBeans);
    }
    interface Presenter extends PresenterLifecycle<View2> {
        void loadBills(String date_tag, String shopId, String pay_way, String begin_time,
                String end_time);
        void loadMerchantBills(String date_tag, String shopId, String pay_way, String begin_time,
                String end_time);
        void loadBillsFiltered(String role_filter, String date_tag, String shopId, String pay_way,
                String begin_time, String end_time);
        void loadMerchantBillsFiltered(String role_filter, String date_tag, String shopId,
                String pay_way, String begin_time, String end_time);
        /**
         * Takes a whole bill entry rather than an id, unlike loadBillDetail below it.
         */
        void loadPayWays(BillDataBean.DataBean dataBean);
        void loadBillDetail(String billId);
    }
}
