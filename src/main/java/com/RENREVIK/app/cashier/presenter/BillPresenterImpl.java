/*
 * Fetches bill lists, per-bill pay-way data and a single merchant bill's detail from CashierApi,
 * and hands each result to the bound view. Every public method follows one path: build the request
 * observable, compose it with RxSchedulers.applySchedulers(), subscribe with a result Action1 and
 * an error Action1, and pass the subscription to the inherited addSubscription. The four list
 * loaders share a date rule: begin_time and end_time are sent only when date_tag equals
 * AppConstants.dayOrder[6], and empty strings are sent otherwise. All callbacks dereference the
 * inherited view field, so a view must be set before any result or error is delivered.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.bean.BillDataBean;
import com.RENREVIK.app.cashier.model.bean.MerchantBillDataBean;
import com.RENREVIK.app.cashier.model.bean.MerchantBillDetailBean;
import com.RENREVIK.app.cashier.model.bean.PayWayBean;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.BillContract;
import com.RENREVIK.app.cashier.text.AppConstants;
import com.RENREVIK.app.cashier.text.RxSchedulers;

import rx.functions.Action1;

public class BillPresenterImpl extends BasePresenter<BillContract.View2> implements BillContract.Presenter {

    /**
     * Set once by the constructor and read by every load method; a null api makes the first load
     * call throw a NullPointerException before any request is built.
     */
    private CashierApi apiService;

    /**
     * Package-private, so instances come from code in this package, such as
     * BillPresenterImplFactory, which supplies the CashierApi.
     */
    BillPresenterImpl(CashierApi apiService) {
        this.apiService = apiService;
    }

    /**
     * Loads the bill list through fetchDelegateBillDatas and shows it with showBills. Example:
     * with date_tag equal to AppConstants.dayOrder[6] and times "a" and "b", the request carries
     * "a" and "b"; with any other tag, null included, both go out as empty strings, so stale times
     * passed by the caller are never sent.
     */
    @Override
    public void loadBills(String date_tag, String shopId, String pay_way, String begin_time, String end_time) {
        // equals is called on the constant, not on date_tag, so a null date_tag takes the
        // empty-string branch instead of throwing; the same test is repeated for each time
        // argument.
        addSubscription(apiService.fetchDelegateBillDatas(date_tag, shopId, pay_way,
                AppConstants.dayOrder[6].equals(date_tag) ? begin_time : "",
                AppConstants.dayOrder[6].equals(date_tag) ? end_time : "")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Action1<BillDataBean>() {
                               @Override
                               public void call(BillDataBean billDataBean) {
                                   handleResult(billDataBean);
                               }

                               // Only a non-null, non-empty list reaches showBills; a null or
                               // empty list calls hideLoading instead, so the view gets exactly
                               // one of the two calls per response.
                               public void handleResult(BillDataBean billDataBean) {
                                   if (billDataBean.getData() != null && billDataBean.getData().size() > 0)
                                       view.showBills(billDataBean.getData());
                                   else view.hideLoading();
                               }
                           }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                handleError(throwable);
                            }

                            // The stack trace is printed and a fixed toast is shown; hideLoading
                            // is not called on this path.
                            public void handleError(Throwable throwable) {
                                throwable.printStackTrace();
                                view.showToast("获取数据失败");
                            }
                        })
        );
    }

    /**
     * Same flow as loadBills, but against fetchMerchantBillDatas, and the typed
     * MerchantBillDataBean list goes to showMerchantBills.
     */
    @Override
    public void loadMerchantBills(String date_tag, String shopId, String pay_way, String begin_time, String end_time) {
        addSubscription(apiService.fetchMerchantBillDatas(date_tag, shopId, pay_way,
                AppConstants.dayOrder[6].equals(date_tag) ? begin_time : "",
                AppConstants.dayOrder[6].equals(date_tag) ? end_time : "")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Action1<MerchantBillDataBean>() {
                               @Override
                               public void call(MerchantBillDataBean billDataBean) {
                                   handleResult(billDataBean);
                               }

                               // Non-empty data goes to showMerchantBills; null or empty data only
                               // calls hideLoading.
                               public void handleResult(MerchantBillDataBean billDataBean) {
                                   if (billDataBean.getData() != null && billDataBean.getData().size() > 0)
                                       view.showMerchantBills(billDataBean.getData());
                                   else view.hideLoading();
                               }
                           }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                handleError(throwable);
                            }

                            public void handleError(Throwable throwable) {
                                throwable.printStackTrace();
                                view.showToast("获取数据失败");
                            }
                        })
        );
    }


    /**
     * Variant of loadBills that also sends role_filter, as the first argument of
     * fetchEmployeeBillDatas. Results land in the same showBills and hideLoading calls as
     * loadBills, so the view cannot tell from the callback which loader produced them.
     */
    @Override
    public void loadBillsFiltered(String role_filter, String date_tag, String shopId, String pay_way, String begin_time, String end_time) {
        addSubscription(apiService.fetchEmployeeBillDatas(role_filter, date_tag, shopId, pay_way,
                AppConstants.dayOrder[6].equals(date_tag) ? begin_time : "",
                AppConstants.dayOrder[6].equals(date_tag) ? end_time : "")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Action1<BillDataBean>() {
                               @Override
                               public void call(BillDataBean billDataBean) {
                                   handleResult(billDataBean);
                               }

                               public void handleResult(BillDataBean billDataBean) {
                                   if (billDataBean.getData() != null && billDataBean.getData().size() > 0)
                                       view.showBills(billDataBean.getData());
                                   else view.hideLoading();
                               }
                           }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                handleError(throwable);
                            }

                            public void handleError(Throwable throwable) {
                                throwable.printStackTrace();
                                view.showToast("获取数据失败");
                            }
                        })
        );
    }

    /**
     * Filtered counterpart of loadMerchantBills: role_filter goes first to fetchCashierBillDatas,
     * and results share showMerchantBills with the unfiltered loader.
     */
    @Override
    public void loadMerchantBillsFiltered(String role_filter, String date_tag, String shopId, String pay_way, String begin_time, String end_time) {
        addSubscription(apiService.fetchCashierBillDatas(role_filter, date_tag, shopId, pay_way,
                AppConstants.dayOrder[6].equals(date_tag) ? begin_time : "",
                AppConstants.dayOrder[6].equals(date_tag) ? end_time : "")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Action1<MerchantBillDataBean>() {
                               @Override
                               public void call(MerchantBillDataBean billDataBean) {
                                   handleResult(billDataBean);
                               }

                               public void handleResult(MerchantBillDataBean billDataBean) {
                                   if (billDataBean.getData() != null && billDataBean.getData().size() > 0)
                                       view.showMerchantBills(billDataBean.getData());
                                   else view.hideLoading();
                               }
                           }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                handleError(throwable);
                            }

                            public void handleError(Throwable throwable) {
                                throwable.printStackTrace();
                                view.showToast("获取数据失败");
                            }
                        })
        );
    }

    /**
     * Looks up pay-way data for one bill row using its role id, id and paytime, read from dataBean
     * before the request is built; a null dataBean therefore throws here, on the calling thread,
     * rather than reaching the error callback.
     */
    @Override
    public void loadPayWays(BillDataBean.DataBean dataBean) {
        addSubscription(
                apiService.fetchDelegateBillDetail(dataBean.getRole_id(), dataBean.getId(), dataBean.getPaytime())
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new Action1<PayWayBean>() {
                                       @Override
                                       public void call(PayWayBean t) {
                                           handleResult(t);
                                       }

                                       // Unlike the list loaders, the data is passed to
                                       // showPayWays with no null or empty check.
                                       public void handleResult(PayWayBean t) {
                                           view.showPayWays(t.getData());
                                       }
                                   }
                                , new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        handleError(throwable);
                                    }

                                    public void handleError(Throwable throwable) {
                                        throwable.printStackTrace();
                                        view.showToast("获取数据失败");
                                    }
                                })
        );
    }

    /**
     * Fetches one merchant bill by billId and passes its data straight to showMerchantBillDetail;
     * failures print the trace and show the shared failure toast.
     */
    @Override
    public void loadBillDetail(String billId) {
        addSubscription(
                apiService.fetchMerchantBillDetail(billId)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new Action1<MerchantBillDetailBean>() {
                                       @Override
                                       public void call(MerchantBillDetailBean t) {
                                           handleResult(t);
                                       }

                                       public void handleResult(MerchantBillDetailBean t) {
                                           view.showMerchantBillDetail(t.getData());
                                       }
                                   }
                                , new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        handleError(throwable);
                                    }

                                    public void handleError(Throwable throwable) {
                                        throwable.printStackTrace();
                                        view.showToast("获取数据失败");
                                    }
                                })
        );
    }
}
