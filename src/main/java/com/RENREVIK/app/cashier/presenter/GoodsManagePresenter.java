/*
 * Loads the goods list for a GoodsManageContract view in pages and keeps the current page number
 * in pageIndex. Searching by keyword and refreshing both restart at page 0, while loading more
 * advances the page and appends the result. A failed load-more steps the page back, so the next
 * attempt asks for the same page again. A separate subscription passes camera and storage
 * permission names to the image picker, and the Boolean it emits picks between the empty view and
 * a toast.
 */
package com.RENREVIK.app.cashier.presenter;

import android.Manifest;

import com.RENREVIK.app.cashier.model.bean.GoodsManageBean;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.GoodsManageContract;
import com.RENREVIK.app.cashier.text.RxSchedulers;
import com.a.a.b_2;

import java.util.List;

import rx.functions.Action1;

public class GoodsManagePresenter extends BasePresenter<GoodsManageContract.View2>
        implements GoodsManageContract.Presenter {
    /**
     * Number of the last page requested, where 0 is the first page. All three loaders write it,
     * and the load-more error handler reads it back.
     */
    private int pageIndex = 0;
    private CashierApi api;

    GoodsManagePresenter(CashierApi api) {
        this.api = api;
    }

    @Override
    public void loadGoods(String keyword) {
        // After this reset, the next loadMoreGoods requests page 1 through fetchGoods, which takes
        // no keyword.
        pageIndex = 0;
        addSubscription(api.searchGoods(keyword,pageIndex).
                compose(RxSchedulers.applySchedulers())
                .subscribe(new Action1<GoodsManageBean>() {
                    @Override
                    public void call(GoodsManageBean goodsManageBean) {
                        onResult(goodsManageBean);
                    }

                    public void onResult(GoodsManageBean goodsManageBean) {
                        List<GoodsManageBean.DataBeanX.DataBean> dataBeans =
                                goodsManageBean.getData().getData();
                        // A null or empty result is not passed to showSearchGoods. The view is
                        // refreshed instead, which is the same as the error path apart from the
                        // toast.
                        if(dataBeans!=null&&dataBeans.size()>0) {
                            view.showSearchGoods(dataBeans);
                        }else {
                            view.refresh();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) {
                        view.showToast("获取数据失败");
                        view.refresh();
                    }
                }));
    }

    @Override
    public void refreshGoods() {
        // A refresh restarts paging at page 0 through fetchGoods, so the next loadMoreGoods asks
        // for page 1.
        pageIndex = 0;
        addSubscription(api.fetchGoods(pageIndex)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Action1<GoodsManageBean>() {
                    @Override
                    public void call(GoodsManageBean goodsManageBean) {
                        onResult(goodsManageBean);
                    }

                    public void onResult(GoodsManageBean goodsManageBean) {
                        List<GoodsManageBean.DataBeanX.DataBean> dataBeans =
                                goodsManageBean.getData().getData();
                        // For a null or empty page, showGoods is skipped and only the loading
                        // indicator is hidden.
                        if(dataBeans!=null&&dataBeans.size()>0) {
                            view.showGoods(dataBeans);
                        }else {
                            view.hideLoading();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) {
                        view.showToast("获取数据失败");
                        view.hideLoading();
                    }
                }));
    }

    @Override
    public void loadMoreGoods() {
        pageIndex = pageIndex + 1;
        // The page number is captured so the error handler can tell whether another loader has
        // moved pageIndex since this request was sent. Example: pageIndex 2 becomes 3 and
        // requestedPage is 3. If page 3 fails while pageIndex is still 3, it drops back to 2. If a
        // refresh has meanwhile set it to 0, it stays at 0.
        final int requestedPage = pageIndex;
        addSubscription(api.fetchGoods(pageIndex)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Action1<GoodsManageBean>() {
                    @Override
                    public void call(GoodsManageBean goodsManageBean) {
                        onResult(goodsManageBean);
                    }

                    public void onResult(GoodsManageBean goodsManageBean) {
                        // On success pageIndex stays at the page just requested.
                        view.appendGoods(goodsManageBean.getData().getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) {
                        if (pageIndex == requestedPage) {
                            pageIndex = requestedPage - 1;
                        }
                        view.showToast("获取数据失败");
                    }
                }));
    }

    @Override
    public void checkCameraPermission(b_2 imagePicker) {
        // The Boolean emitted by the picker decides the branch: true calls showEmpty, and false
        // shows a toast about camera permission.
        addSubscription(imagePicker.b(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        onResult(aBoolean);
                    }

                    public void onResult(Boolean aBoolean) {
                        if (aBoolean) {
                            view.showEmpty();
                        } else {
                            view.showToast("打开相机需要权限");
                        }
                    }
                }));
    }
}
