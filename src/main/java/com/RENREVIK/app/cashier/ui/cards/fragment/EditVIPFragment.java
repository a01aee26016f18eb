/*
 * Drives the VIP card form: setCardData either resets every control and asks the presenter for the
 * merchant logo, or asks it to load one card, and the presenter answers through showMerchantLogo
 * and showVipCardDetail. The logo ends up in logoFile, which is filled by a DownloadManager
 * download, by the bundled shop icon, or by a camera or album pick returned to onActivityResult.
 * Privilege and usage-notice text are edited in one sliding layer that swaps which of its two
 * EditTexts is visible, and editingEt drives the remaining-characters counter. submitVipCard
 * validates the form, collects nineteen strings in a fixed order and sends them with logoFile to
 * the presenter, whose success callbacks switch the activity back to the VIP fragment. initData
 * must run before setCardData, because setColor relies on the adapter and the color names it
 * creates.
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.callback.VipCardDetailContract;
import com.RENREVIK.app.cashier.model.bean.BaseBean;
import com.RENREVIK.app.cashier.model.bean.VIPCardDetailBean;
import com.RENREVIK.app.cashier.presenter.MerchantPresenter;
import com.RENREVIK.app.cashier.text.AppConstants;
import com.RENREVIK.app.cashier.text.FileUtil;
import com.RENREVIK.app.cashier.text.PrefsManager;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ToastUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.ui.cards.activity.CardsManageMainActivity;
import com.RENREVIK.app.cashier.ui.main.adapter.CouponColorAdapter;
import com.RENREVIK.app.cashier.widget.LineControllerView;
import com.RENREVIK.app.cashier.widget.SlidingLayer;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

import java.io.File;

/**
 * 创建会员卡(setCardData(null))或编辑已有会员卡(setCardData(id)); 会员特权和使用须知在右侧滑出层里编辑,
 * 视图由EditVIPFragment_ViewBinding绑定
 */
public class EditVIPFragment extends BFragment<MerchantPresenter> implements VipCardDetailContract.View2, TextWatcher {
    TemplateTitle title_editVip;
    LineControllerView logoLCV_editVip;
    LineControllerView merchantNameLCV_editVip;
    LineControllerView vipCardNameLCV_editVip;
    LineControllerView vipCardColoLCV_editVip;
    EditText sendIntegralEt1_editVip;
    EditText sendIntegralEt2_editVip;
    EditText perCostEt_editVip;
    EditText perUseIntegralEt_editVip;
    EditText deductionMoneyEt_editVip;
    /**
     * Level ranges: silver start and end and the gold and platinum ends are typed in, while the
     * gold and platinum starts are TextViews that LevelWatcher fills from the previous level's
     * end.
     */
    EditText sliverCardStartEt_editVip;
    EditText sliverCardEndEt_editVip;
    TextView goldCardStartTv_editVip;
    EditText goldCardEndEt_editVip;
    TextView platCardStartTv_editVip;
    EditText platCardEndEt_editVip;
    LineControllerView privilegeLCV_editVip;
    LineControllerView sendNumLCV_editVip;
    LineControllerView customerLCV_editVip;
    LineControllerView noticeForUseLCV_editVip;
    CheckBox nameCb_editVip;
    CheckBox birthdayCb_editVip;
    Button submitBtn_editVip;
    SlidingLayer slideLayer_editVip;
    TemplateTitle title_slidingLayer_editVip;
    EditText contentEt1_slidingLayer_editVip;
    EditText contentEt2_slidingLayer_editVip;
    TextView lengthTv_slidingLayer_editVip;

