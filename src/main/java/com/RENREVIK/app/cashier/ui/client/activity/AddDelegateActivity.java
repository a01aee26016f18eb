/*
 * Collects a new delegate's details and submits them through DelegatePresenter. initData sets up
 * three inputs: a paged, pull-to-refresh staff list inside a sliding layer, a two-option type
 * popup, and a three-wheel province, city and district popup. The presenter answers through
 * showCashiers, appendCashiers, showEmpty and showToast. A loadingMore flag, shared by the scroll
 * listener and these callbacks, keeps one load-more request in flight at a time. The radio group
 * decides whether a staff member must be chosen, and both isInputValid and clickBtn check it
 * before presenter.addDelegate is called. Back presses close the sliding layer first.
 */
package com.RENREVIK.app.cashier.ui.client.activity;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BActivity;
import com.RENREVIK.app.cashier.callback.CashierListContract;
import com.RENREVIK.app.cashier.presenter.DelegatePresenter;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.model.bean.AddressDetailsEntity;
import com.RENREVIK.app.cashier.model.bean.AddressModel;
import com.RENREVIK.app.cashier.model.bean.CashierBean;
import com.RENREVIK.app.cashier.model.bean.CategoryBean;
import com.RENREVIK.app.cashier.ui.main.adapter.CashierAdapter;
import com.RENREVIK.app.cashier.ui.merchant.adapter.CategoryAdapter;
import com.RENREVIK.app.cashier.widget.LineControllerView;
import com.RENREVIK.app.cashier.widget.SlidingLayer;
import com.RENREVIK.app.cashier.widget.TemplateTitle;
import com.RENREVIK.app.cashier.widget.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to the radio group for the staff-field toggle, to the presenter as a
 * CashierListContract.View2 for staff-list results, and to the sliding layer so it can swap the
 * title text.
 */
