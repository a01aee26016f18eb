/*
 * Fetches good specifications from CashierApi and turns them into a de-duplicated list of
 * CategoryBean for a CategoryContract view. The a_id and a_name of each data entry are copied into
 * a new CategoryBean. The list is shown when the response has at least one entry, and a failure
 * toast is shown for a null or empty list or for a thrown error.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.bean.CategoryBean;
import com.RENREVIK.app.cashier.model.bean.GoodSpecBean;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.CategoryContract;
import com.RENREVIK.app.cashier.text.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class GoodSpecPresenter extends BasePresenter<CategoryContract.View2>
implements CategoryContract.Presenter {
    private CashierApi api;

    GoodSpecPresenter(CashierApi api) {
        this.api = api;
    }

    @Override
    public void loadGoodSpecs() {
        addSubscription(api.fetchGoodSpecs().compose(RxSchedulers.applySchedulers()).subscribe(new Action1<GoodSpecBean>() {
            @Override
            public void call(GoodSpecBean goodSpecBean) {
                onResult(goodSpecBean);
            }

            public void onResult(GoodSpecBean goodSpecBean) {
                List<GoodSpecBean.DataBean> data = goodSpecBean.getData();
                // The null test comes first, so a response without a data list takes the toast
                // branch instead of throwing on size().
                if (data!=null&&data.size()>0) {
                    List<CategoryBean> categories = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        GoodSpecBean.DataBean dataBean = data.get(i);
                        CategoryBean categoryBean = new CategoryBean();
                        categoryBean.setId(dataBean.getA_id());
                        categoryBean.setName(dataBean.getA_name());
                        // Duplicates are decided by CategoryBean.equals. The first bean seen is
                        // kept and later equal ones are skipped, so response order is preserved.
                        // Each contains call scans the whole list, which makes the loop quadratic
                        // in the number of entries.
                        if (!categories.contains(categoryBean)) {
                            categories.add(categoryBean);
                        }
                    }
                    view.showCategories(categories);
                } else {
                    view.showToast("获取规格失败");
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onError(throwable);
            }

            public void onError(Throwable throwable) {
                // errors are shown to the user as a toast
                view.showToast("获取规格失败");
            }
        }));
    }
}
