/*
 * Shows one page of coupons, keeping only those whose date_status matches this page's state: state
 * 0 keeps "1", state 1 keeps "2" and state 2 keeps "3". Data comes from the presenter's
 * loadCoupons, which runs on first setup, on pull-to-refresh, each time the page is unhidden and
 * after each put-in result. Tapping a coupon asks CouponsActivity to edit it. Tapping its put-in
 * action stores it in selectedCoupon, refreshes three state labels and opens a menu with three
 * routes: QR code via the host, cashier desk after a confirmation popup through the presenter's
 * deliverCoupon, and automatic delivery via the host. All popup handlers act on the shared
 * selectedCoupon.
 */
package com.RENREVIK.app.cashier.ui.cards.fragment;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.callback.CouponListContract;
import com.RENREVIK.app.cashier.presenter.CouponPresenter;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ToastUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.model.bean.CouponsBean;
import com.RENREVIK.app.cashier.ui.cards.activity.CouponsActivity;
import com.RENREVIK.app.cashier.ui.cards.adapter.CouponsListAdapter;
import com.RENREVIK.app.cashier.widget.HintDataLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :优惠券列表分页界面
 */
public class CouponsListFragment extends BFragment<CouponPresenter> implements CouponListContract.View2,
        CouponsListAdapter.OnCouponClickListener {
    @BindView(R.id.srl_couponsList)
    SwipeRefreshLayout srl_couponsList;
    @BindView(R.id.rv_couponsList)
    RecyclerView rv_couponsList;
    @BindView(R.id.hintData_couponsList)
    HintDataLayout hintData_couponsList;


    /**
     * Built in initData, after couponsState is read, because the adapter takes the state.
     */
    private CouponsListAdapter couponsAdapter;
    private PopupWindow confirmPopup;
    private PopupWindow putInMenuPopup;
    /**
     * Read once from the fragment arguments; it decides which date_status values showCoupons
     * keeps.
     */
    private int couponsState;
    /**
     * The same list object is handed to the adapter both at construction and in each setCoupons
     * call, and showCoupons clears and refills it in place.
     */
    private List<CouponsBean.DataBean> coupons;
    /**
     * These three labels live in the put-in menu and are rewritten for each coupon before the menu
     * opens.
     */
    private TextView qrPutStateText;
    private TextView cashierPutStateText;
    private TextView autoPutStateText;

    /**
     * Set by onPutInClick and read later by the popup click handlers. It stays null until the
     * first put-in tap.
     */
    private CouponsBean.DataBean selectedCoupon;

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_coupons_list;
    }

    @Override
    protected void initData() {
        ViewUtils.setupRefreshLayout(srl_couponsList);
        // Requires the arguments Bundle set by CouponsDataFragment; without arguments getArguments
        // returns null and this throws, and a missing key yields 0.
        couponsState = getArguments().getInt("coupons_state");
        // Both popups must exist before the adapter can deliver the first put-in click.
        createPopupWindows();
        coupons = new ArrayList<>();
        couponsAdapter = new CouponsListAdapter(coupons, couponsState);
        final LinearLayoutManager manager = new LinearLayoutManager(context);
        DividerItemDecoration itemDecoration= new DividerItemDecoration(context,manager.getOrientation());
        itemDecoration.setDrawable(ContextCompat.getDrawable(context,R.drawable.line_divider_large));
        rv_couponsList.addItemDecoration(itemDecoration);
        rv_couponsList.setLayoutManager(manager);
        rv_couponsList.setAdapter(couponsAdapter);
        srl_couponsList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadCoupons();
            }
        });
        couponsAdapter.setClickListener(this);
        // First load. Later loads come from refresh, from unhiding and from put-in results.
        presenter.loadCoupons();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs both for real show events and for the calls CouponsDataFragment forwards when it is
        // shown again.
        if (!hidden){
             presenter.loadCoupons();
         }
    }

    private void createPopupWindows() {
        // Confirmation popup for the cashier route. Its cancel button keeps its layout text, and
        // only the message and the confirm label are set here.
        View confirmView = ViewUtils.inflatePopupView(activity, 5);
        TextView infoTv = (TextView) confirmView.findViewById(R.id.infoTv_pw);
        TextView cancelTv = (TextView) confirmView.findViewById(R.id.btn1Tv_pw);
        TextView confirmTv = (TextView) confirmView.findViewById(R.id.btn2Tv_pw);
        infoTv.setText("确定发送优惠券到收银台?");
        confirmTv.setText(R.string.confirm);


        // Put-in menu with one row per route and a state label for each.
        View putInMenuView = LayoutInflater.from(activity).inflate(R.layout.layout_put_in_coupon, null);
        //二维码发放
        LinearLayout putInByQrCode = (LinearLayout) putInMenuView.findViewById(R.id.qrWayLl_putInCoupon);
        //收银台发放
        LinearLayout putInByCashier = (LinearLayout) putInMenuView.findViewById(R.id.cashierWayLl_putInCoupon);
        //自动发放
        LinearLayout putInAuto = (LinearLayout) putInMenuView.findViewById(R.id.autoPutInWayLl_putInCoupon);

        TextView qrInfoTv = (TextView) putInMenuView.findViewById(R.id.qrInfoTv_putInCoupon);
        TextView cashierInfoTv = (TextView) putInMenuView.findViewById(R.id.cashierInfoTv_putInCoupon);
        TextView autoInfoTv = (TextView) putInMenuView.findViewById(R.id.autoPutInfo_putInCoupon);

        qrPutStateText = (TextView) putInMenuView.findViewById(R.id.qrPutStateTv_putInCoupon);
        cashierPutStateText = (TextView) putInMenuView.findViewById(R.id.cashierPutStateTv_putInCoupon);
        autoPutStateText = (TextView) putInMenuView.findViewById(R.id.autoPutStateTv_putInCoupon);

        TextView cancelPutInTv = (TextView) putInMenuView.findViewById(R.id.cancelTv_putInCoupon);

        // spanBuilder colors the first five characters of the QR and cashier hints dark, and the
        // first four of the auto hint.
        qrInfoTv.setText(spanBuilder.setText(R.string.qr_way_hint).foregroundColor(R.color.color_txt_dark,0,5).build());
        cashierInfoTv.setText(spanBuilder.setText(R.string.cashier_desk_way_hint).foregroundColor(R.color.color_txt_dark,0,5).build());
        autoInfoTv.setText(spanBuilder.setText(R.string.auto_put_in_way_hint).foregroundColor(R.color.color_txt_dark,0,4).build());

        // Taps on the menu's own background, outside the child rows, close it.
        putInMenuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.dismissPopupWindow(putInMenuPopup);
            }
        });
        putInByQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CouponsActivity) activity).showQrCode(selectedCoupon);
                ViewUtils.dismissPopupWindow(putInMenuPopup);
            }
        });
        putInByCashier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the confirmation on top of the menu without closing the menu, so
                // cancelling returns the user to the menu.
                ViewUtils.showPopupAtLocation(activity, confirmPopup, srl_couponsList, Gravity.CENTER);
            }
        });
        putInAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is dismissed before the host switches to the automatic put-in screen.
                ViewUtils.dismissPopupWindow(putInMenuPopup);
                ((CouponsActivity) activity).showAutoPutIn(selectedCoupon);
            }
        });
        cancelPutInTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.dismissPopupWindow(putInMenuPopup);
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.dismissPopupWindow(confirmPopup);
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming closes both popups, then hands the coupon to the presenter. The
                // result comes back through showPutInResult.
                ViewUtils.dismissPopupWindow(putInMenuPopup);
                ViewUtils.dismissPopupWindow(confirmPopup);
                presenter.deliverCoupon(selectedCoupon);
            }
        });
        // Built after the listeners are set. The listeners read the popup fields only when
        // clicked, so the fields are assigned by then.
        confirmPopup = ViewUtils.createPopupWindow(activity, confirmView);
        putInMenuPopup = ViewUtils.createPopupWindow(activity, putInMenuView);
    }

    @Override
    public void showToast(String text) {
        SnackbarUtil.showLong(srl_couponsList, text);
    }

    @Override
    public void hideLoading() {
        // Here hideLoading reveals the hint layout and stops a pull-to-refresh.
        hintData_couponsList.setVisibility(View.VISIBLE);
        // showCoupons hides the hint again when it gets a non-empty result.
        ViewUtils.stopRefreshing(srl_couponsList);
    }

    @Override
    public void onItemClick(CouponsBean.DataBean coupon) {
        ((CouponsActivity) activity).showEditCoupons(coupon);
    }

    @Override
    public void onPutInClick(CouponsBean.DataBean coupon) {
        // Must be stored before the popup opens, because every menu and confirm handler reads this
        // field rather than the argument.
        selectedCoupon = coupon;
        updatePutInStates(selectedCoupon);
        ViewUtils.showPopupAtLocation(activity, putInMenuPopup, srl_couponsList, Gravity.CENTER);
    }

    private void updatePutInStates(CouponsBean.DataBean coupon) {
        // Each flag is compared with "1": "1" shows not_put_in and any other value, including
        // null, shows put_in. For example, is_auto "1" labels the auto row not_put_in.
        qrPutStateText.setText("1".equals(coupon.getIs_barcode()) ? R.string.not_put_in : R.string.put_in);
        cashierPutStateText.setText("1".equals(coupon.getIs_cashier()) ? R.string.not_put_in : R.string.put_in);
        autoPutStateText.setText("1".equals(coupon.getIs_auto()) ? R.string.not_put_in : R.string.put_in);
    }

    @Override
    public void onQrCodeClick(CouponsBean.DataBean coupon) {
        ((CouponsActivity) activity).showQrCode(coupon);
    }

    @Override
    public void showCoupons(List<CouponsBean.DataBean> couponsData) {
        // Ends any pull-to-refresh, whatever the result.
        ViewUtils.stopRefreshing(srl_couponsList);
        // Cleared before filtering so rows from an earlier load do not remain.
        coupons.clear();
        for (CouponsBean.DataBean coupon : couponsData) {
            // Each page keeps one date_status value: for example, the state-1 page keeps only
            // coupons whose date_status is "2", and any other couponsState value keeps nothing.
            switch (couponsState) {
                case 0:
                    if ("1".equals(coupon.getDate_status()))
                        coupons.add(coupon);
                    break;
                case 1:
                    if ("2".equals(coupon.getDate_status()))
                        coupons.add(coupon);
                    break;
                case 2:
                    if ("3".equals(coupon.getDate_status()))
                        coupons.add(coupon);
                    break;
            }
        }
        // With no matches, the hint is shown and the adapter is told the now-empty shared list
        // changed, so the old rows disappear.
        if (coupons.size() > 0) {
            hintData_couponsList.setVisibility(View.GONE);
            couponsAdapter.setCoupons(coupons);
        } else {
            hintData_couponsList.setVisibility(View.VISIBLE);
            couponsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showPutInResult(String errorMessage) {
        // Shows the message and then reloads, so the state labels and the list reflect the
        // delivery.
        ToastUtil.showLong(errorMessage);
        presenter.loadCoupons();
    }
}