public class AddDelegateActivity extends BActivity<DelegatePresenter>
        implements RadioGroup.OnCheckedChangeListener, CashierListContract.View2, SlidingLayer.OnInteractListener {

    @BindView(R.id.title_addDelegate)
    TemplateTitle title_addDelegate;
    @BindView(R.id.slideLayer_addDelegate)
    SlidingLayer slideLayer_addDelegate;
    @BindView(R.id.srl_addDelegate)
    SwipeRefreshLayout srl_addDelegate;
    @BindView(R.id.cashierRv_addDelegate)
    RecyclerView cashierRv_addDelegate;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.rg_addDelegate)
    RadioGroup rg_addDelegate;
    @BindView(R.id.staffLcv_addDelegate)
    LineControllerView staffLcv_addDelegate;
    @BindView(R.id.chooseTypeLcv_addDelegate)
    LineControllerView chooseTypeLcv_addDelegate;
    @BindView(R.id.nameLcv_addDelegate)
    LineControllerView nameLcv_addDelegate;
    @BindView(R.id.phoneLcv_addDelegate)
    LineControllerView phoneLcv_addDelegate;
    @BindView(R.id.addressLcv_addDelegate)
    LineControllerView addressLcv_addDelegate;
    @BindView(R.id.detailLcv_addDelegate)
    LineControllerView detailLcv_addDelegate;
    @BindView(R.id.infoTv_addDelegate)
    TextView infoTv_addDelegate;
    @BindView(R.id.confirmBtn_addDelegate)
    Button confirmBtn_addDelegate;

    /**
     * Both popups are built once in initData and reused. Each item click shows one of them at the
     * bottom, anchored on the confirm button.
     */
    private PopupWindow typePopup;
    private PopupWindow addressPopup;

    private WheelPicker provincePicker, cityPicker, districtPicker;
    /**
     * Province list from the bundled address model; it stays null if the model or its Province
     * list is missing.
     */
    private List<AddressDetailsEntity.ProvinceEntity> provinces;
    /**
     * Cities of the currently selected province. The city wheel listener indexes into this list,
     * so it must be replaced whenever the province changes.
     */
    private List<AddressDetailsEntity.ProvinceEntity.CityEntity> cities;

    /**
     * Id of the staff member picked from the sliding list. It is null until a row is tapped and is
     * sent only when the second radio option is checked.
     */
    private String selectedStaffId;

    /**
     * True while a load-more request is in flight. The scroll listener sets it; appendCashiers or
     * showToast clears it.
     */
    private boolean loadingMore;

    private CashierAdapter staffAdapter;
    /**
     * Staff rows gathered across pages. showCashiers replaces its contents, and appendCashiers
     * adds to it before handing the whole list to the adapter.
     */
    private ArrayList<CashierBean.DataBeanX.DataBean> staffList;

    @Override
    protected void initViews() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_delegate;
    }

    @Override
    protected void initData() {
        // The activity field serves as the context for the layout manager, for address loading and
        // for showing the popups.
        activity = this;

        initStaffList();
        initAddressPicker();
        initTypePicker();

        staffList = new ArrayList<>();

        rg_addDelegate.setOnCheckedChangeListener(this);

        slideLayer_addDelegate.setOnInteractListener(this);
        // Gesture sliding is off, so the layer opens only from the staff row. It closes from back,
        // from the title back button, or when a staff member is picked.
        slideLayer_addDelegate.setSlidingEnabled(false);

        // The title's back arrow behaves like handleBackPressed: an open layer is closed instead
        // of finishing the activity.
        title_addDelegate.setBackListener(view -> {
            if (slideLayer_addDelegate.isClosed()) {
                AddDelegateActivity.this.finish();
            } else {
                slideLayer_addDelegate.closeLayer(true);
            }
        });
        staffLcv_addDelegate.setItemClickListener(view ->
                slideLayer_addDelegate.openLayer(true));
        chooseTypeLcv_addDelegate.setItemClickListener(view ->
                ViewUtils.showPopupAtLocation(AddDelegateActivity.this.activity,
                        typePopup, confirmBtn_addDelegate, Gravity.BOTTOM));
        addressLcv_addDelegate.setItemClickListener(view ->
                ViewUtils.showPopupAtLocation(AddDelegateActivity.this.activity,
                        addressPopup, confirmBtn_addDelegate, Gravity.BOTTOM));
    }

    /**
     * Builds the staff list shown in the sliding layer and starts loading the first page. The
     * refresh spinner starts here and is stopped by showCashiers or appendCashiers.
     */
    private void initStaffList() {
        ViewUtils.startRefreshing(srl_addDelegate);
        staffAdapter = new CashierAdapter(new ArrayList<>());
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(AddDelegateActivity.this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(AddDelegateActivity.this, R.drawable.line_divider));
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        cashierRv_addDelegate.setLayoutManager(layoutManager);
        cashierRv_addDelegate.setAdapter(staffAdapter);
        cashierRv_addDelegate.addItemDecoration(dividerItemDecoration);

        // Pull-to-refresh reloads from the first page, and that result arrives in showCashiers,
        // which replaces the list.
        srl_addDelegate.setOnRefreshListener(() -> presenter.loadDelegates());
        // Tapping a staff row puts the user name in the staff field, keeps the row's id for
        // submission and slides the layer closed.
        staffAdapter.setListener(bean -> {
            staffLcv_addDelegate.setContent(bean.getUser_name());
            selectedStaffId = bean.getId();
            slideLayer_addDelegate.closeLayer(true);
        });

        cashierRv_addDelegate.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int totalItemCount = staffAdapter.getItemCount();
                // 向下滑动到倒数第二项时加载更多
                if (lastVisibleItem >= totalItemCount - 2
                        && !loadingMore
                        && dy > 0) {
                    loadingMore = true;
                    progressBar.setVisibility(View.VISIBLE);
                    presenter.loadMoreDelegates();
                }
            }
        });
        presenter.loadDelegates();
    }

    /**
     * Builds the address popup with three linked wheels, fed from the address model that ViewUtils
     * loads.
     */
    private void initAddressPicker() {
        // 地址选择布局
        View content = ViewUtils.inflatePopupView(AddDelegateActivity.this, 4);
        content.findViewById(R.id.bgView_pw).setOnClickListener(view ->
                ViewUtils.dismissPopupWindow(addressPopup));
        provincePicker = (WheelPicker) content.findViewById(R.id.provincePicker_pw);
        cityPicker = (WheelPicker) content.findViewById(R.id.cityPicker_pw);
        districtPicker = (WheelPicker) content.findViewById(R.id.districtPicker_pw);
        AddressModel model = ViewUtils.loadAddressModel(activity);
        if (model != null) {
            AddressDetailsEntity data = model.Result;
            if (data == null) {
                return;
            }
            // The wheels start with the first province and its first city, so the list needs at
            // least one province that has at least one city.
            if (data.ProvinceItems != null
                    && data.ProvinceItems.Province != null) {
                provinces = data.ProvinceItems.Province;
                provincePicker.setData(provinces);
                cities = provinces.get(0).City;
                cityPicker.setData(provinces.get(0).City);
                districtPicker.setData(provinces.get(0).City.get(0).Area);
            }
        }
        TextView titleTv = (TextView) content.findViewById(R.id.titleTv_pw);
        titleTv.setText(R.string.choose_city);
        content.findViewById(R.id.cancelTv_pw).setOnClickListener(view ->
                ViewUtils.dismissPopupWindow(addressPopup));
        // Done writes the three wheels' current items, joined by single spaces, into the address
        // field. Only after this does the field count as set.
        content.findViewById(R.id.doneTv_pw).setOnClickListener(view -> {
            addressLcv_addDelegate.setContent(
                    provincePicker.getCurrentItem() + " "
                            + cityPicker.getCurrentItem() + " "
                            + districtPicker.getCurrentItem());
            ViewUtils.dismissPopupWindow(addressPopup);
        });
        // Changing the province swaps in its cities and resets both lower wheels to position 0,
        // using the first city's areas. Each province therefore needs at least one city.
        provincePicker.setOnItemSelectedListener(((WheelPicker parent, Object itemData, int position) -> {
            cities = provinces.get(position).City;
            cityPicker.setData(cities);
            cityPicker.setSelectedItemPosition(0);
            districtPicker.setData(cities.get(0).Area);
            districtPicker.setSelectedItemPosition(0);
        }));
        // Changing the city reloads only the district wheel, from that city's areas in the current
        // province's cities list.
        cityPicker.setOnItemSelectedListener(((parent, itemData, position) -> {
            districtPicker.setData(cities.get(position).Area);
            districtPicker.setSelectedItemPosition(0);
        }));

        addressPopup = ViewUtils.createPopupWindow(AddDelegateActivity.this, content);
    }

    /**
     * Builds the account-type popup from the first two entries of R.array.delegate_type, so the
     * array needs at least two items.
     */
    private void initTypePicker() {
        String[] delegates = resources.getStringArray(R.array.delegate_type);
        final ArrayList<CategoryBean> data = new ArrayList<>();
        CategoryBean temp = new CategoryBean();
        temp.setName(delegates[0]);
        CategoryBean temp2 = new CategoryBean();
        temp2.setName(delegates[1]);
        data.add(temp);
        data.add(temp2);
        final CategoryAdapter adapter = new CategoryAdapter(AddDelegateActivity.this, data);
        // 单列列表布局
        View content = ViewUtils.inflatePopupView(AddDelegateActivity.this, 1
        );
        content.findViewById(R.id.bgView_pw).setOnClickListener(view ->
                ViewUtils.dismissPopupWindow(typePopup));
        TextView titleTv = (TextView) content.findViewById(R.id.titleTv_pw);
        titleTv.setText(R.string.choose_account_type);
        ListView listView = (ListView) content.findViewById(R.id.leftView_pw);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(adapter);
        // The first type is highlighted from the start, but the type field stays empty until Done
        // is tapped.
        adapter.selectCategory(0);
        listView.setOnItemClickListener((parent, view, position, id) ->
                adapter.selectCategory(position));
        content.findViewById(R.id.cancelTv_pw).setOnClickListener(view ->
                ViewUtils.dismissPopupWindow(typePopup));
        content.findViewById(R.id.doneTv_pw).setOnClickListener(view -> {
            // The field gets the adapter's selected name. clickBtn later compares this text with a
            // fixed literal to choose the type code.
            chooseTypeLcv_addDelegate.setContent(adapter.getSelectedName());
            ViewUtils.dismissPopupWindow(typePopup);
        });
        typePopup = ViewUtils.createPopupWindow(AddDelegateActivity.this, content);
    }

    @Override
    public void showToast(String msg) {
        // Messages appear as a long Snackbar anchored on the radio group.
        SnackbarUtil.showLong(rg_addDelegate, msg);
        // Any message from the presenter also ends the current load-more attempt, so scrolling
        // down can request the next page again.
        loadingMore = false;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // The first radio option hides the staff row and its info text. The second shows them, and
        // isInputValid then also requires a staff choice.
        if (id == R.id.rb1_addDelegate) {
            staffLcv_addDelegate.setVisibility(View.GONE);
            infoTv_addDelegate.setVisibility(View.GONE);
        } else if (id == R.id.rb2_addDelegate) {
            staffLcv_addDelegate.setVisibility(View.VISIBLE);
            infoTv_addDelegate.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.confirmBtn_addDelegate)
    public void clickBtn() {
        // Invalid input shows the input_content message and does not call the presenter.
        if (isInputValid()) {
            // With the first radio option checked, the staff id is sent as an empty string. The
            // type is "0" only when the type field equals the literal below, otherwise "1". Each
            // location value is String.valueOf of that wheel's current item.
            presenter.addDelegate(
                    rg_addDelegate.getCheckedRadioButtonId() == R.id.rb1_addDelegate ?
                            "" : selectedStaffId,
                    "\u4e2a\u4eba".equals(chooseTypeLcv_addDelegate.getContent()) ?
                            "0" : "1",
                    nameLcv_addDelegate.getEditContent(),
                    phoneLcv_addDelegate.getEditContent(),
                    String.valueOf(provincePicker.getCurrentItem()),
                    String.valueOf(cityPicker.getCurrentItem()),
                    String.valueOf(districtPicker.getCurrentItem()),
                    detailLcv_addDelegate.getEditContent()
            );
        } else {
            showToast(getString(R.string.input_content));
        }
    }

    /**
     * Both branches require type, name, phone, address and detail, and only the second radio
     * option also requires a staff row. Typed fields are checked with isEditValid, and
     * popup-filled fields with isContentSet.
     */
    private boolean isInputValid() {
        boolean read = false;
        if (rg_addDelegate.getCheckedRadioButtonId() == R.id.rb1_addDelegate) {
            read = chooseTypeLcv_addDelegate.isContentSet()
                    && nameLcv_addDelegate.isEditValid()
                    && phoneLcv_addDelegate.isEditValid()
                    && addressLcv_addDelegate.isContentSet()
                    && detailLcv_addDelegate.isEditValid();

        } else {
            read = staffLcv_addDelegate.isContentSet()
                    && chooseTypeLcv_addDelegate.isContentSet()
                    && nameLcv_addDelegate.isEditValid()
                    && phoneLcv_addDelegate.isEditValid()
                    && addressLcv_addDelegate.isContentSet()
                    && detailLcv_addDelegate.isEditValid();
        }
        return read;
    }

    @Override
    public void handleBackPressed() {
        // Hardware back closes an open staff layer first. Only when the layer is closed does the
        // base class handle back.
        if (slideLayer_addDelegate.isClosed()) {
            super.handleBackPressed();
        } else {
            slideLayer_addDelegate.closeLayer(true);
        }
    }

    @Override
    public void onOpen() {
        // The title follows the layer: choose_staff while it is open, add_new_delegate once it
        // starts closing.
        title_addDelegate.setTitleText(R.string.choose_staff);
    }

    @Override
    public void onShowPreview() {

    }

    @Override
    public void onClose() {
        title_addDelegate.setTitleText(R.string.add_new_delegate);
    }

    @Override
    public void onOpened() {

    }

    @Override
    public void onPreviewShowed() {

    }

    @Override
    public void onClosed() {

    }

    @Override
    public void showCashiers(List<CashierBean.DataBeanX.DataBean> cashiers) {
        // On a fresh first page, both spinners stop and staffList is replaced. The adapter
        // receives the incoming list itself, while staffList keeps its own copy for later appends.
        ViewUtils.stopRefreshing(srl_addDelegate);
        progressBar.setVisibility(View.GONE);
        staffList.clear();
        staffList.addAll(cashiers);
        staffAdapter.setData(cashiers);
    }

    @Override
    public void appendCashiers(List<CashierBean.DataBeanX.DataBean> cashiers) {
        // Clearing the flag first lets the next scroll to the bottom ask for another page once
        // this one is shown.
        loadingMore = false;
        ViewUtils.stopRefreshing(srl_addDelegate);
        progressBar.setVisibility(View.GONE);
        staffList.addAll(cashiers);
        // The adapter gets the full accumulated list, not just the new page.
        staffAdapter.setData(staffList);
    }

    @Override
    public void showEmpty() {
        // An empty result from the presenter closes the screen.
        finish();
    }
}
