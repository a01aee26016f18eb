/*
 * Loads a paged, searchable client list into a ClientContract.View2 and keeps the accumulated list
 * in the clients field. loadClients restarts from page 0 and replaces the list. loadMoreClients
 * advances pageIndex and appends, and it rolls the index back if the request fails. Both pass the
 * whole accumulated list to the view, not only the newest page.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.bean.ClientBean;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.ClientContract;
import com.RENREVIK.app.cashier.text.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class ClientPresenter extends BasePresenter<ClientContract.View2> implements ClientContract.Presenter {

    private CashierApi apiService;
    /**
     * Holds the page last requested. It is 0 after loadClients, rises by one with each
     * loadMoreClients call, and drops by one after a failed call.
     */
    private int pageIndex=0;
    private List<ClientBean.DataBean> clients=new ArrayList<>();

    ClientPresenter(CashierApi apiService) {
        this.apiService = apiService;
    }

    public void loadClients(String mSearchText) {
        pageIndex=0;
        Subscription subscribe = apiService.fetchClientData(pageIndex, mSearchText).compose(RxSchedulers.<ClientBean>applySchedulers())
                .subscribe(new Action1<ClientBean>() {
                    @Override
                    public void call(ClientBean clientBean) {
                        // The held list is always replaced. An empty result clears the
                        // shown clients and hides loading.
                        clients.clear();
                        if(clientBean.getData().size()>0){
                            clients.addAll(clientBean.getData());
                            view.showClients(clients);
                        }else{
                            view.showClients(clients);
                            view.hideLoading();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showToast("获取数据失败");
                    }
                });
        addSubscription(subscribe);
    }

    public void loadMoreClients(String mSearchText) {
        pageIndex++;
        Subscription subscribe = apiService.fetchClientData(pageIndex, mSearchText).compose(RxSchedulers.<ClientBean>applySchedulers())
                .subscribe(new Action1<ClientBean>() {
                    @Override
                    public void call(ClientBean clientBean) {
                        // containsAll acts as the duplicate test. If every item of the new page is
                        // already held, nothing is added and the view is asked to refresh. An
                        // empty page also takes that branch, because containsAll of an empty list
                        // is true.
                        if(!clients.containsAll(clientBean.getData())){
                            clients.addAll(clientBean.getData());
                            view.appendClients(clients);
                        }else{
                            view.refresh();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // Undoes the increment so the next call retries the same page. For
                        // example, a request for page 2 fails, pageIndex returns to 1, and the
                        // next loadMoreClients asks for page 2 again.
                        pageIndex--;
                        view.showToast("获取数据失败");
                    }
                });
        addSubscription(subscribe);
    }
}
