/*
 * Loads TaiQian data through fetchTaiQian and shows it on a "success" reply, or shows the server
 * message for any other code. Every request error shows the same fixed toast.
 * requestStoragePermission asks only for write-storage access, not camera, and calls
 * view.showEmpty when the emitted value is true.
 */
package com.RENREVIK.app.cashier.presenter;

import android.Manifest;

import com.RENREVIK.app.cashier.model.bean.TaiQianBean;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.TaiQianContract;
import com.RENREVIK.app.cashier.text.RxSchedulers;
import com.a.a.b_2;

import rx.functions.Action1;

/**
 * description: 台签Presenter
 */

public class TaiQianPresenter extends BasePresenter<TaiQianContract.View2> implements TaiQianContract.Presenter {
    /**
     * Supplied by TaiQianPresenterFactory; used only by loadTaiQian.
     */
    private CashierApi api;

    TaiQianPresenter(CashierApi api) {
        this.api = api;
    }

    /**
     * getData is passed to the view without a null check, and the other codes show getMsg as
     * received.
     */
    @Override
    public void loadTaiQian() {
        addSubscription(
                api.fetchTaiQian()
                        .compose(RxSchedulers.<TaiQianBean>applySchedulers())
                        .subscribe(new Action1<TaiQianBean>() {
                            @Override
                            public void call(TaiQianBean taiQianBean) {
                                if ("success".equals(taiQianBean.getCode())) {
                                    view.showTaiQian(taiQianBean.getData());
                                } else {
                                    view.showToast(taiQianBean.getMsg());
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Every kind of request error shows this same toast, whatever its
                                // cause.
                                view.showToast("还没有绑定台卡业务");
                            }
                        }));
    }

    /**
     * Only write-storage is asked for, passed as a one-element String array. A true value calls
     * view.showEmpty; a false value shows a fixed toast.
     */
    @Override
    public void requestStoragePermission(b_2 permissions) {
        addSubscription(permissions.b(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .subscribe(new Action1<Boolean>() {
                               @Override
                               public void call(Boolean aBoolean) {
                                   if (aBoolean) {
                                       view.showEmpty();
                                   } else {
                                       view.showToast("保存图片需要文件写入权限");
                                   }
                               }
                           }
                ));
    }
}
