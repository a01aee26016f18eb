/*
 * Loads the deal-distribution report for a time value and sends it to the view, choosing the
 * endpoint and the view callback by the user type stored in PrefsManager. Each branch composes its
 * CashierApi call with RxSchedulers.applySchedulers(), subscribes with result and error Action1s,
 * and registers through the inherited addSubscription.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.bean.DataReportBean;
import com.RENREVIK.app.cashier.model.bean.MerchantDataReportBean;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.DataReportContract;
import com.RENREVIK.app.cashier.text.PrefsManager;
import com.RENREVIK.app.cashier.text.RxSchedulers;

import rx.functions.Action1;

public class ReportPresenterImpl extends BasePresenter<DataReportContract.View2> implements DataReportContract.Presenter {

    private CashierApi apiService;

    ReportPresenterImpl(CashierApi apiService) {
        this.apiService = apiService;
    }

    /**
     * The user type is read on every call, so a change in preferences takes effect on the next
     * load. Example: type "2" calls fetchDealDistribution and, on a success code, showDataReport;
     * any other type, null included, calls fetchMerchantDealDistribution and
     * showMerchantDataReport.
     */
    @Override
    public void loadReport(String time) {
        if ("2".equals(PrefsManager.getInstance().getUserType()))
            addSubscription(apiService.fetchDealDistribution(time)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Action1<DataReportBean>() {
                                   @Override
                                   public void call(DataReportBean dataReportBean) {
                                       handleResult(dataReportBean);
                                   }

                                   public void handleResult(DataReportBean dataReportBean) {
                                       // A non-success code and a transport error end in the same
                                       // fixed toast, so the user sees no difference between them.
                                       if ("success".equals(dataReportBean.getCode())) {
                                           view.showDataReport(dataReportBean.getData());
                                       } else {
                                           view.showToast("获取数据失败");
                                       }
                                   }
                               }
                            , new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    handleError(throwable);
                                }

                                // The throwable is dropped without being printed.
                                public void handleError(Throwable throwable) {
                                    view.showToast("获取数据失败");
                                }
                            })
            );
        else
            addSubscription(apiService.fetchMerchantDealDistribution(time)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Action1<MerchantDataReportBean>() {
                                   @Override
                                   public void call(MerchantDataReportBean merchantDataReportBean) {
                                       handleResult(merchantDataReportBean);
                                   }

                                   // Same success test as the other branch, but the data goes to
                                   // showMerchantDataReport.
                                   public void handleResult(MerchantDataReportBean dataReportBean) {
                                       if ("success".equals(dataReportBean.getCode())) {
                                           view.showMerchantDataReport(dataReportBean.getData());
                                       } else {
                                           view.showToast("获取数据失败");
                                       }
                                   }
                               }
                            , new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    handleError(throwable);
                                }

                                public void handleError(Throwable throwable) {
                                    view.showToast("获取数据失败");
                                }
                            })
            );
    }
}