    /**会员卡id, 为null时是创建*/
    private String cardId;
    /**
     * Image uploaded on submit. setMerchantLogo replaces it with the download target or the
     * default icon file, onActivityResult replaces it with a picked photo, and a create reset sets
     * it to null so submit refuses until a logo exists.
     */
    private File logoFile;
    /**
     * Color names from R.array.coupon_colors. An index into this array is the same index used for
     * colorAdapter's selection and AppConstants.channelIcons, and the name at that index is the
     * color sent on submit.
     */
    private String[] colorNames;
    private CouponColorAdapter colorAdapter;
    private PopupWindow colorPopup;
    private PopupWindow photoPopup;
    /**
     * Created once in initData, shown on submit and dismissed by showToast, showResult or
     * showDeleteResult.
     */
    private ProgressDialog progressDialog;
    /**滑出层里正在编辑的内容: contentEt1 会员特权, contentEt2 使用须知*/
    private EditText editingEt;
    /**最近一次logo下载的id*/
    private long logoDownloadId = -1;
    /**
     * True while downloadReceiver is registered. setMerchantLogo registers the receiver only when
     * this is false, and the receiver clears it after unregistering itself.
     */
    private boolean downloadReceiverRegistered;

    @Override
    protected void initViews() {
        // Injection fills presenter, which setCardData, the photo popup and submitVipCard call.
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_edit_vip;
    }

    @Override
    protected void initData() {
        vipCardColoLCV_editVip.setRivOval(false);
        colorNames = getResources().getStringArray(R.array.coupon_colors);
        progressDialog = ViewUtils.createProgressDialog(activity, getString(R.string.uploading));
        // With dragging disabled, the layer moves only through openContentLayer, the layer title
        // action and onBackPressed.
        slideLayer_editVip.setSlidingEnabled(false);
        // initColorPopup creates colorAdapter, which setColor needs, so this must run before any
        // setCardData call.
        initColorPopup();
        initPhotoPopup();
        initListeners();
    }

