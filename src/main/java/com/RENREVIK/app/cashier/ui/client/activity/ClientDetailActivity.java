/*
 * Shows one client's deals. initData reads the client from the intent, wires up the adapters, the
 * scroll pager, pull-to-refresh and the month popup, and then starts the first load. The presenter
 * answers through showPayWay for the summary, showDeals for the first page, appendDeals for later
 * pages and showToast on errors. The loading flag is shared between the scroll listener and these
 * callbacks so that only one next-page request runs at a time. month is passed to every detail
 * request, so paging follows the current filter.
 */
package com.RENREVIK.app.cashier.ui.client.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BActivity;
import com.RENREVIK.app.cashier.callback.DealDetailContract;
import com.RENREVIK.app.cashier.model.bean.DealDetailBean;
import com.RENREVIK.app.cashier.model.bean.PayWayBean;
import com.RENREVIK.app.cashier.presenter.DealDetailPresenter;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.ui.client.adapter.CalendarAdapter;
import com.RENREVIK.app.cashier.ui.deal.adapter.PayWayAdapter;
import com.RENREVIK.app.cashier.widget.HintDataLayout;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户交易详情: 上方为该客户全部交易按支付方式的汇总, 下方为所选月份 (默认全部) 按天的交易, 分页加载.
 * 客户由 ClientAdapter 传入的 extras "client_id" / "role_id" / "client_name" 给出.
 */
