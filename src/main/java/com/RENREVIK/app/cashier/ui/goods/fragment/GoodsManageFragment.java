/*
 * Shows the goods list with pull-to-refresh, paging and search, and sends user actions to
 * GoodsManagePresenter, which answers through the View2 callbacks below. A pull, becoming visible
 * again or an empty search box reload the whole list; text in the box is searched instead, and
 * onResume always reloads the whole list. showGoods replaces the list, appendGoods adds a further
 * page when a downward scroll nears the end, and showSearchGoods hands its results straight to the
 * adapter. The loadingMore flag is shared by the scroll listener, refreshListState and showToast,
 * so only one page request runs at a time.
 */
package com.RENREVIK.app.cashier.ui.goods.fragment;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.callback.GoodsManageContract;
import com.RENREVIK.app.cashier.presenter.GoodsManagePresenter;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.model.bean.GoodsManageBean.DataBeanX.DataBean;
import com.RENREVIK.app.cashier.ui.goods.activity.AddGoodActivity;
import com.RENREVIK.app.cashier.ui.goods.activity.GoodsManageActivity;
import com.RENREVIK.app.cashier.ui.goods.activity.ManageGroupActivity;
import com.RENREVIK.app.cashier.ui.goods.adapter.GoodsManageAdapter;
import com.RENREVIK.app.cashier.widget.HintDataLayout;
import com.RENREVIK.app.cashier.widget.SearchLayout;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 商品管理Fragment
 */
