/*
 * Drives one coupon form in three modes chosen by setPageMode: 1 builds a new coupon, 2 edits the
 * loaded one, and 3 shows its details with status buttons. An existing coupon loads in steps:
 * showCouponBean, then the presenter's loadCouponDetail, then showCouponDetail and fillCouponData.
 * The logo comes either from showMerchantLogo, which downloads into logoFile, or from a camera or
 * album pick that is cropped through CropImgActivity. Submit and save validate the form, show the
 * progress dialog and pass logoFile plus every field's text to the presenter. Replies arrive
 * through clearCoupons, showToast or showNoData.
 */
package com.RENREVIK.app.cashier.ui.cards.fragment;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BaseFragment;
import com.RENREVIK.app.cashier.model.bean.CouponDetailBean;
import com.RENREVIK.app.cashier.model.bean.CouponsBean;
import com.RENREVIK.app.cashier.presenter.CouponPresenterImpl;
import com.RENREVIK.app.cashier.callback.CouponDetailContract;
import com.RENREVIK.app.cashier.res.IconRes;
import com.RENREVIK.app.cashier.text.AppConstants;
import com.RENREVIK.app.cashier.text.FileUtil;
import com.RENREVIK.app.cashier.text.PrefsManager;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ToastUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.ui.cards.activity.CouponsActivity;
import com.RENREVIK.app.cashier.ui.cards.activity.CropImgActivity;
import com.RENREVIK.app.cashier.ui.main.adapter.CouponColorAdapter;
import com.RENREVIK.app.cashier.widget.LineControllerView;
import com.RENREVIK.app.cashier.widget.SlidingLayer;
import com.RENREVIK.app.cashier.widget.TemplateTitle;
import com.RENREVIK.app.cashier.widget.wheelpicker.WheelPicker;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as its own TextWatcher for the usage-notes counter, as the presenter's view callback, and
 * as the date wheel's selection listener, so all three are wired to this instance rather than to
 * separate objects.
 */
public class EditCouponsFragment extends BaseFragment<CouponPresenterImpl> implements TextWatcher, CouponDetailContract.View2, WheelPicker.ItemSelectedListener {
    @BindView(R.id.title_editCoupons)
    TemplateTitle title_editCoupons;
    @BindView(R.id.slideLayer_editCoupons)
    SlidingLayer slideLayer_editCoupons;
    @BindView(R.id.merchantLogoLCV_editCoupons)
    LineControllerView merchantLogoLCV_editCoupons;
    @BindView(R.id.merchantNameLCV_editCoupons)
    LineControllerView merchantNameLCV_editCoupons;
    @BindView(R.id.couponNameLCV_editCoupons)
    LineControllerView couponNameLCV_editCoupons;
    @BindView(R.id.couponMoneyLCV_editCoupons)
    LineControllerView couponMoneyLCV_editCoupons;
    @BindView(R.id.couponLowCostLCV_editCoupons)
    LineControllerView couponLowCostLCV_editCoupons;
    @BindView(R.id.couponColorLCV_editCoupons)
    LineControllerView couponColorLCV_editCoupons;
    @BindView(R.id.noticeForUseLCV_editCoupons)
    LineControllerView noticeForUseLCV_editCoupons;
    @BindView(R.id.fromTv_editCoupons)
    TextView fromTv_editCoupons;
    @BindView(R.id.toTv_editCoupons)
    TextView toTv_editCoupons;
    @BindView(R.id.customerLCV_editCoupons)
    LineControllerView customerLCV_editCoupons;
    @BindView(R.id.contentEt_slidingLayer_editCoupons)
    EditText contentEt_slidingLayer_editCoupons;
    @BindView(R.id.title_slidingLayer_editCoupons)
    TemplateTitle title_slidingLayer_editCoupons;
    @BindView(R.id.lengthTv_slidingLayer_editCoupons)
    TextView lengthTv_slidingLayer_editCoupons;
    @BindView(R.id.sendNumLCV_editCoupons)
    LineControllerView sendNumLCV_editCoupons;
    @BindView(R.id.submitAuditBtn_editCoupons)
    Button submitAuditBtn_editCoupons;
    @BindView(R.id.setValidBtn_editCoupons)
    Button setValidBtn_editCoupons;
    @BindView(R.id.refactorCouponsBtn_editCoupons)
    Button refactorCouponsBtn_editCoupons;
    @BindView(R.id.takeNumTv_editCoupons)
    TextView takeNumTv_editCoupons;
    @BindView(R.id.usedNumTv_editCoupons)
    TextView usedNumTv_editCoupons;
    @BindView(R.id.remainNumTv_editCoupons)
    TextView remainNumTv_editCoupons;
    @BindView(R.id.couponNumLl_editCoupons)
    LinearLayout couponNumLl_editCoupons;
    @BindView(R.id.detailLl_editCoupons)
    LinearLayout detailLl_editCoupons;
    /**
     * Maps color grid positions to the ten coupon color icons; fillCouponData searches it by value
     * to turn a stored color back into a grid position.
     */
    private SparseIntArray iconResMap;
    private PopupWindow photoPopup;
    private CouponColorAdapter colorAdapter;
    private PopupWindow colorPopup;
    private PopupWindow datePopup;
    private PopupWindow invalidConfirmPopup;
    private TextView startTimeTv, endTimeTv;
    private RadioGroup dateRadioGroup;
    /**
     * The image that create and update upload. isInputValid rejects it while it is null or zero
     * bytes, so a logo download still in progress blocks submission. prepareLogoFile replaces it
     * for merchant logos, and onActivityResult replaces it with a cropped pick.
     */
    private File logoFile;
    /**
     * Id of the latest DownloadManager request; it starts at -1, which is also the default the
     * receiver reads when a broadcast carries no id.
     */
    private long logoDownloadId = -1;
    /**
     * Names sent to the presenter as the coupon color, indexed by the color adapter's selected
     * position.
     */
    private String[] colorNames;

