/*
 * Fetches a trend report for a given date through fetchTrendReport and passes its data to the view
 * on a "success" reply. Any other code and any request error show the same fixed toast, so the
 * view cannot tell a rejected request from a failed one.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.bean.TrendReportBean;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.TrendReportContract;
import com.RENREVIK.app.cashier.text.RxSchedulers;

import rx.functions.Action1;

/**
 * description: 看数报告Presenter
 */

public class TrendReportPresenter extends BasePresenter<TrendReportContract.View2> implements TrendReportContract.Presenter {
    /**
     * Supplied by TrendReportPresenterFactory; used only by loadTrendReport.
     */
    private CashierApi api;

    TrendReportPresenter(CashierApi api) {
        this.api = api;
    }

    /**
     * date is sent to fetchTrendReport unchanged; this presenter does not check or format it.
     */
    @Override
    public void loadTrendReport(String date) {
        addSubscription(api.fetchTrendReport(date)
                .compose(RxSchedulers.<TrendReportBean>applySchedulers())
                .subscribe(new Action1<TrendReportBean>() {
                               @Override
                               public void call(TrendReportBean trendReportBean) {
                                   // getData is passed on as received; only the code decides
                                   // between showing the report and showing the toast.
                                   if ("success".equals(trendReportBean.getCode())) {
                                       view.showTrendReport(trendReportBean.getData());
                                   } else {
                                       view.showToast("获取数据失败");
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   view.showToast("获取数据失败");
                               }
                           }
                ));
    }
}