public class GoodsManageFragment extends BFragment<GoodsManagePresenter>
		implements SwipeRefreshLayout.OnRefreshListener,
		GoodsManageContract.View2, GoodsManageAdapter.OnGoodsActionListener,
		SearchLayout.SearchTextListener {

	/**
	 * The binding class in this package assigns these fields directly, so they must not be
	 * private.
	 */
	@BindView(R.id.title_goodsManage)
	TemplateTitle title_goodsManage;

	@BindView(R.id.ll_goodsManage)
	LinearLayout ll_goodsManage;

	@BindView(R.id.searchLayout_goodsManage)
	SearchLayout searchLayout_goodsManage;

	@BindView(R.id.srl_goodsManage)
	SwipeRefreshLayout srl_goodsManage;

	@BindView(R.id.rv_goodsManage)
	RecyclerView rv_goodsManage;

	@BindView(R.id.progressBar)
	ProgressBar progressBar;

	@BindView(R.id.search_hintData_goodsManage)
	HintDataLayout search_hintData_goodsManage;

	@BindView(R.id.goods_hintData_goodsManage)
	HintDataLayout goods_hintData_goodsManage;

	// 商品列表
	private List<DataBean> goodsList = new ArrayList<>();
	// 商品管理列表适配器
	private GoodsManageAdapter goodsAdapter;

	// 加载更多的标志
	private boolean loadingMore;
	// 所属Activity
	private GoodsManageActivity goodsManageActivity;

	@Override
	protected void initViews() {
		getFragmentComponent().inject(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.frag_goods_manage;
	}

	@Override
	protected void initData() {
		// The host must be a GoodsManageActivity or this cast throws; showEmpty depends on this
		// reference.
		goodsManageActivity = (GoodsManageActivity) activity;
		ViewUtils.setupRefreshLayout(srl_goodsManage);
		title_goodsManage.setMoreTextAction(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 跳转到分组管理界面
				startActivity(new Intent(context,
						ManageGroupActivity.class));
			}
		});
		// Item changes never resize the RecyclerView itself, so the layout can skip remeasuring
		// it.
		rv_goodsManage.setHasFixedSize(true);
		DividerItemDecoration divider = new DividerItemDecoration(activity,
				DividerItemDecoration.VERTICAL);
		divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.line_divider));
		// This is final so the anonymous scroll listener below can read it.
		final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		// The adapter starts over goodsList. showGoods later points the field at the presenter's
		// list, so every change is pushed to the adapter with updateGoods.
		goodsAdapter = new GoodsManageAdapter(goodsList);
		rv_goodsManage.setLayoutManager(layoutManager);
		rv_goodsManage.setAdapter(goodsAdapter);
		rv_goodsManage.addItemDecoration(divider);
		searchLayout_goodsManage.setSearchTextWatcher(this);
		// 设置搜索栏左侧图标的点击监听
		searchLayout_goodsManage.setLeftIvClickListener(leftIconClickListener);
		// 设置RecyclerView的滑动事件监听
		rv_goodsManage.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Example: with 20 items totalIndex is 19, so the next page is requested once item
				// 18 is the last visible row, one row before the end.
				int lastVisibleIndex = layoutManager.findLastVisibleItemPosition();
				int totalIndex = goodsAdapter.getItemCount() - 1;
				// Only downward scrolls (dy > 0) count. loadingMore blocks repeat requests until
				// refreshListState or showToast clears it.
				if (lastVisibleIndex >= totalIndex - 1 && !loadingMore
						&& dy > 0) {
					loadingMore = true;
					// The bar is hidden again in refreshListState.
					progressBar.setVisibility(View.VISIBLE);
					presenter.loadMoreGoods();
				}
			}
		});
		// 设置商品适配器的监听
		goodsAdapter.setOnGoodsActionListener(this);
		// 设置刷新的监听
		srl_goodsManage.setOnRefreshListener(this);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Each time the fragment becomes visible again, the list is reloaded the same way as a pull
		// to refresh: the whole list, or the search for the text in the box (e.g. a scanned code).
		if (!hidden) {
			onRefresh();
		}
	}

	/**
	 * 设置搜索内容
	 */
	public void setSearchText(String text) {
		searchLayout_goodsManage.setSearchText(text);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Unlike onRefresh, this ignores the search box and always asks for the whole list.
		presenter.refreshGoods();
	}

	/**
	 * 添加商品
	 */
	@OnClick(R.id.addGoodBtn_goodsManage)
	public void addGood() {
		Intent intent = new Intent(activity, AddGoodActivity.class);
		startActivity(intent);
	}

	@Override
	public void showToast(String s) {
		// Clearing the flag here lets a failed page load be retried by scrolling again.
		SnackbarUtil.showLong(title_goodsManage, s);
		loadingMore = false;
	}

	@Override
	public void hideLoading() {
		// Shows the empty-goods hint.
		goods_hintData_goodsManage.setVisibility(View.VISIBLE);
	}

	@Override
	public void onRefresh() {
		// An empty search box reloads the whole list. Otherwise the list is reloaded for the
		// current search text.
		if (searchLayout_goodsManage.isContentEmpty()) {
			presenter.refreshGoods();
		} else {
			// 普通搜索功能
			presenter.loadGoods(searchLayout_goodsManage.getContent());
		}
	}

	@Override
	public void showGoods(List<DataBean> goods) {
		ll_goodsManage.setVisibility(View.VISIBLE);
		goodsList.clear();
		// The field now refers to the presenter's list object, and appendGoods adds later pages to
		// that same object.
		goodsList = goods;
		goodsAdapter.updateGoods(goodsList);
		refreshListState();
	}

	@Override
	public void appendGoods(List<DataBean> moreGoods) {
		// 追加数据
		if (moreGoods != null && moreGoods.size() > 0) {
			// This guard skips a page only when every item is already present, judged by DataBean
			// equality, for example the same page delivered twice. A page that only partly
			// overlaps is added whole.
			if (!goodsList.containsAll(moreGoods)) {
				goodsList.addAll(moreGoods);
			}
			goodsAdapter.updateGoods(goodsList);
		}
		refreshListState();
	}

	/**
	 * 刷新商品列表状态
	 */
	private void refreshListState() {
		ViewUtils.stopRefreshing(srl_goodsManage);
		progressBar.setVisibility(View.GONE);
		loadingMore = false;
		// Example: with 0 goods the empty hint is VISIBLE, with 5 it is GONE.
		goods_hintData_goodsManage.setVisibility(goodsList.size() > 0 ? View.GONE : View.VISIBLE);
	}

	@Override
	public void showSearchGoods(List<DataBean> searchGoods) {
		search_hintData_goodsManage.setVisibility(View.GONE);
		// The empty hint here is judged by goodsList, the full list, and not by the search
		// results.
		refreshListState();
		// 刷新商品列表并展示搜索到的所有商品
		goodsAdapter.setGoods(searchGoods);
	}

	@Override
	public void refresh() {
		search_hintData_goodsManage.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void showEmpty() {
		// The host activity switches to its scan-goods fragment.
		goodsManageActivity.showScanGoodFragment();
	}

	@Override
	public void searchGoods(String searchText) {
		// SearchLayout calls this with the typed text; the bar is hidden in refreshListState or
		// refresh.
		progressBar.setVisibility(View.VISIBLE);
		presenter.loadGoods(searchText);
	}

	@Override
	public void updateEmptyHints() {
		// Both hints are hidden only when goods exist; with an empty list they keep their current
		// visibility.
		goodsAdapter.updateGoods(goodsList);
		if (goodsList != null && goodsList.size() > 0) {
			search_hintData_goodsManage.setVisibility(View.GONE);
			goods_hintData_goodsManage.setVisibility(View.GONE);
		}
	}

	@Override
	public void onGoodsClick(DataBean good) {
		// The clicked good goes under the key intent_data, so DataBean must be Serializable or
		// Parcelable for putExtra to accept it.
		startActivity(new Intent(activity, AddGoodActivity.class).putExtra(
				"intent_data", good));
	}

	@Override
	public void onGoodsAllSelectedChanged(boolean allSelected) {
		// Nothing to do
	}

	/**
	 * 搜索栏左侧图标点击事件监听，检查相机权限
	 */
	private View.OnClickListener leftIconClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			presenter.checkCameraPermission(new com.a.a.b_2(activity));
		}
	};
}
