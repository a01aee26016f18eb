/*
 * Gives the presenter calls to load, load more, delete, and load one message's detail. The view
 * replaces or appends MsgBean items, shows one MsgDetail entry, and shows a BaseBean result.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.model.bean.BaseBean;
import com.RENREVIK.app.cashier.model.bean.MsgBean;
import com.RENREVIK.app.cashier.model.bean.MsgDetail;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;

import java.util.List;

public interface MessageContract {
    interface View2 extends BaseView {
        void showMessages(List<MsgBean.DataBeanX.DataBean> dataBeans);
        void appendMessages(List<MsgBean.DataBeanX.DataBean> dataBeans);
        void showResult(BaseBean baseBean);
        void showMsgDetail(MsgDetail.DataBeanX.DataBean dataBean);
    }
    interface Presenter extends PresenterLifecycle<View2> {
        void loadMessages();
        void loadMoreMessages();
        /**
         * The message to delete is identified only by the string argument named data.
         */
        void deleteMessage(String data);
        void loadMessageDetail(String msgId);
    }
}
