/*
 * Lists cashiers in a paged RecyclerView backed by one ArrayList that the adapter also receives.
 * presenter.loadCashiers leads to showCashiers, which replaces the list. Scrolling near the end
 * calls presenter.loadMore, and appendCashiers adds its page. hideLoading empties the list and
 * shows the no-employee text. The loading flag keeps loadMore from being called again until
 * showToast, hideLoading or appendCashiers clears it.
 */
package com.RENREVIK.app.cashier.ui.main.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.model.bean.CashierBean;
import com.RENREVIK.app.cashier.presenter.CashierListPresenter;
import com.RENREVIK.app.cashier.callback.CashierFilterContract;
import com.RENREVIK.app.cashier.ui.main.adapter.CashierAdapter;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CashierFragment extends BFragment<CashierListPresenter> implements CashierFilterContract.View2{

    @BindView(R.id.rv_cashier) RecyclerView rv_cashier;
    @BindView(R.id.srl_cashier) SwipeRefreshLayout srl_cashier;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.noEmployeeTv_cashier) TextView noEmployeeTv_cashier;

    private CashierAdapter adapter;
    /**
     * This is the same instance the adapter was built with; the callbacks change it in place and
     * then pass it back through setData.
     */
    private ArrayList<CashierBean.DataBeanX.DataBean> data;
    /**
     * Set only in the scroll listener while a loadMore request is pending.
     */
    private boolean loading;

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_cashier;
    }

    @Override
    protected void initData() {
        ViewUtils.setupRefreshLayout(srl_cashier);

        data = new ArrayList<>();
        // The adapter receives the parent fragment cast to CashierManageFragment, so this fragment
        // must be a child of one.
        adapter = new CashierAdapter((CashierManageFragment) getParentFragment(), data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rv_cashier.setLayoutManager(layoutManager);
        rv_cashier.setAdapter(adapter);
        rv_cashier.addItemDecoration(ViewUtils.createDivider(activity));

        // Pull-to-refresh makes the same presenter.loadCashiers() call used on init, when the
        // fragment is shown again, and in reload().
        srl_cashier.setOnRefreshListener(()-> presenter.loadCashiers());
        rv_cashier.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // load the next page when scrolling down near the end of the list
                if (layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount()-2 && !loading && dy>0) {

                    // With 20 items at positions 0 to 19, the check passes once position 18 is
                    // visible on a downward scroll; setting loading first keeps later scroll
                    // events from calling loadMore again.
                    loading = true;
                    progressBar.setVisibility(View.VISIBLE);
                    presenter.loadMore();
                }
            }
        });
        presenter.loadCashiers();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-fetches the list whenever the fragment goes from hidden to shown.
        if (!hidden) {
            presenter.loadCashiers();
        }
    }

    @Override
    public void showToast(String msg) {
        loading = false;
        // Each callback stops the refresh spinner because a pull-to-refresh may have started the
        // request.
        if (srl_cashier.isRefreshing()) srl_cashier.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        SnackbarUtil.showShort(rv_cashier, msg);
    }

    @Override
    public void hideLoading() {
        loading = false;
        if (srl_cashier.isRefreshing()) srl_cashier.setRefreshing(false);
        // Treated as an empty result: the list is cleared and the no-employee text is shown.
        data.clear();
        adapter.setData(data);
        progressBar.setVisibility(View.GONE);
        noEmployeeTv_cashier.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCashiers(List<CashierBean.DataBeanX.DataBean> cashiers) {
        if (srl_cashier.isRefreshing()) srl_cashier.setRefreshing(false);
        noEmployeeTv_cashier.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        // Clearing before addAll makes a full load replace earlier pages instead of adding to
        // them; the loading flag is left as it is here.
        data.clear();
        data.addAll(cashiers);
        adapter.setData(data);
    }

    @Override
    public void appendCashiers(List<CashierBean.DataBeanX.DataBean> cashiers) {
        loading = false;
        if (srl_cashier.isRefreshing()) srl_cashier.setRefreshing(false);
        noEmployeeTv_cashier.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        // Unlike showCashiers, the new page is appended to what is already shown.
        data.addAll(cashiers);
        adapter.setData(data);
    }

    public void reload(){

        // reload can be called before injection has set presenter, and in that case it does
        // nothing.
        if (presenter!=null) {
            presenter.loadCashiers();
        }
    }
}
