/*
 * Shows the transaction data report for a chosen period: two WebViews loading chart URLs, text
 * totals for amount and count, and two payment-way lists. initData sets up refresh, the WebViews,
 * the lists and the month label, builds the date popup and starts the first load with period 1.
 * The presenter answers through showDataReport or showMerchantDataReport. A pull-to-refresh
 * reloads the stored period, and a date picked in the popup replaces the period and reloads. The
 * spinner is switched on before each explicit load and switched off when a WebView reports ready.
 */
package com.RENREVIK.app.cashier.ui.report.fragment;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.callback2.WebViewCallback;
import com.RENREVIK.app.cashier.callback.DataReportContract;
import com.RENREVIK.app.cashier.model.bean.DataReportBean;
import com.RENREVIK.app.cashier.model.bean.MerchantDataReportBean;
import com.RENREVIK.app.cashier.model.bean.PayWayBean;
import com.RENREVIK.app.cashier.presenter.ReportPresenterImpl;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.ui.client.adapter.CalendarAdapter;
import com.RENREVIK.app.cashier.ui.deal.adapter.PayWayAdapter;

/**
 * 数据报表
 */
public class DataReportFragment extends BFragment<ReportPresenterImpl>
		implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener,
		DataReportContract.View2, CalendarAdapter.OnDateSelectedListener {

	// 滑动刷新
	@BindView(R.id.srl_dataReport)
	SwipeRefreshLayout srl_dataReport;
	// 日期
	@BindView(R.id.dateTv_dataReport)
	TextView dateTv_dataReport;
	// 日期切换
	@BindView(R.id.dateCb_dataReport)
	CheckBox dateCb_dataReport;
	@BindView(R.id.amountTv_dataReport)
	TextView amountTv_dataReport;
	@BindView(R.id.countTv_dataReport)
	TextView countTv_dataReport;
	// 交易金额折线图
	@BindView(R.id.amountWv_dataReport)
	WebView amountWv_dataReport;
	@BindView(R.id.amountRv_dataReport)
	RecyclerView amountRv_dataReport;

	// 交易笔数折线图
	@BindView(R.id.countWv_dataReport)
	WebView countWv_dataReport;
	@BindView(R.id.countRv_dataReport)
	RecyclerView countRv_dataReport;

	/**
	 * Built once in initDatePicker; shown while dateCb_dataReport is checked and dismissed when it
	 * is unchecked.
	 */
	private PopupWindow datePopup;
	// 周期
	private int period = 1;
	/**
	 * Built with true and false respectively; both are given the same summaryData object.
	 */
	private PayWayAdapter amountAdapter, countAdapter;
	/**
	 * One reused bean holding the six summary fields copied from the latest report; it is created
	 * in initData, so it is null before that runs.
	 */
	private PayWayBean.DataBean summaryData;

	@Override
	protected void initViews() {
		getFragmentComponent().inject(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.frag_data_report;
	}

	@Override
	protected void initData() {
		// 下拉刷新
		ViewUtils.setupRefreshLayout(srl_dataReport);
		srl_dataReport.setOnRefreshListener(this);

		// 初始化WebView
		ViewUtils.initWebView(amountWv_dataReport, new WebViewCallback() {
			@Override
			public void onWebViewReady(WebView webView) {
				// Either WebView becoming ready stops the spinner, so it can stop before the other
				// chart has finished loading.
				ViewUtils.stopRefreshing(srl_dataReport);
			}
		});
		ViewUtils.initWebView(countWv_dataReport, new WebViewCallback() {
			@Override
			public void onWebViewReady(WebView webView) {
				ViewUtils.stopRefreshing(srl_dataReport);
			}
		});

		// 初始化RecyclerView
		amountRv_dataReport.setLayoutManager(new LinearLayoutManager(context));
		countRv_dataReport.setLayoutManager(new LinearLayoutManager(context));
		amountAdapter = new PayWayAdapter(true);
		amountRv_dataReport.setAdapter(amountAdapter);
		countAdapter = new PayWayAdapter(false);
		countRv_dataReport.setAdapter(countAdapter);

		// X月 Y年
		String dateStr = ViewUtils.formatDate("MM月\nyyyy", System.currentTimeMillis());
		// The newline splits the month part from the year: characters before index get size 16 and
		// the dark color, and the rest get size 12 and gray.
		int index = dateStr.indexOf("\n");
		dateTv_dataReport.setText(
				spanBuilder.setText(dateStr).absoluteSize(16, 0, index).absoluteSize(12, index).foregroundColor(R.color.color_txt_dark, 0, index)
				.foregroundColor(R.color.color_txt_gray, index)
				.build());
		summaryData = new PayWayBean.DataBean();

		initDatePicker();

		// 第一次加载，状态为加载中
		srl_dataReport.setRefreshing(true);
		// period still holds its initial 1 here, so the first request is loadReport("1").
		presenter.loadReport(String.valueOf(period));
	}

	private void initDatePicker() {
		// 分隔线
		DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, LinearLayout.VERTICAL);
		itemDecoration.setDrawable(ContextCompat.getDrawable(context,
				R.drawable.line_white_divider));
		// 初始化选择日期弹窗
		View contentView = LayoutInflater.from(context)
				.inflate(R.layout.layout_calendar, null);
		// The calendar list lives in the popup's own inflated view, so it is looked up there
		// rather than in the fragment layout.
		RecyclerView rv_calendar = (RecyclerView) contentView.findViewById(R.id.rv_calendar);
		CalendarAdapter adapter = new CalendarAdapter();
		rv_calendar.setLayoutManager(new LinearLayoutManager(context));
		rv_calendar.setAdapter(adapter);
		rv_calendar.addItemDecoration(itemDecoration);
		// The dismiss listener set next inverts the checkbox instead of clearing it; when the
		// popup closes while the box is checked, for example from selectDate, this unchecks it.
		datePopup = ViewUtils.createPopupWindow(activity, contentView, true);
		// PopupWindow关闭时，反转该CheckBox的勾选状态
		datePopup.setOnDismissListener(() ->
				dateCb_dataReport.setChecked(!dateCb_dataReport.isChecked()));

		// Both the text and the checkbox open the popup: a tap on the text toggles the checkbox,
		// and the checkbox's change listener shows or dismisses the popup.
		dateCb_dataReport.setOnCheckedChangeListener(this);
		dateTv_dataReport.setOnClickListener(this);

		// 选择日期回调
		adapter.setOnDateSelectedListener(this);
	}

	@Override
	public void showToast(String msg) {
		SnackbarUtil.showLong(srl_dataReport, msg);
	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void onRefresh() {
		// Reuses the last stored period, so a pull-to-refresh repeats the current query.
		presenter.loadReport(String.valueOf(period));
	}

	@Override
	public void onClick(View v) {
		// 日期选择
		dateCb_dataReport.setChecked(!dateCb_dataReport.isChecked());
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
		// When checked, the popup drops down below the date text with a 4 dp vertical offset; when
		// unchecked, it is dismissed.
		if (b) {
			ViewUtils.showPopupAsDropDown(activity, datePopup, dateTv_dataReport, 0, ViewUtils.dp2px(4.0F));
		} else {
			ViewUtils.dismissPopupWindow(datePopup);
		}
	}

	@Override
	public void showDataReport(DataReportBean.DataBean data) {
		// 加载WebView
		amountWv_dataReport.loadUrl(data.getTab1());
		countWv_dataReport.loadUrl(data.getTab2());

		// 交易金额、交易笔数
		amountTv_dataReport.setText(
				spanBuilder.setText(getString(R.string.income_s, data.getTotal_price()))
					.foregroundColor(R.color.color_txt_gray, 0, 5)
					.absoluteSize(12, 0, 5)
					.build());
		// Both totals use the same styling: the first five characters of the formatted string get
		// size 12 and gray, and the rest keep the view's own style.
		countTv_dataReport.setText(
				spanBuilder.setText(getString(R.string.count_s, data.getTotal_num()))
					.foregroundColor(R.color.color_txt_gray, 0, 5)
					.absoluteSize(12, 0, 5)
					.build());

		// 交易方式
		summaryData.setTotal_num(data.getTotal_num());
		// summaryData is overwritten field by field, so each call replaces the previous report's
		// values; both adapters then receive the same object.
		summaryData.setTotal_price(data.getTotal_price());
		summaryData.setPer_ali_num(data.getPer_ali_num());
		summaryData.setPer_ali_price(data.getPer_ali_price());
		summaryData.setPer_weixin_num(data.getPer_weixin_num());
		summaryData.setPer_wei_price(data.getPer_wei_price());
		amountAdapter.setPayWay(summaryData);
		countAdapter.setPayWay(summaryData);
	}

  /**
   * This shows the same screen as showDataReport, fed from MerchantDataReportBean.
   * Both must be kept in step.
   */
  @Override
  public void showMerchantDataReport(MerchantDataReportBean.DataBean data) {
		// 加载WebView
		amountWv_dataReport.loadUrl(data.getTab1());
		countWv_dataReport.loadUrl(data.getTab2());

		// 交易金额、交易笔数
		amountTv_dataReport.setText(
				spanBuilder.setText(getString(R.string.income_s, data.getTotal_price()))
						.foregroundColor(R.color.color_txt_gray, 0, 5)
						.absoluteSize(12, 0, 5)
						.build());
		countTv_dataReport.setText(
				spanBuilder.setText(getString(R.string.count_s, data.getTotal_num()))
						.foregroundColor(R.color.color_txt_gray, 0, 5)
						.absoluteSize(12, 0, 5)
						.build());

		// 交易方式
		summaryData.setTotal_num(data.getTotal_num());
		summaryData.setTotal_price(data.getTotal_price());
		summaryData.setPer_ali_num(data.getPer_ali_num());
		summaryData.setPer_ali_price(data.getPer_ali_price());
		summaryData.setPer_weixin_num(data.getPer_weixin_num());
		summaryData.setPer_wei_price(data.getPer_wei_price());
		amountAdapter.setPayWay(summaryData);
		countAdapter.setPayWay(summaryData);
    }

	@Override
	public void selectDate(int day, String pickedDate) {
		ViewUtils.dismissPopupWindow(datePopup);
		// The "all" choice is detected by comparing against the localized R.string.all text, so
		// the picker must send exactly that string; it gets plain dark 16 sp text with no year
		// line.
		if (getString(R.string.all).equals(pickedDate)) {
			dateTv_dataReport.setText(R.string.all);
			dateTv_dataReport.setTextColor(ContextCompat.getColor(activity, R.color.color_txt_dark));
			dateTv_dataReport.setTextSize(16);
		} else {
			// The first four characters are read as the year and everything from index 5 on as the
			// month part, so a value of the form yyyy-MM becomes MM, a newline and yyyy, matching
			// the initial label; a string shorter than five characters throws
			// StringIndexOutOfBoundsException.
			String dateStr = pickedDate.substring(5) + "\n" + pickedDate.substring(0, 4);
			int index = dateStr.indexOf("\n");
			dateTv_dataReport.setText(
					spanBuilder.setText(dateStr).absoluteSize(16, 0, index).absoluteSize(12, index).foregroundColor(R.color.color_txt_dark, 0, index)
							.foregroundColor(R.color.color_txt_gray, index)
							.build());
		}
		// The new period is stored before loading, so a later pull-to-refresh repeats this choice.
		this.period = day;
		srl_dataReport.setRefreshing(true);
		presenter.loadReport(String.valueOf(day));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Both chart WebViews are released once the base teardown has run.
		ViewUtils.destroyWebView(amountWv_dataReport);
		ViewUtils.destroyWebView(countWv_dataReport);
	}
}
