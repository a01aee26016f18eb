/*
 * Shows trend charts for one of four periods chosen with a radio group. getSelectedIndex turns the
 * checked radio button into an index from 0 to 3. That index picks the code sent to
 * loadTrendReport from AppConstants.sortCodes and the number shown in the two labels from
 * AppConstants.dayPeriods. The first load, a pull-to-refresh and each radio change all request the
 * report for the current selection. showTrendReport then loads the two chart URLs, and either
 * WebView becoming ready stops the spinner.
 */
package com.RENREVIK.app.cashier.ui.report.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.callback2.WebViewCallback;
import com.RENREVIK.app.cashier.callback.TrendReportContract;
import com.RENREVIK.app.cashier.model.bean.TrendReportBean;
import com.RENREVIK.app.cashier.presenter.TrendReportPresenter;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.text.AppConstants;

public class TrendReportFragment extends BFragment<TrendReportPresenter>
		implements SwipeRefreshLayout.OnRefreshListener, RadioGroup.OnCheckedChangeListener,
		TrendReportContract.View2 {

	@BindView(R.id.srl_trendReport)
	SwipeRefreshLayout srl_trendReport;
	@BindView(R.id.rg_trendReport)
	RadioGroup rg_trendReport;
	@BindView(R.id.amountWv_trendReport)
	WebView amountWv_trendReport;
	@BindView(R.id.countWv_trendReport)
	WebView countWv_trendReport;
	@BindView(R.id.info1Tv_trendReport)
	TextView info1Tv_trendReport;
	@BindView(R.id.info2Tv_trendReport)
	TextView info2Tv_trendReport;


	@Override
	protected void initViews() {
		getFragmentComponent().inject(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.frag_trend_report;
	}

	@Override
	protected void initData() {
		// Before any change, the labels are formatted with 7; onCheckedChanged later replaces it
		// with the dayPeriods entry for the selection.
		info1Tv_trendReport.setText(getString(R.string.month_amount_trend_report, 7));
		info2Tv_trendReport.setText(getString(R.string.month_count_trend_report, 7));

		// 下拉刷新
		ViewUtils.setupRefreshLayout(srl_trendReport);
		ViewUtils.initWebView(amountWv_trendReport, new WebViewCallback() {
			@Override
			public void onWebViewReady(WebView webView) {
				ViewUtils.stopRefreshing(srl_trendReport);
			}
		});
		ViewUtils.initWebView(countWv_trendReport, new WebViewCallback() {
			@Override
			public void onWebViewReady(WebView webView) {
				ViewUtils.stopRefreshing(srl_trendReport);
			}
		});
		srl_trendReport.setOnRefreshListener(this);
		rg_trendReport.setOnCheckedChangeListener(this);
		// The spinner is turned on before the first request, so it shows while that request runs.
		srl_trendReport.setRefreshing(true);

		presenter.loadTrendReport(AppConstants.sortCodes[getSelectedIndex()]);
	}

	@Override
	public void showToast(String msg) {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void onRefresh() {
		presenter.loadTrendReport(AppConstants.sortCodes[getSelectedIndex()]);
	}

	private int getSelectedIndex() {
		int index = 0;
		// Any id not listed, including -1 when no button is checked, leaves the index at 0.
		switch (rg_trendReport.getCheckedRadioButtonId()) {
			case R.id.rb2_trendReport:
				index = 1;
				break;
			case R.id.rb3_trendReport:
				index = 2;
				break;
			case R.id.rb4_trendReport:
				index = 3;
				break;
		}
		return index;
	}

	@Override
	public void showTrendReport(TrendReportBean.DataBean data) {
		// 加载WebView
		amountWv_trendReport.loadUrl(data.getTab1());
		countWv_trendReport.loadUrl(data.getTab2());
	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int i) {
		// sortCodes and dayPeriods are indexed by the same value, so both arrays need at least
		// four entries in matching order.
		presenter.loadTrendReport(AppConstants.sortCodes[getSelectedIndex()]);
		srl_trendReport.setRefreshing(true);

		info1Tv_trendReport.setText(getString(R.string.month_amount_trend_report,
				AppConstants.dayPeriods[getSelectedIndex()]));
		info2Tv_trendReport.setText(getString(R.string.month_count_trend_report,
				AppConstants.dayPeriods[getSelectedIndex()]));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Both chart WebViews are released after the base teardown.
		ViewUtils.destroyWebView(amountWv_trendReport);
		ViewUtils.destroyWebView(countWv_trendReport);
	}
}
