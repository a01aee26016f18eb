/*
 * Hosts the report screen: a tab strip over a two-page ViewPager holding a data report page and a
 * trend report page. initViews injects the presenter, then initData builds the pager adapter from
 * the title array and the two fragments, links the tab strip to the pager and wires the back icon.
 * The back icon is the only view given this click listener, so onClick closes the activity
 * whatever view it receives.
 */
package com.RENREVIK.app.cashier.ui.report.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BActivity;
import com.RENREVIK.app.cashier.base.TabPagerAdapter;
import com.RENREVIK.app.cashier.presenter.CardPresenter;
import com.RENREVIK.app.cashier.callback.QrView;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.ui.report.fragment.DataReportFragment;
import com.RENREVIK.app.cashier.ui.report.fragment.TrendReportFragment;
import com.RENREVIK.app.cashier.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class ReportActivity extends BActivity<CardPresenter>
		implements View.OnClickListener, QrView {

	@BindView(R.id.backIv_report)
	ImageView backIv_report;
	@BindView(R.id.tab_report)
	SlidingTabLayout tab_report;
	@BindView(R.id.vp_report)
	ViewPager vp_report;

	@Override
	public void showToast(String msg) {
		// Messages appear as a long snackbar anchored on the tab strip.
		SnackbarUtil.showLong(tab_report, msg);
	}

	@Override
	protected void initViews() {
		getActivityComponent().inject(this);
	}

	@Override
	public void hideLoading() {

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_report;
	}

	@Override
	protected void initData() {
		// 初始化ViewPager
		TabPagerAdapter pagerAdapter = new TabPagerAdapter(
				getSupportFragmentManager(), resources.getStringArray(R.array.title_report));
		// List order sets page order, so it must match the order of the titles in
		// R.array.title_report.
		ArrayList fragments = new ArrayList<>(2);
		// 报表Fragment
		DataReportFragment dataFrag = new DataReportFragment();
		// 趋势Fragment
		TrendReportFragment trendFrag = new TrendReportFragment();
		fragments.add(dataFrag);
		fragments.add(trendFrag);
		pagerAdapter.setFragments(fragments);

		// 设置ViewPager
		vp_report.setOffscreenPageLimit(2);
		// With an offscreen limit of 2 and only two pages, the page not on screen is kept alive.
		// setViewPager comes after setAdapter, so the pager already has its pages when the strip
		// is attached.
		vp_report.setAdapter(pagerAdapter);

		tab_report.setViewPager(vp_report);

		backIv_report.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}

}
