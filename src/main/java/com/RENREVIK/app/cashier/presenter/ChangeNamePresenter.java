/*
 * Sends an employee name change through CashierApi and reports the outcome to a RefreshContract
 * view. The request is registered through addSubscription and runs under the shared RxSchedulers
 * transformer. A response whose code is "success" triggers view.refresh, while any other code or a
 * thrown error shows the same failure toast.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.bean.BaseBean;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.RefreshContract;
import com.RENREVIK.app.cashier.text.RxSchedulers;

import rx.functions.Action1;

public class ChangeNamePresenter extends BasePresenter<RefreshContract.View2> implements RefreshContract.Presenter {
    private CashierApi api;

    ChangeNamePresenter(CashierApi api) {
        this.api = api;
    }

    @Override
    public void changeName(String sessionId, String name) {
        addSubscription(api.editEmployee(sessionId, name).compose(RxSchedulers.applySchedulers()).subscribe(new Action1<BaseBean>() {
            @Override
            public void call(BaseBean baseBean) {
                onResult(baseBean);
            }

            public void onResult(BaseBean baseBean) {
                // The comparison is written as "success".equals(...), so a null code takes the
                // failure branch instead of throwing.
                if ("success".equals(baseBean.getCode())) {
                    view.refresh();
                } else {
                    view.showToast("修改姓名失败");
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onError(throwable);
            }

            public void onError(Throwable throwable) {
                view.showToast("修改姓名失败");
            }
        }));
    }
}
