/*
 * Shows the cashier's transaction list and its detail view, with one flavour for delegate users
 * (user type "2") and another for merchants. initData reads the intent extras and picks the mode,
 * then builds the filter menu popup, the date-range popup, the refund popup and the list, in that
 * order, because the list setup calls requestData, which reads menuAdapter and the date text
 * views. requestData picks one of four presenter loaders from the current filters, and the
 * presenter answers through showBills, showMerchantBills or hideLoading. Tapping a row loads pay
 * ways or bill detail and opens the sliding layer, from which a merchant bill can be sent to
 * RefundActivity.
 */
package com.RENREVIK.app.cashier.ui.deal.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.callback2.ItemCallback;
import com.RENREVIK.app.cashier.base.BActivity;
import com.RENREVIK.app.cashier.callback.BillContract;
import com.RENREVIK.app.cashier.presenter.BillPresenterImpl;
import com.RENREVIK.app.cashier.text.AppConstants;
import com.RENREVIK.app.cashier.text.PrefsManager;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.model.bean.BillDataBean;
import com.RENREVIK.app.cashier.model.bean.MerchantBillDataBean;
import com.RENREVIK.app.cashier.model.bean.MerchantBillDetailBean;
import com.RENREVIK.app.cashier.model.bean.PayWayBean;
import com.RENREVIK.app.cashier.ui.deal.adapter.DealMenuAdapter;
import com.RENREVIK.app.cashier.ui.deal.adapter.DelegateDealDataAdapter;
import com.RENREVIK.app.cashier.ui.deal.adapter.MerchantDealDataAdapter;
import com.RENREVIK.app.cashier.ui.deal.adapter.PayWayAdapter;
import com.RENREVIK.app.cashier.ui.refund.activity.RefundActivity;
import com.RENREVIK.app.cashier.widget.LineControllerView;
import com.RENREVIK.app.cashier.widget.SlidingLayer;
import com.RENREVIK.app.cashier.widget.TemplateTitle;
import com.RENREVIK.app.cashier.widget.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The activity is its own listener for the three filter checkboxes, the presenter's view
 * callbacks, the sliding detail layer and the date wheel.
 */
public class DealActivity extends BActivity<BillPresenterImpl> implements CompoundButton.OnCheckedChangeListener, BillContract.View2, SlidingLayer.OnInteractListener, WheelPicker.ItemSelectedListener {


    @BindView(R.id.ll_deal)
    LinearLayout ll_deal;
    @BindView(R.id.title_deal)
    TemplateTitle title_deal;

