/*
 * Lets the view replace or append ClientBean.DataBean lists and refresh. Its presenter adds
 * nothing to PresenterLifecycle.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.model.bean.ClientBean;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

import java.util.List;

public interface ClientContract {
    interface View2 extends BaseView {
        void showClients(List<ClientBean.DataBean> dataBeans);
        void appendClients(List<ClientBean.DataBean> dataBeans);
        void refresh();
    }
    interface Presenter extends PresenterLifecycle<View2> {
    }
}
