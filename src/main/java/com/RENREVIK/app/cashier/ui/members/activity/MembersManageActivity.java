/*
 * Shows a merchant's member list with yesterday's new-member count and the member total, and pages
 * through the list as the user scrolls. initData wires swipe-to-refresh, the search box and a
 * RecyclerView whose scroll listener asks the presenter for the next page, then starts the first
 * load. The presenter answers through the contract callbacks: showMerchantMembers fills the shared
 * members list, showMembers hands search results straight to the adapter, and showEmpty, showToast
 * and hideLoading adjust the hints, progress bar and refresh spinner. The loadingMore flag links
 * the scroll listener to showMerchantMembers and decides whether a page replaces the list or
 * extends it.
 */
package com.RENREVIK.app.cashier.ui.members.activity;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BActivity;
import com.RENREVIK.app.cashier.callback.MerchantMembersContract;
import com.RENREVIK.app.cashier.presenter.MemberPresenter;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.model.bean.MerchantMembersBean;
import com.RENREVIK.app.cashier.ui.members.adapter.MembersManageAdapter;
import com.RENREVIK.app.cashier.widget.HintDataLayout;
import com.RENREVIK.app.cashier.widget.SearchLayout;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

import java.util.ArrayList;
import java.util.List;

public class MembersManageActivity extends BActivity<MemberPresenter> implements
        SwipeRefreshLayout.OnRefreshListener, MerchantMembersContract.View2,
        SearchLayout.SearchTextListener
{
    @BindView(R.id.title_membersManage)
    TemplateTitle title_membersManage;
    @BindView(R.id.ll_membersManage)
    LinearLayout ll_membersManage;

    @BindView(R.id.searchLayout_membersManage)
    SearchLayout searchLayout_membersManage;

    @BindView(R.id.hintData1_membersManage)
    HintDataLayout hintData1_membersManage;
    @BindView(R.id.hintData2_membersManage)
    HintDataLayout hintData2_membersManage;

    @BindView(R.id.yesterdayAddTv_membersManage)
    TextView yesterdayAddTv_membersManage;
    @BindView(R.id.allMembersTv_membersManage)
    TextView allMembersTv_membersManage;

    @BindView(R.id.srl_membersManage)
    SwipeRefreshLayout srl_membersManage;
    @BindView(R.id.rv_membersManage)
    RecyclerView rv_membersManage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Handed to the adapter by reference in initData; showMerchantMembers fills it in place.
     */
    private List<MerchantMembersBean.DataBeanX.DataBean> members = new ArrayList<>();
    /**
     * Created in initData over the same members list, so it sees in-place changes to that list
     * once it is notified.
     */
    private MembersManageAdapter adapter;
    /**
     * Stops the scroll listener from asking for another page until updateVisibility or showToast
     * clears this flag.
     */
    private boolean loadingMore;

    @Override
    protected void initViews() {
        // Sets presenter through the activity component; initData calls presenter methods, which
        // rely on this having run.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_members_manage;
    }

    @Override
    protected void initData() {
        // Shows the pull-to-refresh spinner at once for the first load, which is started at the
        // end of this method.
        ViewUtils.startRefreshing(srl_membersManage);
        srl_membersManage.setOnRefreshListener(this);
        searchLayout_membersManage.setSearchTextWatcher(this);

        final LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_membersManage.setLayoutManager(manager);
        DividerItemDecoration divider = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(activity, R.drawable.line_divider));
        rv_membersManage.addItemDecoration(divider);
        adapter = new MembersManageAdapter(members);
        rv_membersManage.setAdapter(adapter);
        rv_membersManage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Example: with 20 rows, getItemCount() - 2 is 18, so once position 18 (the second
                // to last row) is visible while scrolling down (dy > 0), a next page is requested;
                // the flag then keeps further scroll events from requesting it again.
                int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                //倒数第2条时就开始去获取下一页
                if (lastVisibleItemPosition >= adapter.getItemCount() - 2
                        && !loadingMore && dy > 0) {
                    loadingMore = true;
                    progressBar.setVisibility(View.VISIBLE);
                    presenter.loadMoreMembers();
                }
            }
        });
        // Requested while loadingMore is false, so a page arriving in showMerchantMembers replaces
        // the list rather than extending it.
        presenter.loadMembers();
    }


    @Override
    public void showToast(String msg) {
        SnackbarUtil.showLong(title_membersManage, msg);
        // Clears the flag so that scrolling can request a page again after this message.
        loadingMore = false;
    }

    @Override
    public void hideLoading() {
        ViewUtils.stopRefreshing(srl_membersManage);
        progressBar.setVisibility(View.GONE);
        // Shows the first hint whatever the list holds. updateEmptyHints() and updateVisibility hide it
        // again once members arrive.
        hintData1_membersManage.setVisibility(View.VISIBLE);
    }

    @Override
    public void searchGoods(String keywords) {
        // The bar is hidden again by updateEmptyHints, showEmpty, updateVisibility or hideLoading.
        progressBar.setVisibility(View.VISIBLE);
        presenter.searchMembers(keywords);
    }

    @Override
    public void updateEmptyHints() {
        // members is this activity's own list, so this puts the adapter back on it (showMembers
        // may have given it another list) and redraws; the hints are hidden only when that list is
        // non-empty and are left as they are otherwise.
        adapter.replaceMembers(members);
        progressBar.setVisibility(View.GONE);
        if (members != null && members.size() > 0) {
            hintData1_membersManage.setVisibility(View.GONE);
            hintData2_membersManage.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMerchantMembers(MerchantMembersBean merchantMembers) {
        // In each formatted summary, only the part before the first newline gets the green or blue
        // color; the rest keeps the TextView's own color.
        String yesterdayStr = getString(R.string.s_yesterday_add, merchantMembers.getData().getNew_member());
        String allStr = getString(R.string.all_members, merchantMembers.getData().getTotal_member());
        int yesterdayEndCount = yesterdayStr.indexOf("\n");
        int allEndCount = allStr.indexOf("\n");
        yesterdayAddTv_membersManage.setText(spanBuilder.setText(yesterdayStr)
                .foregroundColor(R.color.color_txt_green, 0, yesterdayEndCount)
                .build());
        allMembersTv_membersManage.setText(spanBuilder.setText(allStr)
                .foregroundColor(R.color.blue, 0, allEndCount)
                .build());
        // A first page replaces the list; a next page (loadingMore) is added to it.
        if (!loadingMore)
            members.clear();
        members.addAll(merchantMembers.getData().getData());
        adapter.replaceMembers(members);
        // Must come after the clear-or-append decision above, because it resets loadingMore to
        // false.
        updateVisibility();
    }

    @Override
    public void showMembers(List<MerchantMembersBean.DataBeanX.DataBean> members) {
        // The list container and first hint follow the results passed in.
        updateVisibility();
        // updateVisibility judged by the activity's own members field; these two lines then
        // override its choices using the search results passed in, since the parameter shadows
        // that field.
        ll_membersManage.setVisibility(members.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        hintData1_membersManage.setVisibility(members.isEmpty() ? View.VISIBLE : View.GONE);
        // Points the adapter at the passed list instead of the activity's list; a later page
        // through showMerchantMembers or updateEmptyHints switches it back.
        adapter.setMembers(members);
    }

    /**
     * Common end of a successful page: the list container and first hint follow whether members is
     * empty, the second hint, progress bar and spinner are hidden, and paging is enabled again.
     */
    private void updateVisibility() {
        ll_membersManage.setVisibility(members.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        hintData1_membersManage.setVisibility(members.isEmpty() ? View.VISIBLE : View.GONE);
        hintData2_membersManage.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        ViewUtils.stopRefreshing(srl_membersManage);
        loadingMore = false;
    }

    @Override
    public void showEmpty() {
        // The second hint is hidden again by updateEmptyHints when members is non-empty, or by
        // updateVisibility.
        hintData2_membersManage.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // Keeps a refresh in line with what is on screen: an empty search box reloads all members,
        // and otherwise the current search text is run again.
        if (searchLayout_membersManage.isContentEmpty())
            presenter.loadMembers();
        else
            presenter.searchMembers(searchLayout_membersManage.getContent());
    }
}