public class ClientDetailActivity extends BActivity<DealDetailPresenter>
        implements DealDetailContract.View2, CalendarAdapter.OnDateSelectedListener {

    @BindView(R.id.title_clientDetail)
    TemplateTitle title_clientDetail;
    @BindView(R.id.payRv_clientDetail)
    RecyclerView payRv_clientDetail;
    @BindView(R.id.totalTv_clientDetail)
    TextView totalTv_clientDetail;
    @BindView(R.id.dateTv_clientDetail)
    TextView dateTv_clientDetail;
    @BindView(R.id.srl_clientDetail)
    SwipeRefreshLayout srl_clientDetail;
    @BindView(R.id.rv_clientDetail)
    RecyclerView rv_clientDetail;
    @BindView(R.id.hintData_clientDetail)
    HintDataLayout hintData_clientDetail;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Both ids come from the intent. loadPayWays takes clientId first, while the deal requests
     * take roleId first.
     */
    private String clientId;
    private String roleId;
    /**
     * 明细的时间段: "" 全部, 否则 yyyy-MM
     */
    private String month = "";
    /**
     * Set when a next-page request starts and cleared by showDeals, a non-empty appendDeals or
     * showToast, so an empty page stops further paging.
     */
    private boolean loading;
    private PayWayAdapter payWayAdapter;
    private DealAdapter dealAdapter;
    private PopupWindow datePopup;

    @Override
    protected void initViews() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_detail;
    }

    @Override
    protected void initData() {
        clientId = intent.getStringExtra("client_id");
        roleId = intent.getStringExtra("role_id");
        title_clientDetail.setTitleText(intent.getStringExtra("client_name"));
        title_clientDetail.setBackListener(view -> finish());

        payWayAdapter = new PayWayAdapter();
        payRv_clientDetail.setLayoutManager(new LinearLayoutManager(activity));
        payRv_clientDetail.setAdapter(payWayAdapter);

        dealAdapter = new DealAdapter();
        final LinearLayoutManager manager = new LinearLayoutManager(activity);
        rv_clientDetail.setLayoutManager(manager);
        rv_clientDetail.addItemDecoration(ViewUtils.createDivider(activity));
        rv_clientDetail.setAdapter(dealAdapter);
        rv_clientDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 向下滑到倒数第二项时加载下一页
                if (manager.findLastVisibleItemPosition() >= dealAdapter.getItemCount() - 2 && !loading && dy > 0) {
                    loading = true;
                    progressBar.setVisibility(View.VISIBLE);
                    presenter.loadMoreDeals(roleId, clientId, month);
                }
            }
        });

        ViewUtils.setupRefreshLayout(srl_clientDetail);
        // Pull-to-refresh reloads both the summary and the first page for the current month.
        srl_clientDetail.setOnRefreshListener(this::loadData);
        initDatePicker();

        // loadData is called directly here, so the refresh spinner is started by hand for the
        // first load.
        ViewUtils.startRefreshing(srl_clientDetail);
        loadData();
    }

    private void initDatePicker() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_calendar, null);
        RecyclerView rv_calendar = (RecyclerView) contentView.findViewById(R.id.rv_calendar);
        CalendarAdapter adapter = new CalendarAdapter();
        rv_calendar.setLayoutManager(new LinearLayoutManager(activity));
        rv_calendar.setAdapter(adapter);
        adapter.setOnDateSelectedListener(this);
        datePopup = ViewUtils.createPopupWindow(activity, contentView, true);
        // The month popup drops down below the date label.
        dateTv_clientDetail.setOnClickListener(view ->
                ViewUtils.showPopupAsDropDown(activity, datePopup, dateTv_clientDetail, 0, 0));
    }

    private void loadData() {
        presenter.loadPayWays(clientId, roleId);
        presenter.loadDealDetails(roleId, clientId, month);
    }

    @Override
    public void selectDate(int day, String pickedDate) {
        ViewUtils.dismissPopupWindow(datePopup);
        dateTv_clientDetail.setText(pickedDate);
        // Day 0 is the all-time entry and clears the filter; any other pick uses pickedDate as the
        // month. Only the detail list is reloaded, so the summary stays as it was.
        month = day == 0 ? "" : pickedDate;
        srl_clientDetail.setRefreshing(true);
        presenter.loadDealDetails(roleId, clientId, month);
    }

    @Override
    public void showPayWay(PayWayBean.DataBean dataBean) {
        // The total price and total count fill the summary string.
        totalTv_clientDetail.setText(getString(R.string.client_total_s, dataBean.getTotal_price(), dataBean.getTotal_num()));
        payWayAdapter.setPayWay(dataBean);
    }

    @Override
    public void showDeals(List<DealDetailBean.DataBean> deals) {
        ViewUtils.stopRefreshing(srl_clientDetail);
        loading = false;
        // A first page replaces the whole list, and the empty hint shows when the page has no
        // rows.
        dealAdapter.deals.clear();
        dealAdapter.deals.addAll(deals);
        dealAdapter.notifyDataSetChanged();
        showHint(deals.isEmpty());
    }

    @Override
    public void appendDeals(List<DealDetailBean.DataBean> deals) {
        // 空页说明已到末尾, loading 保持为 true, 不再请求
        progressBar.setVisibility(View.GONE);
        if (!deals.isEmpty()) {
            loading = false;
            dealAdapter.deals.addAll(deals);
            dealAdapter.notifyDataSetChanged();
        }
    }

    private void showHint(boolean empty) {
        hintData_clientDetail.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showToast(String msg) {
        // Errors clear every loading indicator and the loading flag, so scrolling again can retry
        // a failed page.
        ViewUtils.stopRefreshing(srl_clientDetail);
        progressBar.setVisibility(View.GONE);
        loading = false;
        SnackbarUtil.showShort(rv_clientDetail, msg);
    }

    @Override
    public void hideLoading() {
        ViewUtils.stopRefreshing(srl_clientDetail);
    }

    /**
     * 按天的交易: 日期, 金额, 笔数
     */
    static class DealAdapter extends RecyclerView.Adapter<DealAdapter.ViewHolder> {
        /**
         * The activity edits this list directly and then calls notifyDataSetChanged.
         */
        final List<DealDetailBean.DataBean> deals = new ArrayList<>();

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_item_client_deal, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            DealDetailBean.DataBean deal = deals.get(position);
            holder.dateTv.setText(deal.getTime());
            // Amount and count are formatted through string resources using the item view's
            // context.
            holder.moneyTv.setText(holder.itemView.getContext().getString(R.string.rmb_s, deal.getTotal_price()));
            holder.countTv.setText(holder.itemView.getContext().getString(R.string.count_num_s, deal.getTotal_num()));
        }

        @Override
        public int getItemCount() {
            return deals.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final TextView dateTv, moneyTv, countTv;

            ViewHolder(View itemView) {
                super(itemView);
                dateTv = (TextView) itemView.findViewById(R.id.dateTv_item_clientDeal);
                moneyTv = (TextView) itemView.findViewById(R.id.moneyTv_item_clientDeal);
                countTv = (TextView) itemView.findViewById(R.id.countTv_item_clientDeal);
            }
        }
    }
}
