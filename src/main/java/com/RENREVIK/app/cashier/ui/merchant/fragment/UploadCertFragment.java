/*
 * Lets the user pick certificate photos for a merchant application and hands them to
 * AccessPayActivity. Each tap on an image slot records that slot in pendingView and opens a photo
 * popup. The popup calls the presenter with 0 or 1, and refresh or onPermissionGrantedForOtherType
 * then opens the camera or the album through ViewUtils. onActivityResult stores the picked file in
 * files under the slot's key from slots and shows it in that slot. setCertType switches which
 * slots are shown and wipes earlier picks, and confirm checks that every key for the type is
 * present before submitting.
 */
package com.RENREVIK.app.cashier.ui.merchant.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.callback.SyncContract;
import com.RENREVIK.app.cashier.presenter.UploadPhotoPresenter;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.ui.merchant.activity.AccessPayActivity;
import com.RENREVIK.app.cashier.widget.TemplateTitle;
import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 上传证件照片: 类型 1 为门头照一张, 类型 2 为内景照三张; 另需营业执照和身份证正反面.
 * 照片以 MerchantCertPresenter.uploadCertificates 读取的键名保存, 完成后交回自助申请页.
 */
public class UploadCertFragment extends BFragment<UploadPhotoPresenter> implements SyncContract.View2 {

    @BindView(R.id.title_uploadCert)
    TemplateTitle title_uploadCert;
    @BindView(R.id.doorLl_uploadCert)
    LinearLayout doorLl_uploadCert;
    @BindView(R.id.innerLl_uploadCert)
    LinearLayout innerLl_uploadCert;
    @BindView(R.id.doorIv_uploadCert)
    ImageView doorIv_uploadCert;
    @BindView(R.id.inner1Iv_uploadCert)
    ImageView inner1Iv_uploadCert;
    @BindView(R.id.inner2Iv_uploadCert)
    ImageView inner2Iv_uploadCert;
    @BindView(R.id.inner3Iv_uploadCert)
    ImageView inner3Iv_uploadCert;
    @BindView(R.id.licenseIv_uploadCert)
    ImageView licenseIv_uploadCert;
    @BindView(R.id.idCard1Iv_uploadCert)
    ImageView idCard1Iv_uploadCert;
    @BindView(R.id.idCard2Iv_uploadCert)
    ImageView idCard2Iv_uploadCert;
    @BindView(R.id.confirmBtn_uploadCert)
    Button confirmBtn_uploadCert;

