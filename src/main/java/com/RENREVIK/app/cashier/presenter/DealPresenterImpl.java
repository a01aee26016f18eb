/*
 * Manages a cashier or employee record: loads its detail, saves its permission flags, deletes it,
 * and opens the deal screen for it. The three API methods compose the CashierApi call with
 * RxSchedulers.applySchedulers(), subscribe with result and error Action1s, and register via the
 * inherited addSubscription. openDeal is synchronous and only starts an activity. Which deal list
 * opens depends on the user type held in PrefsManager.
 */
package com.RENREVIK.app.cashier.presenter;

import android.app.Activity;
import android.content.Intent;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.model.bean.BaseBean;
import com.RENREVIK.app.cashier.model.bean.CashierDetailBean;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.CashierDetailContract;
import com.RENREVIK.app.cashier.ui.deal.activity.DealActivity;
import com.RENREVIK.app.cashier.text.PrefsManager;
import com.RENREVIK.app.cashier.text.RxSchedulers;
import com.RENREVIK.app.cashier.text.ToastUtil;

import rx.functions.Action1;

public class DealPresenterImpl extends BasePresenter<CashierDetailContract.View2> implements CashierDetailContract.Presenter {

    private CashierApi apiService;

    DealPresenterImpl(CashierApi apiService) {
        this.apiService = apiService;
    }


    /**
     * Shows only the first element of the response's data list through showCashierDetail; the
     * error path shows a fixed toast without printing the trace.
     */
    @Override
    public void loadCashierDetail(String dataId) {
        addSubscription(apiService.fetchEmployeeDetail(dataId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Action1<CashierDetailBean>() {
                               @Override
                               public void call(CashierDetailBean cashierDetailBean) {
                                   handleResult(cashierDetailBean);
                               }

                               public void handleResult(CashierDetailBean cashierDetailBean) {
                                   view.showCashierDetail(cashierDetailBean.getData().get(0));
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

    /**
     * Sends the five permission strings for userId as given. The result handler makes no view
     * call, so success is silent; only a failure gives feedback, as a long toast of
     * R.string.set_permissions_failure through ToastUtil rather than through the view.
     */
    @Override
    public void setPermissions(String userId, String deal, String finance, String billing, String member, String coupon) {
        addSubscription(apiService.setCashierPermission(userId, deal, finance, billing, member, coupon)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Action1<BaseBean>() {
                               @Override
                               public void call(BaseBean msg) {
                                   handleResult(msg);
                               }

                               public void handleResult(BaseBean msg) {
                               }
                           }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                handleError(throwable);
                            }

                            public void handleError(Throwable throwable) {
                                ToastUtil.showLong(R.string.set_permissions_failure);
                            }
                        })
        );
    }

    /**
     * Deletes the record and calls refresh on any delivered response, since the BaseBean code is
     * not inspected; only a transport or parsing error shows the toast.
     */
    @Override
    public void removeCashier(String id) {
        addSubscription(apiService.deleteEmployee(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Action1<BaseBean>() {
                               @Override
                               public void call(BaseBean msg) {
                                   handleResult(msg);
                               }

                               public void handleResult(BaseBean msg) {
                                   view.refresh();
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

    /**
     * Starts DealActivity for dataId, choosing the extra by user type: "2" sets fetch_employee to
     * true, and any other value, null included, sets fetch_cashier to true. Both intents carry
     * dataId under data_id, so the activity reads the same key either way.
     */
    @Override
    public void openDeal(Activity activity, String dataId) {
        if ("2".equals(PrefsManager.getInstance().getUserType()))
            activity.startActivity(new Intent(activity, DealActivity.class)
                    .putExtra("fetch_employee", true).putExtra("data_id", dataId));
        else
            activity.startActivity(new Intent(activity, DealActivity.class)
                    .putExtra("fetch_cashier", true).putExtra("data_id", dataId));
    }
}
