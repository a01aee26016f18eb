/*
 * Shows a list of client records for the client type passed in the fragment's arguments. It loads
 * the first page on start, reloads on pull-to-refresh, and asks the presenter for more when the
 * user scrolls near the end. The presenter answers through showClients, appendClients, showToast,
 * hideLoading and refresh. The loading flag, set by the scroll listener and cleared by three of
 * those callbacks, allows only one load-more request at a time.
 */
package com.RENREVIK.app.cashier.ui.client.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.callback.ClientContract;
import com.RENREVIK.app.cashier.presenter.ClientPresenter;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.model.bean.ClientBean;
import com.RENREVIK.app.cashier.ui.client.adapter.ClientAdapter;
import com.RENREVIK.app.cashier.widget.HintDataLayout;

import java.util.ArrayList;
import java.util.List;

public class ClientFragment extends BFragment<ClientPresenter> implements ClientContract.View2 {

    @BindView(R.id.srl_client)
    SwipeRefreshLayout srl_client;//顾客信息列表下拉刷新
    @BindView(R.id.rv_client)
    RecyclerView rv_client;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.hintData_client)
    HintDataLayout hintData_client;
    private ClientAdapter adapter;
    /**
     * True from the moment a load-more request starts until appendClients, showToast or
     * hideLoading reports back.
     */
    private boolean loading = false;

    @Override
    protected void initViews() {
        // Fills the presenter field from the fragment component, and initData and both listeners
        // depend on that presenter.
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_client;
    }

    @Override
    protected void initData() {
        // Needs arguments holding "client_type", because getArguments returns null when none were
        // set. The same value goes to every load call below.
        final String clientType = getArguments().getString("client_type");
        ViewUtils.startRefreshing(srl_client);
        // The adapter starts empty, and each result page is added to it with addData.
        adapter = new ClientAdapter(new ArrayList<ClientBean.DataBean>());
        final LinearLayoutManager manager = new LinearLayoutManager(context);
        rv_client.setLayoutManager(manager);
        rv_client.setAdapter(adapter);
        srl_client.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadClients(clientType);
            }
        });
        rv_client.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires when one of the last two rows is visible, the list is moving down (dy > 0)
                // and no load is pending. For example, with 20 items it fires once the last
                // visible position reaches 18.
                if (manager.findLastVisibleItemPosition() >= adapter.getItemCount() - 2 && !loading && dy > 0) {
                    // Set before the request so later scroll events during the load do nothing;
                    // appendClients, showToast and hideLoading clear it.
                    loading = true;
                    progressBar.setVisibility(View.VISIBLE);
                    presenter.loadMoreClients(clientType);
                }
            }
        });
        // Loads the first page, and the refresh spinner started above is stopped by the callbacks.
        presenter.loadClients(clientType);
    }

    @Override
    public void showToast(String strInfo) {
        // Handles the message or failure path: it clears every loading indicator and the empty
        // hint, then shows the text in a snackbar anchored to the list.
        loading = false;
        ViewUtils.stopRefreshing(srl_client);
        progressBar.setVisibility(View.GONE);
        hintData_client.setVisibility(View.GONE);
        SnackbarUtil.showShort(rv_client, strInfo);
    }

    @Override
    public void hideLoading() {
        loading = false;
        ViewUtils.stopRefreshing(srl_client);
        progressBar.setVisibility(View.GONE);
        // Unlike the other callbacks, this one shows the hint layout rather than hiding it.
        hintData_client.setVisibility(View.VISIBLE);
    }

    @Override
    public void showClients(List<ClientBean.DataBean> data) {
        // This callback does not clear the loading flag; only load-more completions and the
        // message or empty paths do.
        ViewUtils.stopRefreshing(srl_client);
        hintData_client.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        adapter.addData(data);
    }

    @Override
    public void appendClients(List<ClientBean.DataBean> data) {
        loading = false;
        progressBar.setVisibility(View.GONE);
        hintData_client.setVisibility(View.GONE);
        adapter.addData(data);
    }

    @Override
    public void refresh() {
        // Only hides the footer progress bar and leaves the loading flag and the refresh spinner
        // as they are.
        progressBar.setVisibility(View.GONE);
    }
}