    /**
     * Starts at 1, so initData shows the door-photo group until setCertType chooses another type.
     */
    private int certType = 1;
    private ArrayMap<String, File> files = new ArrayMap<>();
    /**
     * Maps each slot view to the key its file is saved under; it is filled once in initData and
     * read by the click and result handling.
     */
    private ArrayMap<ImageView, String> slots = new ArrayMap<>();
    /**
     * 正在选照片的位置
     */
    private ImageView pendingView;
    private PopupWindow photoPopup;

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_upload_cert;
    }

    @Override
    protected void initData() {
        title_uploadCert.setBackListener(view -> activity.onBackPressed());
        slots.put(doorIv_uploadCert, "mt_cert");
        slots.put(inner1Iv_uploadCert, "inner_1_cert");
        slots.put(inner2Iv_uploadCert, "inner_2_cert");
        slots.put(inner3Iv_uploadCert, "inner_3_cert");
        slots.put(licenseIv_uploadCert, "bus_license_cert");
        slots.put(idCard1Iv_uploadCert, "id_card_1_cert");
        slots.put(idCard2Iv_uploadCert, "id_card_2_cert");
        // Each listener captures its own slot and reads photoPopup only when tapped, so the popup
        // exists by then because initPhotoPopup runs right after this loop.
        for (final ImageView slot : slots.keySet()) {
            slot.setOnClickListener(view -> {
                pendingView = slot;
                ViewUtils.showPopupAtLocation(activity, photoPopup, confirmBtn_uploadCert, Gravity.BOTTOM);
            });
        }
        initPhotoPopup();
        confirmBtn_uploadCert.setOnClickListener(view -> confirm());
        // Runs last, after slots is filled, so visibility and the placeholder images match
        // certType.
        setCertType(certType);
    }

    private void initPhotoPopup() {
        View photoView = ViewUtils.inflatePopupView(activity, 2);
        View.OnClickListener dismiss = view -> ViewUtils.dismissPopupWindow(photoPopup);
        photoView.findViewById(R.id.bgView_pw).setOnClickListener(dismiss);
        photoView.findViewById(R.id.cancelPhoto_pw).setOnClickListener(dismiss);
        // 0 拍照, 1 相册; 有权限后回到 refresh / onPermissionGrantedForOtherType
        photoView.findViewById(R.id.captureTv_pw).setOnClickListener(view -> {
            ViewUtils.dismissPopupWindow(photoPopup);
            presenter.uploadPhoto(new com.a.a.b_2(activity), 0);
        });
        photoView.findViewById(R.id.albumTv_pw).setOnClickListener(view -> {
            ViewUtils.dismissPopupWindow(photoPopup);
            presenter.uploadPhoto(new com.a.a.b_2(activity), 1);
        });
        // The handlers above read photoPopup only when clicked, so assigning it last still gives
        // them the created window.
        photoPopup = ViewUtils.createPopupWindow(activity, photoView);
    }

    /**
     * 自助申请页选定类型后调用: 显示该类型的照片位置, 清空已选照片
     */
    public void setCertType(int type) {
        certType = type;
        doorLl_uploadCert.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        innerLl_uploadCert.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        // Photos picked for the previous type are dropped, so a type switch requires a fresh full
        // set.
        files.clear();
        for (ImageView slot : slots.keySet())
            slot.setImageResource(R.drawable.bg_photo_slot);
    }

    private void confirm() {
        // Type 1 needs four photos and any other type needs six. For example, type 2 with the
        // three inner shots and the license but no ID card sides stops at the id_card_1_cert check
        // and shows the toast.
        String[] keys = certType == 1
                ? new String[]{"mt_cert", "bus_license_cert", "id_card_1_cert", "id_card_2_cert"}
                : new String[]{"inner_1_cert", "inner_2_cert", "inner_3_cert", "bus_license_cert", "id_card_1_cert", "id_card_2_cert"};
        for (String key : keys) {
            if (!files.containsKey(key)) {
                showToast(getString(R.string.upload_all_cert));
                return;
            }
        }
        ((AccessPayActivity) activity).submitSelfApply(getString(R.string.cert_uploaded), certType, new ArrayMap<>(files));
        // files was copied into a new ArrayMap for the submit call, so a later setCertType that
        // clears files leaves the submitted map intact; the fragment then closes through back
        // navigation.
        activity.onBackPressed();
    }

    /**
     * 拍照 (权限已有)
     */
    @Override
    public void refresh() {
        ViewUtils.openCamera(this);
    }

    /**
     * 从相册选 (权限已有)
     */
    @Override
    public void onPermissionGrantedForOtherType() {
        ViewUtils.openAlbum(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled 5001 result only removes the temp file at ViewUtils.cameraUri, and a
        // cancelled 5002 result matches neither branch and changes nothing.
        if (requestCode == 5001 && resultCode == Activity.RESULT_CANCELED) {
            ViewUtils.deleteTemp(activity, ViewUtils.cameraUri);
        } else if ((requestCode == 5001 || requestCode == 5002) && resultCode != Activity.RESULT_CANCELED) {
            // For 5001 the image is read from ViewUtils.cameraUri, and for 5002 it comes from the
            // returned intent's data.
            Uri imageUri = requestCode == 5001 ? ViewUtils.cameraUri : data.getData();
            // Picking again for the same slot replaces its earlier file, because the map key is
            // the slot's key.
            files.put(slots.get(pendingView), new File(ViewUtils.getPathFromUri(activity, imageUri)));
            Glide.with(this).load(imageUri).into(pendingView);
        }
    }

    @Override
    public void showToast(String msg) {
        SnackbarUtil.showLong(confirmBtn_uploadCert, msg);
    }

    @Override
    public void hideLoading() {
    }
}
