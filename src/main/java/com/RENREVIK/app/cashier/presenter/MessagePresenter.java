/*
 * Lists, pages, deletes and opens messages. loadMessages resets the shared page counter and hands
 * the first page to showMessages. loadMoreMessages requests the following page and hands its items
 * to appendMessages. Deleting reports the server's reply to the view only on a "success" code, and
 * opening a message shows just the first item of the nested data list.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.bean.BaseBean;
import com.RENREVIK.app.cashier.model.bean.MsgBean;
import com.RENREVIK.app.cashier.model.bean.MsgDetail;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.MessageContract;
import com.RENREVIK.app.cashier.text.RxSchedulers;

import rx.functions.Action1;

public class MessagePresenter extends BasePresenter<MessageContract.View2> implements MessageContract.Presenter {

	private CashierApi apiService;

	/**
	 * Last page requested; reset by loadMessages and moved by loadMoreMessages.
	 */
	private int page ;

	MessagePresenter(CashierApi apiService){
		this.apiService = apiService ;
	}


	@Override public void loadMessages() {
		page = 0 ;
		addSubscription(apiService.fetchMsgs(page)
				.compose(RxSchedulers.applySchedulers())
				.subscribe(new Action1<MsgBean>() {
					@Override
					public void call(MsgBean msgBean) {
						// The items are passed on without checking the response code or the list
						// size.
						view.showMessages(msgBean.getData().getData());
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						view.showToast("获取数据失败");
					}
				}));
	}


	@Override public void loadMoreMessages() {
		// The page is incremented before the request is sent. A failed request rolls it back, so
		// the next call asks for the same page again.
		addSubscription(apiService.fetchMsgs(++page)
				.compose(RxSchedulers.applySchedulers())
				.subscribe(new Action1<MsgBean>() {
					@Override
					public void call(MsgBean msgBean) {
						view.appendMessages(msgBean.getData().getData());
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						page--;
						view.showToast("获取数据失败");
					}
				}));
	}


	@Override public void deleteMessage(String data) {
		addSubscription(apiService.deleteMsg(data)
				.compose(RxSchedulers.applySchedulers())
				.subscribe(new Action1<BaseBean>() {
					@Override
					public void call(BaseBean bean) {
						// A non-success code and a network error show the same toast, so the view
						// cannot tell them apart.
						if("success".equals(bean.getCode())){
							view.showResult(bean);
						}else{
							view.showToast("删除数据失败");
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						view.showToast("删除数据失败");
					}
				}));
	}


	@Override public void loadMessageDetail(String msgId) {
		addSubscription(apiService.fetchMsgDetail(msgId)
				.compose(RxSchedulers.applySchedulers())
				.subscribe(new Action1<MsgDetail>() {
					@Override
					public void call(MsgDetail msgDetail) {
						view.showMsgDetail(msgDetail.getData().getData().get(0));
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						// The only error path in this class that also prints the stack trace.
						throwable.printStackTrace();
						view.showToast("获取数据失败");
					}
				}));
	}
}