    @BindView(R.id.cb1_deal)
    CheckBox cb1_deal;
    @BindView(R.id.cb2_deal)
    CheckBox cb2_deal;
    @BindView(R.id.cb3_deal)
    CheckBox cb3_deal;
    @BindView(R.id.ll_merchantDeal)
    LinearLayout ll_merchantDeal;
    @BindView(R.id.ll_delegateDeal)
    LinearLayout ll_delegateDeal;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.srl_deal)
    SwipeRefreshLayout srl_deal;
    @BindView(R.id.dealRv_deal)
    RecyclerView dealRv_deal;
    @BindView(R.id.typeIv_deal)
    ImageView typeIv_deal;
    @BindView(R.id.nameTv_deal)
    TextView nameTv_deal;
    @BindView(R.id.amountTv_deal)
    TextView amountTv_deal;
    @BindView(R.id.countTv_deal)
    TextView countTv_deal;
    @BindView(R.id.noDealDataTv_deal)
    TextView noDealDataTv_deal;
    @BindView(R.id.dateTv_deal)
    TextView dateTv_deal;
    @BindView(R.id.slideLayer_deal)
    SlidingLayer slideLayer_deal;
    @BindView(R.id.rv_deal_sliding_layer)
    RecyclerView rv_deal_sliding_layer;


    @BindView(R.id.amountTv_merchantDeal)
    TextView amountTv_merchantDeal;
    @BindView(R.id.dateLcv_merchantDeal)
    LineControllerView dateLcv_merchantDeal;
    @BindView(R.id.cashierLcv_merchantDeal)
    LineControllerView cashierLcv_merchantDeal;
    @BindView(R.id.tradeNumLcv_merchantDeal)
    LineControllerView tradeNumLcv_merchantDeal;
    @BindView(R.id.payWayLcv_merchantDeal)
    LineControllerView payWayLcv_merchantDeal;
    @BindView(R.id.payStatusLcv_merchantDeal)
    LineControllerView payStatusLcv_merchantDeal;
    @BindView(R.id.refundMoneyLcv_merchantDeal)
    LineControllerView refundMoneyLcv_merchantDeal;
    @BindView(R.id.refundBtn_merchantDeal)
    Button refundBtn_merchantDeal;

    private PopupWindow menuPopup;
    /**
     * Popup holding the custom start/end date picker; startTimeTv and endTimeTv live inside it.
     */
    private PopupWindow datePopup;
    private PopupWindow refundPopup;
    /**
     * requestData always sends these two texts as the range bounds, even when no custom range was
     * chosen, in which case they are empty until the user picks dates.
     */
    private TextView startTimeTv;
    private TextView endTimeTv;
    /**
     * Decides whether a wheel selection is written to the start or the end text view.
     */
    private RadioGroup dateRadioGroup;
    private DealMenuAdapter menuAdapter;
    private DelegateDealDataAdapter delegateAdapter;
    private MerchantDealDataAdapter merchantAdapter;
    /**
     * Set on a delegate row tap before loadPayWays, because showPayWays builds the header from it.
     */
    private BillDataBean.DataBean selectedBill;
    private PayWayAdapter payWayAdapter;
    /**
     * Computed once in initData, while requestData, hideLoading and onCheckedChanged read the user
     * type from PrefsManager again.
     */
    private boolean isDelegateMode;
    /**
     * fetchEmployee is consulted only in delegate mode and fetchCashier only in merchant mode;
     * either one switches requestData to the filtered loader that takes dataId.
     */
    private boolean fetchEmployee;
    private boolean fetchCashier;
    private String dataId;
    /**
     * Filled by showMerchantBillDetail and passed as "intent_data" on every refund path.
     */
    private MerchantBillDetailBean.DataBean selectedMerchantBill;
    /**
     * Starts at 109, the value the first tab sets, and is changed only in onCheckedChanged; the
     * menu click handler uses it to decide which label to update and whether position 6 opens the
     * date popup.
     */
    private int dealType = 109;

    @Override
    protected void initViews() {
        // Injection fills the presenter that requestData and the row handlers call.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deal;
    }

    @Override
    protected void initData() {
        // 获取参数
        fetchEmployee = intent.getBooleanExtra("fetch_employee", false);
        fetchCashier = intent.getBooleanExtra("fetch_cashier", false);
        // getStringExtra returns null when "data_id" is absent; it is only passed on when one of
        // the fetch flags is true.
        dataId = intent.getStringExtra("data_id");

        // 设置标头
        title_deal.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like handleBackPressed, the title's back button first closes an open detail
                // layer and only finishes the activity when the layer is already closed.
                if (slideLayer_deal.isClosed())
                    finish();
                else
                    slideLayer_deal.closeLayer(true);
            }
        });

        // 设置View
        isDelegateMode = "2".equals(PrefsManager.getInstance().getUserType());
        initMenuPopup();
        initDatePopup();
        initRefundPopup();
        initList();
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, so the list is refreshed when returning from RefundActivity.
        super.onResume();
        // 刷新列表
        requestData();
    }

    private void initMenuPopup() {
        // menu view
        if (isDelegateMode) {
            ll_delegateDeal.setVisibility(View.VISIBLE);
            ll_merchantDeal.setVisibility(View.GONE);
            cb2_deal.setText(R.string.sub_merchant);
            cb3_deal.setText(R.string.sort);
        } else {
            ll_delegateDeal.setVisibility(View.GONE);
            ll_merchantDeal.setVisibility(View.VISIBLE);
            cb2_deal.setText(R.string.pay_way);
            cb3_deal.setText(R.string.pay_status);
        }
        View menuView = LayoutInflater.from(this).inflate(R.layout.layout_menu_deal, null);
        // Tapping the dimmed background outside the list closes the menu.
        menuView.findViewById(R.id.bgView_menuDeal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.dismissPopupWindow(menuPopup);
            }
        });

        // menu list
        ListView menuList = (ListView) menuView.findViewById(R.id.lv_menu);
        menuAdapter = new DealMenuAdapter(this);
        menuList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        menuList.setAdapter(menuAdapter);
        // Index 0 is preselected, so the first request uses the first entry of whichever menu type
        // is active.
        menuAdapter.setSelectedIndex(0);
        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                menuAdapter.setSelectedIndex(position);
                ViewUtils.dismissPopupWindow(menuPopup);
                // On the first tab's menu, position 6 opens the date popup with the start radio
                // checked, and the request waits until the date range is confirmed; any other
                // choice reloads at once.
                if (dealType == 109 && position == 6) {
                    dateRadioGroup.check(R.id.rb1_datePw);
                    ViewUtils.showPopupAtLocation(activity, datePopup, title_deal, Gravity.BOTTOM);
                } else {
                    requestData();
                }

                // The first tab shows the chosen entry, and 110 or 112 relabel the second tab; 111
                // and 113 leave the third tab's label unchanged.
                if (dealType == 109)
                    cb1_deal.setText(menuAdapter.getSelectedItem());
                if (dealType == 110 || dealType == 112) {
                    cb2_deal.setText(menuAdapter.getSelectedItem());
                }
            }
        });

        // create menu
        menuPopup = ViewUtils.createPopupWindow(this, menuView);
        // Any dismissal unchecks all three tabs; this does not reopen the menu because
        // onCheckedChanged acts only on checks.
        menuPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                selectTab(0);
            }
        });

        cb1_deal.setOnCheckedChangeListener(this);
        cb2_deal.setOnCheckedChangeListener(this);
        cb3_deal.setOnCheckedChangeListener(this);
    }

    /**
     * Picks a loader from user type and fetch flags: for example, a merchant opened with
     * fetch_cashier true calls loadMerchantBillsFiltered(dataId, time, payWay, payStatus, start,
     * end). The progress bar shown here is hidden again by showBills, showMerchantBills or
     * hideLoading.
     */
    private void requestData() {
        progressBar.setVisibility(View.VISIBLE);
        if ("2".equals(PrefsManager.getInstance().getUserType())) {
            if (fetchEmployee)
                presenter.loadBillsFiltered(dataId, menuAdapter.getSelectedTime(), menuAdapter.getSelectedSource(),
                        menuAdapter.getSelectedSort(), startTimeTv.getText().toString(), endTimeTv.getText().toString());
            else
                presenter.loadBills(menuAdapter.getSelectedTime(), menuAdapter.getSelectedSource(),
                        menuAdapter.getSelectedSort(), startTimeTv.getText().toString(), endTimeTv.getText().toString());

        } else {
            if (fetchCashier)
                presenter.loadMerchantBillsFiltered(dataId, menuAdapter.getSelectedTime(),
                        menuAdapter.getSelectedPayWay(), menuAdapter.getSelectedPayStatus(),
                        startTimeTv.getText().toString(), endTimeTv.getText().toString());
            else
                presenter.loadMerchantBills(menuAdapter.getSelectedTime(), menuAdapter.getSelectedPayWay(),
                        menuAdapter.getSelectedPayStatus(), startTimeTv.getText().toString(), endTimeTv.getText().toString());
        }
    }

    private void initList() {
        ViewUtils.setupRefreshLayout(srl_deal);
        dealRv_deal.setLayoutManager(new LinearLayoutManager(activity));

        // Only the adapter for the current mode is created; the other stays null, so hideLoading,
        // showBills and showMerchantBills must be called in the matching mode.
        if (isDelegateMode) {
            // 代服商
            delegateAdapter = new DelegateDealDataAdapter(new ArrayList<BillDataBean.DataBean>());
            dealRv_deal.setAdapter(delegateAdapter);
            delegateAdapter.setOnItemClickListener(new ItemCallback<BillDataBean.DataBean>() {
                @Override
                public void onItemAction(View v, BillDataBean.DataBean data, int where) {
                    selectedBill = data;
                    presenter.loadPayWays(data);
                    slideLayer_deal.openLayer(true);
                }
            });
        } else {
            // 商户
            merchantAdapter = new MerchantDealDataAdapter(new ArrayList<MerchantBillDataBean.DataBean>());
            dealRv_deal.setAdapter(merchantAdapter);
            merchantAdapter.setOnItemClickListener(new ItemCallback<MerchantBillDataBean.DataBean>() {
                @Override
                public void onItemAction(View v, MerchantBillDataBean.DataBean data, int where) {
                    // Detail loads asynchronously, but the refund row's visibility is set now from
                    // the list item: statuses "2", "3" and "4" show it with the list price, which
                    // showMerchantBillDetail later replaces with price_back.
                    presenter.loadBillDetail(data.getId());

                    if ("4".equals(data.getStatus()) ||
                            "2".equals(data.getStatus()) ||
                            "3".equals(data.getStatus())) {
                        refundMoneyLcv_merchantDeal.setVisibility(View.VISIBLE);
                        refundMoneyLcv_merchantDeal.setContent(data.getPrice());
                    } else {
                        refundMoneyLcv_merchantDeal.setVisibility(View.GONE);
                    }
                    slideLayer_deal.openLayer(true);
                }
            });
        }

        // Dividers are added only to the merchant list.
        if (!isDelegateMode) {
            DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.line_divider));
            dealRv_deal.addItemDecoration(itemDecoration);
        }

        srl_deal.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });

        // bill sliding
        slideLayer_deal.setSlidingEnabled(false);
        payWayAdapter = new PayWayAdapter();
        rv_deal_sliding_layer.setLayoutManager(new LinearLayoutManager(activity));
        rv_deal_sliding_layer.setAdapter(payWayAdapter);
        slideLayer_deal.setOnInteractListener(this);

        // The first load happens here, after both adapters and the refresh listener are in place.
        requestData();
    }

    private void initDatePopup() {
        final View datePw = LayoutInflater.from(this).inflate(R.layout.layout_date_pw, null);
        datePw.findViewById(R.id.bgView_datePw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.dismissPopupWindow(datePopup);
            }
        });
        datePw.findViewById(R.id.btn1Tv_datePw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.dismissPopupWindow(datePopup);
            }
        });
        datePw.findViewById(R.id.btn2Tv_datePw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm requires both dates and start not after end; a plain string compare
                // works because zero-padded yyyy-MM-dd text sorts in date order.
                String startTime = startTimeTv.getText().toString();
                String endTime = endTimeTv.getText().toString();
                if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                    SnackbarUtil.showShort(datePw, "请选择开始时间和结束时间");
                } else if (startTime.compareTo(endTime) > 0) {
                    SnackbarUtil.showShort(datePw, "开始时间不能超过结束时间");
                } else {
                    // substring(5) drops the "yyyy-" part, so the tab shows "MM-dd至MM-dd" for the
                    // chosen range.
                    cb1_deal.setText(startTime.substring(5) + "至" + endTime.substring(5));
                    ViewUtils.dismissPopupWindow(datePopup);
                    requestData();
                }
            }
        });

        startTimeTv = (TextView) datePw.findViewById(R.id.startTimeTv_datePw);
        endTimeTv = (TextView) datePw.findViewById(R.id.endTimeTv_datePw);
        dateRadioGroup = (RadioGroup) datePw.findViewById(R.id.rg_datePw);
        WheelPicker datePicker = (WheelPicker) datePw.findViewById(R.id.datePicker_datePw);
        datePicker.setOnItemSelectedListener(this);
        List<String> data = new ArrayList<>();

        // every day from January 1st of this year up to today
        Calendar now = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        start.set(now.get(Calendar.YEAR), Calendar.JANUARY, 1);
        for (int i = 1; i <= now.get(Calendar.DAY_OF_YEAR); i++) {
            data.add(ViewUtils.formatDate("yyyy-MM-dd", start.getTimeInMillis()));
            start.add(Calendar.DAY_OF_YEAR, 1);
        }
        datePicker.setData(data);

        datePopup = ViewUtils.createPopupWindow(this, datePw);
    }

    private void initRefundPopup() {
        View refundView = LayoutInflater.from(this).inflate(R.layout.layout_refund_pw, null);
        // Cancel and the blank space only dismiss; both refund choices also close the detail layer
        // and start RefundActivity with the current selectedMerchantBill, differing only in the
        // "cash_refund" flag.
        refundView.findViewById(R.id.cancelTv_refundPw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.dismissPopupWindow(refundPopup);
            }
        });
        refundView.findViewById(R.id.cashRefundTv_refundPw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.dismissPopupWindow(refundPopup);
                slideLayer_deal.closeLayer(true);
                startActivity(new Intent(activity, RefundActivity.class)
                        .putExtra("cash_refund", true)
                        .putExtra("intent_data", selectedMerchantBill)
                );
            }
        });
        refundView.findViewById(R.id.returnBackTv_refundPw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.dismissPopupWindow(refundPopup);
                slideLayer_deal.closeLayer(true);
                startActivity(new Intent(activity, RefundActivity.class)
                        .putExtra("cash_refund", false)
                        .putExtra("intent_data", selectedMerchantBill)
                );
            }
        });
        refundView.findViewById(R.id.space_refundPw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.dismissPopupWindow(refundPopup);
            }
        });

        refundPopup = ViewUtils.createPopupWindow(this, refundView);
    }

    @Override
    public void showToast(String text) {
        // Messages appear as long snackbars anchored to the title bar.
        SnackbarUtil.showLong(title_deal, text);
    }

    @Override
    public void hideLoading() {
        ViewUtils.stopRefreshing(srl_deal);
        progressBar.setVisibility(View.GONE);
        noDealDataTv_deal.setVisibility(View.VISIBLE);
        if ("2".equals(PrefsManager.getInstance().getUserType()))
            delegateAdapter.clearData();
        else
            merchantAdapter.clearData();
    }

    @Override
    public void showBills(List<BillDataBean.DataBean> data) {
        ViewUtils.stopRefreshing(srl_deal);
        progressBar.setVisibility(View.GONE);
        noDealDataTv_deal.setVisibility(View.GONE);
        delegateAdapter.setData(data);
    }

    @Override
    public void showMerchantBills(List<MerchantBillDataBean.DataBean> data) {
        ViewUtils.stopRefreshing(srl_deal);
        progressBar.setVisibility(View.GONE);
        noDealDataTv_deal.setVisibility(View.GONE);
        merchantAdapter.setData(data);
    }

    @Override
    public void showPayWays(PayWayBean.DataBean data) {
        // Header fields come from selectedBill, not from the pay-way data; role "3" picks the
        // merchant icon, and the first 8 characters of the amount and count strings are drawn gray
        // at size 12.
        dateTv_deal.setText(selectedBill.getPaytime());
        typeIv_deal.setImageResource("3".equals(selectedBill.getRole_id()) ? R.mipmap.ic_merchant : R.mipmap.ic_delegate);
        nameTv_deal.setText(selectedBill.getUser_name());
        amountTv_deal.setText(spanBuilder
                .setText(getString(R.string.deal_money_s, selectedBill.getTotal_price()))
                .foregroundColor(R.color.color_txt_gray, 0, 8)
                .absoluteSize(12, 0, 8)
                .build());
        countTv_deal.setText(spanBuilder
                .setText(getString(R.string.deal_count_s, selectedBill.getTotal_num()))
                .foregroundColor(R.color.color_txt_gray, 0, 8)
                .absoluteSize(12, 0, 8)
                .build());
        payWayAdapter.setPayWay(data);
    }

    @Override
    public void showMerchantBillDetail(MerchantBillDetailBean.DataBean data) {
        selectedMerchantBill = data;
        amountTv_merchantDeal.setText(spanBuilder
                .setText(getString(R.string.merchant_deal_amount_s, data.getPrice()))
                .foregroundColor(R.color.color_txt_dark, 0, 5)
                .absoluteSize(12, 0, 6)
                .build());
        dateLcv_merchantDeal.setContent(ViewUtils.formatDate("yyyy-MM-dd HH:mm:ss", data.getPaytime()));
        tradeNumLcv_merchantDeal.setContent(data.getRemark());
        String cashierName = data.getChecker_name();
        // When the detail has no checker name, the logged-in user's name is shown instead.
        cashierLcv_merchantDeal.setContent(
                TextUtils.isEmpty(cashierName) ? PrefsManager.getInstance().getName() : cashierName);
        // The ids are 1-based: paystyle_id "1" selects index 0 of pay_ways, and status is mapped
        // the same way into pay_status; a non-numeric id throws NumberFormatException and an id
        // past the array end throws ArrayIndexOutOfBoundsException.
        payWayLcv_merchantDeal.setContent(resources.getStringArray(R.array.pay_ways)[Integer.parseInt(data.getPaystyle_id()) - 1]);
        payStatusLcv_merchantDeal.setContent(resources.getStringArray(R.array.pay_status)[Integer.parseInt(data.getStatus()) - 1]);
        refundMoneyLcv_merchantDeal.setContent(data.getPrice_back());
        // The refund button shows only for status "1"; INVISIBLE keeps its space in the layout.
        refundBtn_merchantDeal.setVisibility("1".equals(data.getStatus()) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.cb1_deal:
                    dealType = 109;
                    selectTab(1);
                    break;
                case R.id.cb2_deal:
                    if ("2".equals(PrefsManager.getInstance().getUserType())) {
                        dealType = 110;
                    } else {
                        dealType = 112;
                    }
                    selectTab(2);
                    break;
                case R.id.cb3_deal:
                    if ("2".equals(PrefsManager.getInstance().getUserType())) {
                        dealType = 111;
                    } else {
                        dealType = 113;
                    }
                    selectTab(3);
                    break;
            }
            menuAdapter.setMenuType(dealType);
            ViewUtils.showPopupAsDropDown(activity, menuPopup, ll_deal, 0, 0);
        }
    }

    private void selectTab(int tab) {
        // Passing 0 unchecks all three tabs; the menu's dismiss listener does this.
        cb1_deal.setChecked(tab == 1);
        cb2_deal.setChecked(tab == 2);
        cb3_deal.setChecked(tab == 3);
    }

    @OnClick(R.id.refundBtn_merchantDeal)
    public void refund() {
        if (AppConstants.rangeCodes[3].equals(selectedMerchantBill.getStatus())) {
            startActivity(new Intent(activity, RefundActivity.class)
                    .putExtra("cash_refund", true)
                    .putExtra("intent_data", selectedMerchantBill));
        } else {
            ViewUtils.showPopupAtLocation(this, refundPopup, refundBtn_merchantDeal, Gravity.BOTTOM);
        }
    }

    @Override
    public void onOpen() {
        title_deal.setMoreImgVisible(false);
        title_deal.setTitleText(R.string.deal_detail);
    }

    @Override
    public void onOpened() {

    }

    @Override
    public void onClose() {
        title_deal.setMoreImgVisible(true);
        title_deal.setTitleText(R.string.deal);
    }

    @Override
    public void onClosed() {

    }

    @Override
    public void onShowPreview() {

    }

    @Override
    public void onPreviewShowed() {

    }

    @Override
    public void handleBackPressed() {
        if (slideLayer_deal.isClosed())
            super.handleBackPressed();
        else
            slideLayer_deal.closeLayer(true);

    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        if (R.id.rb1_datePw == dateRadioGroup.getCheckedRadioButtonId())
            startTimeTv.setText((CharSequence) data);
        else
            endTimeTv.setText((CharSequence) data);
    }
}
