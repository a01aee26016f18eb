/*
 * Lets the view show a TaiQianBean.DataBean or an empty state. The presenter loads it and requests
 * storage permission through b_2.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.model.bean.TaiQianBean;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;
import com.a.a.b_2;

public interface TaiQianContract {
    interface View2 extends BaseView {
        void showTaiQian(TaiQianBean.DataBean dataBean);

        void showEmpty();
    }
    interface Presenter extends PresenterLifecycle<View2> {
        void loadTaiQian();
        void requestStoragePermission(b_2 permissions);
    }
}