    private void initListeners() {
        title_editVip.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        title_slidingLayer_editVip.setMoreTextAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideLayer_editVip.closeLayer(true);
            }
        });
        logoLCV_editVip.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.showPopupAtLocation(activity, photoPopup, logoLCV_editVip, Gravity.CENTER);
            }
        });
        vipCardColoLCV_editVip.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.showPopupAtLocation(activity, colorPopup, logoLCV_editVip, Gravity.CENTER);
            }
        });
        privilegeLCV_editVip.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both texts share one layer: the privilege entry shows contentEt1 and hides
                // contentEt2, and the notice entry below does the reverse.
                openContentLayer(R.string.vip_privilege, contentEt1_slidingLayer_editVip, contentEt2_slidingLayer_editVip);
            }
        });
        noticeForUseLCV_editVip.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openContentLayer(R.string.notice_for_use, contentEt2_slidingLayer_editVip, contentEt1_slidingLayer_editVip);
            }
        });
        // The fragment itself watches both layer fields; afterTextChanged counts only the field
        // held in editingEt.
        contentEt1_slidingLayer_editVip.addTextChangedListener(this);
        contentEt2_slidingLayer_editVip.addTextChangedListener(this);
        // 金卡从银卡的上限起, 白金卡从金卡的上限起
        sliverCardEndEt_editVip.addTextChangedListener(new LevelWatcher(goldCardStartTv_editVip));
        goldCardEndEt_editVip.addTextChangedListener(new LevelWatcher(platCardStartTv_editVip));

        slideLayer_editVip.setOnInteractListener(new SlidingLayer.OnInteractListener() {
            @Override
            public void onOpen() {

            }

            @Override
            public void onShowPreview() {

            }

            @Override
            public void onClose() {
                // On close, each entry summary shows has_set if its text is non-empty and the
                // input prompt otherwise.
                privilegeLCV_editVip.setContent(getString(TextUtils.isEmpty(contentEt1_slidingLayer_editVip.getText()) ?
                        R.string.input_notice_for_coupon : R.string.has_set));
                noticeForUseLCV_editVip.setContent(getString(TextUtils.isEmpty(contentEt2_slidingLayer_editVip.getText()) ?
                        R.string.input_notice_for_coupon : R.string.has_set));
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
        });
    }

    private void openContentLayer(int titleRes, EditText showEt, EditText hideEt) {
        // editingEt is set before the counter is computed so that later keystrokes update the
        // counter for the visible field. The count shown is 200 minus the current length; for
        // example, 35 characters show 165.
        editingEt = showEt;
        title_slidingLayer_editVip.setTitleText(titleRes);
        showEt.setVisibility(View.VISIBLE);
        hideEt.setVisibility(View.GONE);
        lengthTv_slidingLayer_editVip.setText(String.valueOf(200 - showEt.length()));
        slideLayer_editVip.openLayer(true);
    }

    private void initColorPopup() {
        View colorView = LayoutInflater.from(activity).inflate(R.layout.layout_choose_coupon_color, null);
        // A tap on the popup's own background dismisses it without changing the color icon.
        colorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.dismissPopupWindow(colorPopup);
            }
        });
        GridView colorGrid = (GridView) colorView.findViewById(R.id.gv_couponColor);
        colorAdapter = new CouponColorAdapter(activity);
        colorGrid.setAdapter(colorAdapter);
        colorPopup = ViewUtils.createPopupWindow(activity, colorView);
        colorView.findViewById(R.id.confirmTv_couponColor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmed index picks the icon from AppConstants.channelIcons; submit reads
                // the same adapter index to get the color name.
                vipCardColoLCV_editVip.setRightIvResources(AppConstants.channelIcons[colorAdapter.getSelectedIndex()]);
                ViewUtils.dismissPopupWindow(colorPopup);
            }
        });
    }

    private void initPhotoPopup() {
        View photoView = ViewUtils.inflatePopupView(activity, 2);
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.dismissPopupWindow(photoPopup);
            }
        };
        photoView.findViewById(R.id.bgView_pw).setOnClickListener(dismiss);
        photoView.findViewById(R.id.cancelPhoto_pw).setOnClickListener(dismiss);
        photoView.findViewById(R.id.captureTv_pw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 拍照, 1 相册; 有权限后回到openCamera / openAlbum
                presenter.checkStoragePermission(new com.a.a.b_2(activity), 0);
                ViewUtils.dismissPopupWindow(photoPopup);
            }
        });
        photoView.findViewById(R.id.albumTv_pw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.checkStoragePermission(new com.a.a.b_2(activity), 1);
                ViewUtils.dismissPopupWindow(photoPopup);
            }
        });
        photoPopup = ViewUtils.createPopupWindow(activity, photoView);
    }

    /**
     * 会员卡页面切换进来前调用: id为null时清空表单并取商户logo, 否则加载该会员卡
     */
    public void setCardData(String id) {
        // cardId decides in submitVipCard whether the form creates a card or updates this one.
        cardId = id;
        title_editVip.setTitleText(id == null ? getString(R.string.create_vip_card) : "编辑会员卡");
        merchantNameLCV_editVip.setContent(PrefsManager.getInstance().getName());
        if (id == null) {
            // A reset clears the logo image and logoFile, so submit is blocked until a logo
            // arrives or the user picks one.
            logoLCV_editVip.setRightIvResources(android.R.color.transparent);
            logoFile = null;
            vipCardNameLCV_editVip.setEditContent("");
            setColor(0);
            // Clearing sliverCardEnd and goldCardEnd fires LevelWatcher, which also empties
            // goldCardStartTv and platCardStartTv, so those two need no entry here. Clearing the
            // layer fields re-runs afterTextChanged, which refreshes the counter once editingEt is
            // set.
            for (EditText et : new EditText[]{sendIntegralEt1_editVip, sendIntegralEt2_editVip, perCostEt_editVip,
                    perUseIntegralEt_editVip, deductionMoneyEt_editVip, sliverCardStartEt_editVip, sliverCardEndEt_editVip,
                    goldCardEndEt_editVip, platCardEndEt_editVip, contentEt1_slidingLayer_editVip, contentEt2_slidingLayer_editVip}) {
                et.setText("");
            }
            sendNumLCV_editVip.setEditContent("");
            customerLCV_editVip.setEditContent("");
            privilegeLCV_editVip.setContent(getString(R.string.input_notice_for_coupon));
            noticeForUseLCV_editVip.setContent(getString(R.string.input_notice_for_coupon));
            nameCb_editVip.setChecked(false);
            birthdayCb_editVip.setChecked(false);
            // Only the create path requests the merchant logo; editing takes the card's own logo
            // in showVipCardDetail.
            presenter.loadCouponLogo();
        } else {
            presenter.loadVipCard(id);
        }
    }

    private void setColor(int index) {
        // Keeps the adapter selection and the color icon in step. The index must be valid for both
        // AppConstants.channelIcons and colorNames, since submit reads colorNames with the same
        // index.
        colorAdapter.setSelectedIndex(index);
        vipCardColoLCV_editVip.setRightIvResources(AppConstants.channelIcons[index]);
    }

    @Override
    public void showVipCardDetail(VIPCardDetailBean.DataBean card) {
        // Editing downloads the card's logo through the same path as the merchant logo, replacing
        // logoFile.
        setMerchantLogo(card.getLogoimg());
        vipCardNameLCV_editVip.setEditContent(card.getCardname());
        // 颜色形如"Color020", 大小写不论
        for (int i = 0; i < colorNames.length; i++) {
            // If no name matches, the previously selected color stays. If several matched, the
            // last one would win, since the loop does not stop early.
            if (colorNames[i].equalsIgnoreCase(card.getColor())) {
                setColor(i);
            }
        }
        sendIntegralEt1_editVip.setText(card.getActivate_credits());
        perCostEt_editVip.setText(card.getExpense());
        sendIntegralEt2_editVip.setText(card.getExpense_credits());
        perUseIntegralEt_editVip.setText(card.getCredits_use());
        deductionMoneyEt_editVip.setText(card.getCredits_discount());
        sliverCardStartEt_editVip.setText(card.getLevel1());
        sliverCardEndEt_editVip.setText(card.getLevel2());
        // level3 and level5 are written after level2 and level4 because those writes trigger
        // LevelWatcher and copy the ends into these starts. Writing them afterwards lets the
        // stored values replace the copies.
        goldCardStartTv_editVip.setText(card.getLevel3());
        goldCardEndEt_editVip.setText(card.getLevel4());
        platCardStartTv_editVip.setText(card.getLevel5());
        platCardEndEt_editVip.setText(card.getLevel6());
        contentEt1_slidingLayer_editVip.setText(card.getPrerogative());
        contentEt2_slidingLayer_editVip.setText(card.getDescription());
        // setText does not run the layer's onClose, so the two summaries are set here from the
        // bean.
        privilegeLCV_editVip.setContent(getString(TextUtils.isEmpty(card.getPrerogative()) ? R.string.input_notice_for_coupon : R.string.has_set));
        noticeForUseLCV_editVip.setContent(getString(TextUtils.isEmpty(card.getDescription()) ? R.string.input_notice_for_coupon : R.string.has_set));
        sendNumLCV_editVip.setEditContent(card.getCardnum());
        customerLCV_editVip.setEditContent(card.getService_phone());
        // Only the string "1" checks a box; any other value, including null, leaves it unchecked.
        // Submit writes back "1" or "0".
        nameCb_editVip.setChecked("1".equals(card.getName_activate()));
        birthdayCb_editVip.setChecked("1".equals(card.getBir_activate()));
    }

    /**
     * 商户logo(创建时)或会员卡logo(编辑时)下载到logoFile; 没有时用默认图标
     */
    @Override
    public void showMerchantLogo(String logoUrl) {
        setMerchantLogo(logoUrl);
    }

    private void setMerchantLogo(String url) {
        if (!TextUtils.isEmpty(url)) {
            // The file name is "vip_logo" plus the URL's last path segment with every non-word
            // character removed, plus ".png". For example, ".../img/a-b.jpg" gives the segment
            // "a-b.jpg", then "abjpg", then "vip_logoabjpg.png". A URL without "/" uses the whole
            // string, since lastIndexOf returns -1 and the substring starts at 0.
            logoFile = new File(FileUtil.dir, "vip_logo" + url.substring(url.lastIndexOf("/") + 1).replaceAll("\\W", "") + ".png");
            // Deleting an earlier copy means the length check in downloadReceiver reflects this
            // download and not an old file.
            if (logoFile.exists()) {
                logoFile.delete();
            }
            // Registered once for any pending logo download and removed when the tracked download
            // completes.
            if (!downloadReceiverRegistered) {
                activity.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                downloadReceiverRegistered = true;
            }
            // Storing the returned id lets the receiver ignore other downloads. A later call
            // overwrites it, so only the most recent logo request updates the row.
            logoDownloadId = downloadManager.enqueue(new DownloadManager.Request(Uri.parse(url))
                    .setVisibleInDownloadsUi(false)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
                    .setDestinationUri(Uri.fromFile(logoFile)));
        } else {
            // With no URL, the bundled shop icon is shown and saved to a file, so submit still has
            // a logo to upload.
            logoFile = new File(FileUtil.dir, "ic_shop.png");
            logoLCV_editVip.setRightIvResources(R.mipmap.ic_shop);
            ViewUtils.saveBitmap(activity, logoFile, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_shop), false);
        }
    }

    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Completions for other ids return early and keep the receiver registered.
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != logoDownloadId) {
                return;
            }
            // Unregistering and clearing the flag lets the next setMerchantLogo register again.
            activity.unregisterReceiver(downloadReceiver);
            downloadReceiverRegistered = false;
            // The image switches only when the file exists with content; otherwise the row keeps
            // its previous image.
            if (logoFile != null && logoFile.length() > 0) {
                logoLCV_editVip.setRightUrl("file://" + logoFile.getAbsolutePath());
            }
        }
    };

    @Override
    public void openCamera() {
        ViewUtils.openCamera(this);
    }

    @Override
    public void openAlbum() {
        ViewUtils.openAlbum(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5001 is the camera request, whose image is read from ViewUtils.cameraUri, and 5002 is
        // the album request, whose image is the returned data URI. A cancelled camera shot has its
        // temporary entry at cameraUri removed.
        if (requestCode == 5001 && resultCode == Activity.RESULT_CANCELED) {
            ViewUtils.deleteTemp(activity, ViewUtils.cameraUri);
        } else if ((requestCode == 5001 || requestCode == 5002) && resultCode != Activity.RESULT_CANCELED) {
            Uri imageUri = requestCode == 5001 ? ViewUtils.cameraUri : data.getData();
            // A picked image replaces logoFile, overriding any downloaded or default logo; a
            // cancelled album pick changes nothing.
            logoFile = new File(ViewUtils.getPathFromUri(activity, imageUri));
            logoLCV_editVip.setRightUri(imageUri);
        }
    }

    /**
     * 提交审核: 创建走add_memcard, 编辑走edit_memcard(带id), logo作为logoimg一起上传
     */
    public void submitVipCard() {
        // The checks run in this order, and the first failure shows its message and stops. A logo
        // file that is missing or empty counts as no logo.
        if (logoFile == null || logoFile.length() == 0) {
            showToast(getString(R.string.pls_choose_logo));
        } else if (TextUtils.isEmpty(vipCardNameLCV_editVip.getEditContent())) {
            showToast("请输入会员卡名称");
        } else if (TextUtils.isEmpty(sendNumLCV_editVip.getEditContent())) {
            showToast("请输入发放数量");
        } else {
            progressDialog.show();
            // The order is positional for the presenter: 0 name, 1 color name, 2 to 6 the credit
            // rules, 7 to 12 the six level bounds, 13 privilege, 14 issue count, 15 service phone,
            // 16 usage notice, and 17 and 18 the name and birthday flags.
            String[] fields = {vipCardNameLCV_editVip.getEditContent(),
                    colorNames[colorAdapter.getSelectedIndex()],
                    sendIntegralEt1_editVip.getText().toString(),
                    perCostEt_editVip.getText().toString(),
                    sendIntegralEt2_editVip.getText().toString(),
                    perUseIntegralEt_editVip.getText().toString(),
                    deductionMoneyEt_editVip.getText().toString(),
                    sliverCardStartEt_editVip.getText().toString(),
                    sliverCardEndEt_editVip.getText().toString(),
                    goldCardStartTv_editVip.getText().toString(),
                    goldCardEndEt_editVip.getText().toString(),
                    platCardStartTv_editVip.getText().toString(),
                    platCardEndEt_editVip.getText().toString(),
                    contentEt1_slidingLayer_editVip.getText().toString(),
                    sendNumLCV_editVip.getEditContent(),
                    customerLCV_editVip.getEditContent(),
                    contentEt2_slidingLayer_editVip.getText().toString(),
                    nameCb_editVip.isChecked() ? "1" : "0",
                    birthdayCb_editVip.isChecked() ? "1" : "0"};
            // A null cardId creates a card; otherwise the same fields go to updateMerchant with
            // cardId in front.
            if (cardId == null) {
                presenter.createMerchant(fields[0], fields[1], fields[2], fields[3], fields[4], fields[5], fields[6],
                        fields[7], fields[8], fields[9], fields[10], fields[11], fields[12], fields[13], fields[14],
                        fields[15], fields[16], fields[17], fields[18], logoFile);
            } else {
                presenter.updateMerchant(cardId, fields[0], fields[1], fields[2], fields[3], fields[4], fields[5],
                        fields[6], fields[7], fields[8], fields[9], fields[10], fields[11], fields[12], fields[13],
                        fields[14], fields[15], fields[16], fields[17], fields[18], logoFile);
            }
        }
    }

    @Override
    public void showResult(BaseBean baseBean) {
        // Success dismisses the progress dialog and has the activity switch back to the VIP
        // fragment.
        ViewUtils.dismissDialog(progressDialog);
        ToastUtil.showShort("创建成功, 等待审核");
        ((CardsManageMainActivity) activity).showVipFragment();
    }

    @Override
    public void showDeleteResult(BaseBean baseBean) {
        ViewUtils.dismissDialog(progressDialog);
        ToastUtil.showShort("修改成功, 等待审核");
        ((CardsManageMainActivity) activity).showVipFragment();
    }

    @Override
    public void showToast(String msg) {
        // Used for validation messages and presenter errors alike; dismissing the dialog here ends
        // the upload spinner on failure.
        SnackbarUtil.showLong(title_editVip, msg);
        ViewUtils.dismissDialog(progressDialog);
    }

    @Override
    public boolean onBackPressed() {
        // Back first closes an open layer, and only a second back leaves the form; true is
        // returned in both branches.
        if (slideLayer_editVip.isClosed()) {
            ((CardsManageMainActivity) activity).showVipFragment();
        } else {
            slideLayer_editVip.closeLayer(true);
        }
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // editingEt is null until the layer is first opened, so text set earlier by setCardData or
        // showVipCardDetail leaves the counter alone.
        if (editingEt != null) {
            lengthTv_slidingLayer_editVip.setText(String.valueOf(200 - editingEt.length()));
        }
    }

    /**
     * 把上一等级的上限抄到下一等级的起点
     */
    private static class LevelWatcher implements TextWatcher {
        private final TextView startTv;

        LevelWatcher(TextView startTv) {
            this.startTv = startTv;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Copies the text as typed: for example, 500 entered as the silver end shows 500 as
            // the gold start, and an emptied field empties the start.
            startTv.setText(s);
        }
    }
}
