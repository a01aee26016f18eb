/*
 * Supplies a reusable Transformer, applied with compose, that subscribes the upstream on the io
 * scheduler and delivers its results on the Android main thread.
 */
package com.RENREVIK.app.cashier.text;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 线程切换: 请求在io线程, 结果回到主线程
 */
public class RxSchedulers {
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