    /**
     * List entry given to showCouponBean; its card id is used for invalidation and cashier
     * deployment, and its put-in flags feed updatePutInStates.
     */
    private CouponsBean.DataBean couponBean;
    /**
     * Raw status string from the list entry; "1" or "2" allow editing, "3" or "4" open the put-in
     * chooser, and "5" suppresses the invalidation prompt.
     */
    private String couponStatus;
    private TextView qrPutStateTv, cashierPutStateTv, autoPutStateTv;
    private PopupWindow putInWayPopup, putInConfirmPopup;

    private ProgressDialog progressDialog;

    /**
     * Holds 1, 2 or 3 as set by setPageMode; fillCouponData reads it to choose between display
     * content and editable content.
     */
    private int pageMode;
    /**
     * Detail from the presenter, null until showCouponDetail runs. refactorCoupon checks it before
     * entering edit mode because fillCouponData and the save handler both read it.
     */
    private CouponDetailBean.DataBean couponDetail;

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_edit_coupons;
    }

    @Override
    protected void initData() {
        couponColorLCV_editCoupons.setRivOval(false);
        // Loaded once here; save and submit index it with the color adapter's position, so its
        // order must match the color grid.
        colorNames = getResources().getStringArray(R.array.coupon_colors);
        merchantNameLCV_editCoupons.setContent(PrefsManager.getInstance().getName());
        // One dialog is reused by create and update; showToast and clearCoupons are the callbacks
        // here that dismiss it.
        progressDialog = ViewUtils.createProgressDialog(activity, getString(R.string.uploading));
        // With dragging disabled, the notes layer moves only through the openLayer and closeLayer
        // calls below.
        slideLayer_editCoupons.setSlidingEnabled(false);

        // Each popup is built once here and then only shown and dismissed; none of the methods
        // below rebuilds them.
        initIconMap();
        initInvalidPopup();
        initPhotoPopup();
        initColorPopup();
        initPutInPopups();
        initDatePopup();
        initListeners();
    }

    /**
     * key i is the grid position in the color picker and indexes colorNames and
     * AppConstants.channelIcons, so these ten entries must stay in the same order as both
     */
    private void initIconMap() {
        iconResMap = new SparseIntArray();
        iconResMap.put(0, R.mipmap.ic_c010);
        iconResMap.put(1, R.mipmap.ic_c020);
        iconResMap.put(2, R.mipmap.ic_c030);
        iconResMap.put(3, R.mipmap.ic_c040);
        iconResMap.put(4, R.mipmap.ic_c050);
        iconResMap.put(5, R.mipmap.ic_c060);
        iconResMap.put(6, R.mipmap.ic_c070);
        iconResMap.put(7, R.mipmap.ic_c080);
        iconResMap.put(8, R.mipmap.ic_c090);
        iconResMap.put(9, R.mipmap.ic_c100);
    }

    private void initListeners() {
        // The title's back arrow mirrors onBackPressed: an open notes layer is closed first, and
        // only a closed one leaves for the coupon list.
        title_editCoupons.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (slideLayer_editCoupons.isClosed()) {
                    ((CouponsActivity) activity).showCouponsData();
                } else {
                    slideLayer_editCoupons.closeLayer(true);
                }
            }
        });
        // Save in edit mode runs the same validation and sends the same fields as createCoupon,
        // plus the detail's card id, so couponDetail must be loaded before mode 2 is entered.
        title_editCoupons.setMoreTextAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isInputValid()) {
                    progressDialog.show();
                    // Dates go through ViewUtils.parseDate from the yyyy-MM-dd text written by the
                    // date popup or by fillCouponData.
                    presenter.updateCoupon(logoFile,
                            couponDetail.getCard(),
                            couponNameLCV_editCoupons.getEditContent(),
                            colorNames[colorAdapter.getSelectedIndex()],
                            couponLowCostLCV_editCoupons.getEditContent(),
                            couponMoneyLCV_editCoupons.getEditContent(),
                            ViewUtils.parseDate(fromTv_editCoupons.getText().toString()),
                            ViewUtils.parseDate(toTv_editCoupons.getText().toString()),
                            customerLCV_editCoupons.getEditContent(),
                            sendNumLCV_editCoupons.getEditContent(),
                            contentEt_slidingLayer_editCoupons.getText().toString());

                }
            }
        });
        // Confirm on the notes layer refuses to close while the text is empty. The back paths can
        // still close the layer with the text empty, and onClose then labels the row as unset.
        title_slidingLayer_editCoupons.setMoreTextAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(contentEt_slidingLayer_editCoupons.getText())) {
                    slideLayer_editCoupons.closeLayer(true);
                } else {
                    showToast("请输入使用说明");
                }
            }
        });

        merchantLogoLCV_editCoupons.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.showPopupAtLocation(activity, photoPopup, merchantLogoLCV_editCoupons, Gravity.CENTER);
            }
        });
        couponColorLCV_editCoupons.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.showPopupAtLocation(activity, colorPopup, merchantLogoLCV_editCoupons, Gravity.CENTER);
            }
        });
        noticeForUseLCV_editCoupons.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideLayer_editCoupons.openLayer(true);
            }
        });

        // Updates the remaining-character counter on every edit; see afterTextChanged.
        contentEt_slidingLayer_editCoupons.addTextChangedListener(this);


        slideLayer_editCoupons.setOnInteractListener(new SlidingLayer.OnInteractListener() {
            @Override
            public void onClosed() {

            }

            @Override
            public void onOpen() {

            }

            @Override
            public void onClose() {
                // Called by the layer on closing by any path, it relabels the notes row from
                // whether any text was entered.
                noticeForUseLCV_editCoupons.setContent(getString(TextUtils.isEmpty(contentEt_slidingLayer_editCoupons.getText()) ?
                        R.string.input_notice_for_coupon : R.string.has_set));
            }

            @Override
            public void onOpened() {

            }

            @Override
            public void onShowPreview() {

            }

            @Override
            public void onPreviewShowed() {

            }
        });
    }

    /**
     * Tapping outside the grid dismisses without touching the row icon; only confirm copies the
     * selected position's icon to the color row. Save and submit read the adapter's selected
     * index, not the row icon.
     */
    private void initColorPopup() {
        View colorView = LayoutInflater.from(activity).inflate(R.layout.layout_choose_coupon_color, null);
        colorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.dismissPopupWindow(colorPopup);
            }
        });
        GridView colorGrid = (GridView) colorView.findViewById(R.id.gv_couponColor);
        TextView confirmTv = (TextView) colorView.findViewById(R.id.confirmTv_couponColor);
        colorAdapter = new CouponColorAdapter(activity);
        colorGrid.setAdapter(colorAdapter);
        colorPopup = ViewUtils.createPopupWindow(activity, colorView);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponColorLCV_editCoupons.setRightIvResources(AppConstants.channelIcons[colorAdapter.getSelectedIndex()]);
                ViewUtils.dismissPopupWindow(colorPopup);
            }
        });
    }

    /**
     * Offers capture or album; both call presenter.pickImage, with 0 for the capture row and 1 for
     * the album row, and close the popup right after.
     */
    private void initPhotoPopup() {
        View photoView = ViewUtils.inflatePopupView(activity, 2);
        photoView.findViewById(R.id.bgView_pw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.dismissPopupWindow(photoPopup);
            }
        });
        photoView.findViewById(R.id.cancelPhoto_pw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.dismissPopupWindow(photoPopup);
            }
        });
        photoView.findViewById(R.id.captureTv_pw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.pickImage(new com.a.a.b_2(activity), 0);
                ViewUtils.dismissPopupWindow(photoPopup);
            }
        });
        photoView.findViewById(R.id.albumTv_pw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.pickImage(new com.a.a.b_2(activity), 1);
                ViewUtils.dismissPopupWindow(photoPopup);
            }
        });
        photoPopup = ViewUtils.createPopupWindow(activity, photoView);
    }

    /**
     * Confirmation before invalidation: btn1 only closes it, while btn2 asks the presenter to
     * expire the listed coupon by its card id.
     */
    private void initInvalidPopup() {
        View invalidView = ViewUtils.inflatePopupView(activity, 5);
        TextView infoTv = (TextView) invalidView.findViewById(R.id.infoTv_pw);
        infoTv.setText("优惠券设置失效后不可回复");
        TextView btn1Tv = (TextView) invalidView.findViewById(R.id.btn1Tv_pw);
        TextView btn2Tv = (TextView) invalidView.findViewById(R.id.btn2Tv_pw);
        btn2Tv.setText(R.string.confirm);

        btn1Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.dismissPopupWindow(invalidConfirmPopup);
            }
        });
        btn2Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the popup stays open until showNoData or an error through showToast
                // dismisses it
                presenter.expireCoupon(couponBean.getCard());
            }
        });
        invalidConfirmPopup = ViewUtils.createPopupWindow(activity, invalidView);

    }

    /**
     * One popup serves both the from and to fields. The radio group picks which of its two labels
     * the wheel fills, and confirm copies both labels to the form together.
     */
    private void initDatePopup() {
        final View dateView = LayoutInflater.from(activity).inflate(R.layout.layout_date_pw, null);
        startTimeTv = (TextView) dateView.findViewById(R.id.startTimeTv_datePw);
        endTimeTv = (TextView) dateView.findViewById(R.id.endTimeTv_datePw);
        dateRadioGroup = (RadioGroup) dateView.findViewById(R.id.rg_datePw);
        WheelPicker datePicker = (WheelPicker) dateView.findViewById(R.id.datePicker_datePw);
        dateView.findViewById(R.id.bgView_datePw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.dismissPopupWindow(datePopup);
            }
        });
        dateView.findViewById(R.id.btn1Tv_datePw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.dismissPopupWindow(datePopup);
            }
        });
        dateView.findViewById(R.id.btn2Tv_datePw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String startTime = startTimeTv.getText().toString();
                String endTime = endTimeTv.getText().toString();
                // Both ends must be chosen; equal dates pass because only compareTo greater than
                // zero is rejected.
                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    // dates are "yyyy-MM-dd", so string order is date order
                    if (startTime.compareTo(endTime) > 0) {
                        SnackbarUtil.showShort(dateView, "开始时间不能超过结束时间");
                    } else {
                        ViewUtils.dismissPopupWindow(datePopup);
                        // The popup's labels are never reset, so reopening it shows the last
                        // choice for both ends.
                        fromTv_editCoupons.setText(startTimeTv.getText().toString());
                        toTv_editCoupons.setText(endTimeTv.getText().toString());
                    }
                } else {
                    SnackbarUtil.showShort(dateView, "请选择开始时间和结束时间");
                }
            }
        });
        datePicker.setOnItemSelectedListener(this);
        // every day from January 1st of this year until one year after today
        List<String> dates = new ArrayList<>();
        Calendar today = Calendar.getInstance();
        // Created with getInstance and then moved to January 1, so it keeps the current time of
        // day, which the date-only format drops.
        Calendar day = Calendar.getInstance();
        day.set(today.get(Calendar.YEAR), Calendar.JANUARY, 1);
        // On day 32 of a 365-day year the bound is 397, so the list holds 397 strings, the last
        // one 396 days after January 1.
        for (int i = 1; i <= today.get(Calendar.DAY_OF_YEAR) + 365; i++) {
            dates.add(ViewUtils.formatDate("yyyy-MM-dd", day.getTimeInMillis()));
            day.add(Calendar.DAY_OF_YEAR, 1);
        }
        datePicker.setData(dates);
        datePopup = ViewUtils.createPopupWindow(activity, dateView);
    }


    /**
     * Serves both validation messages and presenter errors, so it also closes the progress dialog
     * and the invalidation prompt that may be waiting on a request.
     */
    @Override
    public void showToast(String msg) {
        SnackbarUtil.showLong(title_editCoupons, msg);
        ViewUtils.dismissDialog(progressDialog);
        ViewUtils.dismissPopupWindow(invalidConfirmPopup);
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Submit in mode 1 sends the logo file and the raw text of every field; the progress dialog it
     * opens stays up until clearCoupons or showToast closes it.
     */
    @OnClick(R.id.submitAuditBtn_editCoupons)
    public void createCoupon() {
        if (isInputValid()) {
            progressDialog.show();
            presenter.createCoupon(logoFile,
                    couponNameLCV_editCoupons.getEditContent(),
                    colorNames[colorAdapter.getSelectedIndex()],
                    couponLowCostLCV_editCoupons.getEditContent(),
                    couponMoneyLCV_editCoupons.getEditContent(),
                    ViewUtils.parseDate(fromTv_editCoupons.getText().toString()),
                    ViewUtils.parseDate(toTv_editCoupons.getText().toString()),
                    customerLCV_editCoupons.getEditContent(),
                    sendNumLCV_editCoupons.getEditContent(),
                    contentEt_slidingLayer_editCoupons.getText().toString());

        }
    }

    /**
     * Checks in a fixed order and reports only the first missing item, starting with the logo. The
     * customer field is not checked, so it may be sent empty.
     */
    private boolean isInputValid() {
        boolean valid = false;
        // A missing or zero-length file covers both the case where no logo was chosen and a
        // download that has not written yet.
        if (logoFile == null || logoFile.length() == 0) {
            showToast(getString(R.string.pls_choose_logo));
        } else if (TextUtils.isEmpty(couponNameLCV_editCoupons.getEditContent())) {
            showToast(getString(R.string.input_coupon_name));
        } else if (TextUtils.isEmpty(couponMoneyLCV_editCoupons.getEditContent())) {
            showToast(getString(R.string.input_coupon_money));
        } else if (TextUtils.isEmpty(couponLowCostLCV_editCoupons.getEditContent())) {
            showToast(getString(R.string.input_low_cost));
        } else if (TextUtils.isEmpty(fromTv_editCoupons.getText())) {
            showToast(getString(R.string.input_start_time));
        } else if (TextUtils.isEmpty(toTv_editCoupons.getText())) {
            showToast(getString(R.string.input_end_time));
        } else if (TextUtils.isEmpty(sendNumLCV_editCoupons.getEditContent())) {
            showToast(getString(R.string.set_coupon_number));
        } else if (TextUtils.isEmpty(contentEt_slidingLayer_editCoupons.getText())) {
            showToast(getString(R.string.pls_set_notice_for_use));
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Status "5" gets no prompt; updateStatusButtons shows that status with the invalid label.
     */
    @OnClick(R.id.setValidBtn_editCoupons)
    public void validClick() {
        if (!"5".equals(couponStatus)) {
            ViewUtils.showPopupAtLocation(activity, invalidConfirmPopup, setValidBtn_editCoupons, Gravity.CENTER);
        }
    }

    @OnClick(R.id.refactorCouponsBtn_editCoupons)
    public void refactorCoupon() {
        // Editing needs the loaded detail because save sends its card id; until showCouponDetail
        // runs, the tap does nothing.
        if ("1".equals(couponStatus) || "2".equals(couponStatus)) {
            if (couponDetail != null) {
                setPageMode(2);
            }
        } else if ("3".equals(couponStatus) || "4".equals(couponStatus)) {
            // State labels are refreshed from couponBean on each tap, since the entry may have
            // changed since the popup was built.
            updatePutInStates(couponBean);
            ViewUtils.showPopupAtLocation(activity, putInWayPopup, title_editCoupons, Gravity.CENTER);
        }
    }

    /**
     * Builds the channel chooser and the cashier confirmation. The QR and auto rows hand
     * couponBean to the activity. The cashier row first asks for confirmation and then calls
     * presenter.deployCashier with the card id.
     */
    private void initPutInPopups() {
        View confirmView = ViewUtils.inflatePopupView(activity, 5);
        TextView infoTv = (TextView) confirmView.findViewById(R.id.infoTv_pw);
        TextView btn1Tv = (TextView) confirmView.findViewById(R.id.btn1Tv_pw);
        TextView btn2Tv = (TextView) confirmView.findViewById(R.id.btn2Tv_pw);
        infoTv.setText("确定发送优惠券到收银台?");
        btn2Tv.setText(R.string.confirm);
        View putInView = LayoutInflater.from(activity).inflate(R.layout.layout_put_in_coupon, null);
        LinearLayout qrWayLl = (LinearLayout) putInView.findViewById(R.id.qrWayLl_putInCoupon);
        LinearLayout cashierWayLl = (LinearLayout) putInView.findViewById(R.id.cashierWayLl_putInCoupon);
        LinearLayout autoPutInWayLl = (LinearLayout) putInView.findViewById(R.id.autoPutInWayLl_putInCoupon);
        TextView qrInfoTv = (TextView) putInView.findViewById(R.id.qrInfoTv_putInCoupon);
        TextView cashierInfoTv = (TextView) putInView.findViewById(R.id.cashierInfoTv_putInCoupon);
        TextView autoPutInfoTv = (TextView) putInView.findViewById(R.id.autoPutInfo_putInCoupon);
        qrPutStateTv = (TextView) putInView.findViewById(R.id.qrPutStateTv_putInCoupon);
        cashierPutStateTv = (TextView) putInView.findViewById(R.id.cashierPutStateTv_putInCoupon);
        autoPutStateTv = (TextView) putInView.findViewById(R.id.autoPutStateTv_putInCoupon);
        TextView cancelTv = (TextView) putInView.findViewById(R.id.cancelTv_putInCoupon);

        // Colors the span from index 0 to 5 of each hint dark, and the auto hint uses 0 to 4.
        // Changing the hint texts may mean changing these offsets.
        qrInfoTv.setText(spanBuilder.setText(R.string.qr_way_hint)
                .foregroundColor(R.color.color_txt_dark, 0, 5)
                .build());
        cashierInfoTv.setText(spanBuilder.setText(R.string.cashier_desk_way_hint)
                .foregroundColor(R.color.color_txt_dark, 0, 5)
                .build());
        autoPutInfoTv.setText(spanBuilder.setText(R.string.auto_put_in_way_hint)
                .foregroundColor(R.color.color_txt_dark, 0, 4)
                .build());

        // A tap on the backdrop dismisses the chooser; taps on the rows go to their own listeners.
        putInView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.dismissPopupWindow(putInWayPopup);
            }
        });
        qrWayLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CouponsActivity) activity).showQrCode(couponBean);
                ViewUtils.dismissPopupWindow(putInWayPopup);
            }
        });
        cashierWayLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser stays open under the confirmation, so cancelling the confirmation
                // returns to it.
                ViewUtils.showPopupAtLocation(activity, putInConfirmPopup, title_editCoupons, Gravity.CENTER);
            }
        });
        autoPutInWayLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.dismissPopupWindow(putInWayPopup);
                ((CouponsActivity) activity).showAutoPutIn(couponBean);
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.dismissPopupWindow(putInWayPopup);
            }
        });
        btn1Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.dismissPopupWindow(putInConfirmPopup);
            }
        });
        btn2Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both popups close before the deploy request goes out.
                ViewUtils.dismissPopupWindow(putInWayPopup);
                ViewUtils.dismissPopupWindow(putInConfirmPopup);
                presenter.deployCashier(couponBean.getCard());
            }
        });

        putInConfirmPopup = ViewUtils.createPopupWindow(activity, confirmView);
        putInWayPopup = ViewUtils.createPopupWindow(activity, putInView);
    }

    private void updatePutInStates(CouponsBean.DataBean data) {
        // A flag of "1" shows not_put_in, and anything else, null included, shows put_in.
        qrPutStateTv.setText("1".equals(data.getIs_barcode()) ? R.string.not_put_in : R.string.put_in);
        cashierPutStateTv.setText("1".equals(data.getIs_cashier()) ? R.string.not_put_in : R.string.put_in);
        autoPutStateTv.setText("1".equals(data.getIs_auto()) ? R.string.not_put_in : R.string.put_in);
    }

    @OnClick(R.id.fromTv_editCoupons)
    public void fromDate() {
        // Both fields open the same popup; the radio group, not the tapped field, decides which
        // end the wheel sets.
        ViewUtils.showPopupAtLocation(activity, datePopup, setValidBtn_editCoupons, Gravity.CENTER);
    }

    @OnClick(R.id.toTv_editCoupons)
    public void toDate() {
        ViewUtils.showPopupAtLocation(activity, datePopup, setValidBtn_editCoupons, Gravity.CENTER);
    }

    @Override
    public boolean onBackPressed() {
        // Always consumes back, returning true whether it closed the notes layer or switched to
        // the coupon list.
        if (slideLayer_editCoupons.isClosed()) {
            ((CouponsActivity) activity).showCouponsData();
        } else {
            slideLayer_editCoupons.closeLayer(true);
        }
        return true;
    }

    /**
     * Sets the title, buttons and detail section for the mode, then resets or fills the fields. A
     * value other than 1, 2 or 3 is stored but changes nothing else.
     */
    public void setPageMode(int mode) {
        pageMode = mode;
        switch (mode) {
            case 1:
                title_editCoupons.setTitleText(R.string.add_new_coupon);
                title_editCoupons.setMoreTextVisible(false);
                submitAuditBtn_editCoupons.setText(R.string.submit_audit);
                submitAuditBtn_editCoupons.setVisibility(View.VISIBLE);
                detailLl_editCoupons.setVisibility(View.GONE);
                // the logo arrives later through showMerchantLogo, which replaces logoFile
                presenter.loadMerchantLogo();
                break;
            case 2:
                title_editCoupons.setTitleText(R.string.edit_coupon);
                // Save is the title's more action, whose click handler runs the update path.
                title_editCoupons.setMoreTextVisible(true);
                title_editCoupons.setMoreTextContext(R.string.save);
                submitAuditBtn_editCoupons.setVisibility(View.GONE);
                detailLl_editCoupons.setVisibility(View.GONE);
                break;
            case 3:
                title_editCoupons.setTitleText(R.string.coupons);
                title_editCoupons.setMoreTextVisible(false);
                submitAuditBtn_editCoupons.setVisibility(View.GONE);

                // Shown only in mode 3; the fields keep whatever they hold until showCouponDetail
                // fills them with display content.
                detailLl_editCoupons.setVisibility(View.VISIBLE);
                break;
        }
        resetFieldsForMode();
    }

    /**
     * Mode 1 blanks the text fields and the logo row but not the notes text, color choice, color
     * icon or logoFile. Mode 2 refills everything from couponDetail, and mode 3 leaves the fields
     * alone.
     */
    private void resetFieldsForMode() {
        switch (pageMode) {
            case 1:
                // the logo row is blanked until showMerchantLogo sets the merchant logo again
                merchantLogoLCV_editCoupons.setRightIvResources(android.R.color.transparent);
                couponNameLCV_editCoupons.setEditContent("");
                couponMoneyLCV_editCoupons.setEditContent("");
                couponLowCostLCV_editCoupons.setEditContent("");
                fromTv_editCoupons.setText("");
                toTv_editCoupons.setText("");
                sendNumLCV_editCoupons.setEditContent("");
                customerLCV_editCoupons.setEditContent("");
                break;
            case 2:
                // fillCouponData reads couponDetail without a null check, so mode 2 must only be
                // set after showCouponDetail.
                fillCouponData();
                break;
            case 3:
                break;
        }
    }


    @Override
    public void openCamera() {
        // Hands the camera launch to ViewUtils with this fragment rather than the activity; the
        // capture result is handled in onActivityResult below.
        ViewUtils.openCamera(this);
    }

    @Override
    public void openAlbum() {
        ViewUtils.openAlbum(this);
    }

    @Override
    public void clearCoupons() {
        // Closes the progress dialog opened by create or save, then returns to the coupon list.
        ViewUtils.dismissDialog(progressDialog);
        ((CouponsActivity) activity).showCouponsData();
    }

    @Override
    public void showCouponDetail(CouponDetailBean.DataBean coupon) {
        // Stored before filling because fillCouponData and the save handler both read the field.
        couponDetail = coupon;
        fillCouponData();

    }

    @Override
    public void showNoData() {
        ((CouponsActivity) activity).showCouponsData();
        // Returns to the list and closes the invalidation prompt that its confirm button leaves
        // open.
        ViewUtils.dismissPopupWindow(invalidConfirmPopup);
    }

    @Override
    public void showMerchantLogo(String logoUrl) {
        setMerchantLogo(logoUrl);
    }

    /**
     * For a URL ending in /logo.png, the name kept is /logo.png with the leading slash, and File
     * joins it under FileUtil.dir. With no URL, the bundled shop icon is shown and saved as
     * ic_shop.png there instead.
     */
    private void setMerchantLogo(String url) {
        if (!TextUtils.isEmpty(url)) {
            // The file is reset before the download starts, so validation fails until the download
            // has written content.
            prepareLogoFile(url.substring(url.lastIndexOf("/")));
            downloadLogo(url);
        } else {
            prepareLogoFile("ic_shop.png");
            merchantLogoLCV_editCoupons.setRightIvResources(R.mipmap.ic_shop);
            ViewUtils.saveBitmap(activity, logoFile, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_shop), false);
        }
    }

    @Override
    public void showWarning(String msg) {
        // Warnings use a toast and, unlike showToast, leave the progress dialog and popups as they
        // are.
        ToastUtil.showLong(msg);

    }

    @Override
    public void showRetry() {

    }

    /**
     * Serves modes 2 and 3 alike for logo, color, dates and counters. Mode 3 then writes display
     * content, while mode 2 fills the editable values that save reads back through getEditContent.
     */
    private void fillCouponData() {
        setMerchantLogo(couponDetail.getLogo_url());
        // resolves the "ic_cXXX" icon resource by field name
        int colorRes = ViewUtils.getDrawableResId("ic_c" + couponDetail.getColor().substring(5), IconRes.class);
        couponColorLCV_editCoupons.setRightIvResources(colorRes);
        // indexOfValue gives -1 when the resolved icon is not one of the ten in iconResMap.
        colorAdapter.setSelectedIndex(iconResMap.indexOfValue(colorRes));
        fromTv_editCoupons.setText(couponDetail.getBegin_timestamp());
        toTv_editCoupons.setText(couponDetail.getEnd_timestamp());
        // Statuses "1" and "2" hide the counters with INVISIBLE, which keeps their space in the
        // layout.
        couponNumLl_editCoupons.setVisibility(("1".equals(couponDetail.getStatus()) || "2".equals(couponDetail.getStatus())) ?
                View.INVISIBLE : View.VISIBLE);
        takeNumTv_editCoupons.setText(getString(R.string.has_brought_take_s, couponDetail.getQuantity().getQuantity_get()));
        usedNumTv_editCoupons.setText(getString(R.string.has_use_s, couponDetail.getQuantity().getQuantity_use()));
        remainNumTv_editCoupons.setText(getString(R.string.remain_s, couponDetail.getQuantity().getQuantity_remain()));

        if (pageMode == 3) {
            couponNameLCV_editCoupons.setContent(couponDetail.getTitle());
            couponMoneyLCV_editCoupons.setContent(couponDetail.getDe_price());
            couponLowCostLCV_editCoupons.setContent(couponDetail.getTotal_price());

            // The quantity row shows the remaining count, and in mode 2 that remaining count is
            // what save sends as the quantity.
            sendNumLCV_editCoupons.setContent(couponDetail.getQuantity().getQuantity_remain());
            customerLCV_editCoupons.setContent(couponDetail.getService_phone());
        } else if (pageMode == 2) {
            couponNameLCV_editCoupons.setEditContent(couponDetail.getTitle());
            couponMoneyLCV_editCoupons.setEditContent(couponDetail.getDe_price());
            couponLowCostLCV_editCoupons.setEditContent(couponDetail.getTotal_price());
            sendNumLCV_editCoupons.setEditContent(couponDetail.getQuantity().getQuantity_remain());
            customerLCV_editCoupons.setEditContent(couponDetail.getService_phone());
        }
    }

    /**
     * Registers the receiver before enqueueing, so the completion broadcast arrives after
     * listening has begun. The download is kept out of the notification area and the Downloads
     * list and is written straight to logoFile.
     */
    private void downloadLogo(String logoUrl) {
        activity.registerReceiver(downloadReceiver,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(logoUrl))
                .setVisibleInDownloadsUi(false)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
                .setDestinationUri(Uri.fromFile(logoFile));
        request.allowScanningByMediaScanner();
        // Stored so the receiver can ignore completion broadcasts for other downloads.
        logoDownloadId = downloadManager.enqueue(request);
    }

    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // only the latest logo download ends listening; an earlier one is ignored
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != logoDownloadId) {
                return;
            }
            // Unregistered on the matching completion, so each downloadLogo call pairs with one
            // unregister.
            activity.unregisterReceiver(downloadReceiver);
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                merchantLogoLCV_editCoupons.setRightUrl("file://" + logoFile.getAbsolutePath());
            }
        }
    };

    /**
     * Deleting any earlier file means the validation length check sees zero until the new content
     * is written.
     */
    private void prepareLogoFile(String fileName) {
        logoFile = new File(FileUtil.dir, fileName);
        if (logoFile.exists()) {
            logoFile.delete();
        }
    }


    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // Sends the wheel's pick to the start label when rb1 is checked and to the end label
        // otherwise, including when nothing is checked.
        if (R.id.rb1_datePw == dateRadioGroup.getCheckedRadioButtonId()) {
            startTimeTv.setText((CharSequence) data);
        } else {
            endTimeTv.setText((CharSequence) data);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts down from 200; with 37 characters the label reads 163.
        lengthTv_slidingLayer_editCoupons.setText(String.valueOf(200 - s.length()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri imageUri;
        // The pick flow runs in two steps. A 5001 result, with the image at ViewUtils.cameraUri,
        // or a 5002 result, with the image in data.getData(), opens CropImgActivity with request
        // 60. The 60 result's output_uri then becomes the new logoFile.
        switch (requestCode) {
            case 60:
                if (resultCode != Activity.RESULT_CANCELED) {
                    if (data != null && data.hasExtra("output_uri")) {
                        imageUri = data.getParcelableExtra("output_uri");
                        // Replaces any downloaded merchant logo as the upload source, with the
                        // path resolved from the returned content URI.
                        logoFile = new File(ViewUtils.getPathFromUri(activity, imageUri));
                        merchantLogoLCV_editCoupons.setRightUri(imageUri);
                    }
                }
                break;
            case 5001:
                if (resultCode == Activity.RESULT_CANCELED) {
                    // A cancelled capture deletes the temporary camera file instead of cropping
                    // it.
                    ViewUtils.deleteTemp(activity, ViewUtils.cameraUri);
                } else {
                    startCropActivity(ViewUtils.cameraUri);
                }
                break;
            case 5002:
                if (resultCode != Activity.RESULT_CANCELED) {
                    startCropActivity(data.getData());
                }
                break;
        }

    }

    private void startCropActivity(Uri sourceUri) {
        // Passes source_uri; the 60 branch above expects the cropped image back under output_uri.
        startActivityForResult(new Intent(activity, CropImgActivity.class)
                .putExtra("source_uri", sourceUri), 60);
    }

    /**
     * Entry point for an existing coupon: the buttons reflect the list status at once, while the
     * fields wait for the presenter's detail reply.
     */
    public void showCouponBean(CouponsBean.DataBean couponBean) {
        this.couponBean = couponBean;
        updateStatusButtons(couponBean.getStatus());
        presenter.loadCouponDetail(couponBean.getCard());

    }

    /**
     * Statuses 1/2 and 3/4 share the white set_invalid button and differ only in the second
     * button's label and action. Every other status gives the first button the background color
     * and the invalid label and hides the second.
     */
    private void updateStatusButtons(String status) {
        couponStatus = status;
        if ("1".equals(status) || "2".equals(status)) {
            setValidBtn_editCoupons.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.white));
            setValidBtn_editCoupons.setText(R.string.set_invalid);
            refactorCouponsBtn_editCoupons.setText(R.string.refactor_coupon);
            refactorCouponsBtn_editCoupons.setVisibility(View.VISIBLE);
        } else if ("3".equals(status) || "4".equals(status)) {
            setValidBtn_editCoupons.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.white));
            setValidBtn_editCoupons.setText(R.string.set_invalid);
            refactorCouponsBtn_editCoupons.setText(R.string.send_coupon);
            refactorCouponsBtn_editCoupons.setVisibility(View.VISIBLE);
        } else {
            setValidBtn_editCoupons.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBackground));
            setValidBtn_editCoupons.setText(R.string.invalid);
            refactorCouponsBtn_editCoupons.setVisibility(View.GONE);
        }
    }

}
