/*
 * Self-service merchant application screen. refresh shows either the audit status panel or the
 * form, depending on auditResult. The form has two steps inside one ScrollView, and the next
 * button validates step one before it reveals step two. The region comes from three linked wheel
 * pickers in a popup. For the certificate photos, choosing a type asks the presenter for
 * permission, onCertPermissionGranted hands the type to AccessPayActivity, and setCertResult later
 * stores the type and the files. submit sends every field plus the photos through the presenter,
 * and showSwitch(true) switches the screen to the waiting-for-audit panel.
 */
package com.RENREVIK.app.cashier.ui.merchant.fragment;

import android.app.ProgressDialog;
import android.support.v4.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.callback.SwitchContract;
import com.RENREVIK.app.cashier.model.bean.AddressDetailsEntity;
import com.RENREVIK.app.cashier.model.bean.AddressModel;
import com.RENREVIK.app.cashier.presenter.MerchantCertPresenter;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.ui.merchant.activity.AccessPayActivity;
import com.RENREVIK.app.cashier.widget.LineControllerView;
import com.RENREVIK.app.cashier.widget.TemplateTitle;
import com.RENREVIK.app.cashier.widget.wheelpicker.WheelPicker;

import java.io.File;
import java.util.List;

/**
 * 自助申请: 审核中("2")或未通过("3")时显示审核结果, 否则显示两步表单
 * (第一步商户信息, 第二步结算账户和证件照片), 提交到 Api/Addagent/addMerchants 后上传证件照片.
 */
public class SelfApplyFragment extends BFragment<MerchantCertPresenter> implements SwitchContract.View2 {

    @BindView(R.id.title_selfApply)
    TemplateTitle title_selfApply;
    @BindView(R.id.auditLl_selfApply)
    LinearLayout auditLl_selfApply;
    @BindView(R.id.auditTv_selfApply)
    TextView auditTv_selfApply;
    @BindView(R.id.reapplyBtn_selfApply)
    Button reapplyBtn_selfApply;
    @BindView(R.id.formSv_selfApply)
    ScrollView formSv_selfApply;
    @BindView(R.id.step1Ll_selfApply)
    LinearLayout step1Ll_selfApply;
    @BindView(R.id.step2Ll_selfApply)
    LinearLayout step2Ll_selfApply;
    @BindView(R.id.merchantNameLcv_selfApply)
    LineControllerView merchantNameLcv_selfApply;
    @BindView(R.id.regionLcv_selfApply)
    LineControllerView regionLcv_selfApply;
    @BindView(R.id.addressLcv_selfApply)
    LineControllerView addressLcv_selfApply;
    @BindView(R.id.industryLcv_selfApply)
    LineControllerView industryLcv_selfApply;
    @BindView(R.id.operatorLcv_selfApply)
    LineControllerView operatorLcv_selfApply;
    @BindView(R.id.idNumberLcv_selfApply)
    LineControllerView idNumberLcv_selfApply;
    @BindView(R.id.nextBtn_selfApply)
    Button nextBtn_selfApply;
    @BindView(R.id.accountRg_selfApply)
    RadioGroup accountRg_selfApply;
    @BindView(R.id.accountNameLcv_selfApply)
    LineControllerView accountNameLcv_selfApply;
    @BindView(R.id.bankLcv_selfApply)
    LineControllerView bankLcv_selfApply;
    @BindView(R.id.branchLcv_selfApply)
    LineControllerView branchLcv_selfApply;
    @BindView(R.id.bankNoLcv_selfApply)
    LineControllerView bankNoLcv_selfApply;
    @BindView(R.id.referrerLcv_selfApply)
    LineControllerView referrerLcv_selfApply;
    @BindView(R.id.certRg_selfApply)
    RadioGroup certRg_selfApply;
    @BindView(R.id.certLcv_selfApply)
    LineControllerView certLcv_selfApply;
    @BindView(R.id.submitBtn_selfApply)
    Button submitBtn_selfApply;

    /**
     * 审核结果: "2" 审核中, "3" 未通过; 其他 (含 null, "", "no") 填写表单
     */
    private String auditResult;
    /**
     * The region popup, built in initAddressPicker; its click handlers read this field at click
     * time, so it can be assigned after they are attached.
     */
    private PopupWindow addressPopup;
    private WheelPicker provincePicker, cityPicker, districtPicker;
    private List<AddressDetailsEntity.ProvinceEntity> provinces;
    /**
     * Cities of the province last selected; both picker listeners share this field, so a city
     * index always refers to that province.
     */
    private List<AddressDetailsEntity.ProvinceEntity.CityEntity> cities;
    /**
     * Set only when the popup's done button is pressed; submit sends these values as they are.
     */
    private String province, city, county;
    /**
     * 证件类型: 1 门头照 (一张), 2 内景照 (三张); 上传页返回后才有 certFiles
     */
    private int certType = 1;
    /**
     * Null until setCertResult is called, and submit refuses to send while it is null.
     */
    private ArrayMap<String, File> certFiles;
    /**
     * Created in initData; showToast, hideLoading and showSwitch(true) all dismiss it, so it has
     * to exist before any of them runs.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_self_apply;
    }

    @Override
    protected void initData() {
        // getArguments must not be null, so the fragment has to be created with arguments; a
        // missing audit_result key gives null, which leads to the form.
        auditResult = getArguments().getString("audit_result");
        progressDialog = ViewUtils.createProgressDialog(activity, getString(R.string.submitting));
        title_selfApply.setBackListener(view -> activity.onBackPressed());
        // The cast assumes the host is AccessPayActivity; any other host throws ClassCastException
        // on this click and again when permission is granted.
        reapplyBtn_selfApply.setOnClickListener(view -> ((AccessPayActivity) activity).reapply());
        initAddressPicker();
        regionLcv_selfApply.setItemClickListener(view ->
                ViewUtils.showPopupAtLocation(activity, addressPopup, regionLcv_selfApply, Gravity.BOTTOM));
        nextBtn_selfApply.setOnClickListener(view -> {
            // All six step-one conditions must hold; the region uses isContentSet because it is
            // picked rather than typed.
            if (merchantNameLcv_selfApply.isEditValid() && regionLcv_selfApply.isContentSet()
                    && addressLcv_selfApply.isEditValid() && industryLcv_selfApply.isEditValid()
                    && operatorLcv_selfApply.isEditValid() && idNumberLcv_selfApply.isEditValid()) {
                step1Ll_selfApply.setVisibility(View.GONE);
                step2Ll_selfApply.setVisibility(View.VISIBLE);
                // Step two starts at the top of the shared ScrollView instead of at the offset
                // left over from step one.
                formSv_selfApply.scrollTo(0, 0);
            } else {
                showToast(getString(R.string.input_content));
            }
        });
        // 先取得拍照和存储权限, 再进入所选类型的上传页
        certLcv_selfApply.setItemClickListener(view -> {
            // The door radio button maps to type 1 and any other choice to type 2; the value stays
            // in certType for onCertPermissionGranted.
            certType = certRg_selfApply.getCheckedRadioButtonId() == R.id.rbDoor_selfApply ? 1 : 2;
            presenter.requestStoragePermission(new com.a.a.b_2(activity), certType);
        });
        submitBtn_selfApply.setOnClickListener(view -> submit());
        refresh();
    }

    private void initAddressPicker() {
        View content = ViewUtils.inflatePopupView(activity, 4);
        // Tapping the background or cancel closes the popup without changing the stored region.
        content.findViewById(R.id.bgView_pw).setOnClickListener(view -> ViewUtils.dismissPopupWindow(addressPopup));
        content.findViewById(R.id.cancelTv_pw).setOnClickListener(view -> ViewUtils.dismissPopupWindow(addressPopup));
        ((TextView) content.findViewById(R.id.titleTv_pw)).setText(R.string.choose_city);
        provincePicker = (WheelPicker) content.findViewById(R.id.provincePicker_pw);
        cityPicker = (WheelPicker) content.findViewById(R.id.cityPicker_pw);
        districtPicker = (WheelPicker) content.findViewById(R.id.districtPicker_pw);
        AddressModel model = ViewUtils.loadAddressModel(activity);
        provinces = model.Result.ProvinceItems.Province;
        // The initial lists come from the first province and its first city, so the address model
        // needs at least one province that has at least one city.
        cities = provinces.get(0).City;
        provincePicker.setData(provinces);
        cityPicker.setData(cities);
        districtPicker.setData(cities.get(0).Area);
        provincePicker.setOnItemSelectedListener((parent, itemData, position) -> {
            // Changing the province swaps in its city list and resets both lower wheels to their
            // first item, so a stale city index cannot point into the new list.
            cities = provinces.get(position).City;
            cityPicker.setData(cities);
            cityPicker.setSelectedItemPosition(0);
            districtPicker.setData(cities.get(0).Area);
            districtPicker.setSelectedItemPosition(0);
        });
        cityPicker.setOnItemSelectedListener((parent, itemData, position) -> {
            // Reads the shared cities field, so the districts come from the province last
            // selected.
            districtPicker.setData(cities.get(position).Area);
            districtPicker.setSelectedItemPosition(0);
        });
        content.findViewById(R.id.doneTv_pw).setOnClickListener(view -> {
            // Each wheel's current item is converted with String.valueOf and stored, and the same
            // three strings are shown in the region row joined by spaces.
            province = String.valueOf(provincePicker.getCurrentItem());
            city = String.valueOf(cityPicker.getCurrentItem());
            county = String.valueOf(districtPicker.getCurrentItem());
            regionLcv_selfApply.setContent(province + " " + city + " " + county);
            ViewUtils.dismissPopupWindow(addressPopup);
        });
        addressPopup = ViewUtils.createPopupWindow(activity, content);
    }

    private void submit() {
        // The checks run in order: the step-two text fields first, then the photos; the referrer
        // row is not checked, so it may be sent empty.
        if (!(accountNameLcv_selfApply.isEditValid() && bankLcv_selfApply.isEditValid()
                && branchLcv_selfApply.isEditValid() && bankNoLcv_selfApply.isEditValid())) {
            showToast(getString(R.string.input_content));
        } else if (certFiles == null) {
            showToast(getString(R.string.upload_cert_first));
        } else {
            // The dialog stays up until the presenter calls showToast, hideLoading or
            // showSwitch(true).
            progressDialog.show();
            // The account type is sent as the label text of the checked radio button, not as its
            // id.
            TextView accountType = (TextView) accountRg_selfApply.findViewById(accountRg_selfApply.getCheckedRadioButtonId());
            // Text fields are trimmed, and certType is sent as "1" or "2".
            presenter.submitMerchantInfo(merchantNameLcv_selfApply.getEditContent().trim(), province, city, county,
                    addressLcv_selfApply.getEditContent().trim(), industryLcv_selfApply.getEditContent().trim(),
                    operatorLcv_selfApply.getEditContent().trim(), idNumberLcv_selfApply.getEditContent().trim(),
                    accountType.getText().toString(), accountNameLcv_selfApply.getEditContent().trim(),
                    bankLcv_selfApply.getEditContent().trim(), branchLcv_selfApply.getEditContent().trim(),
                    bankNoLcv_selfApply.getEditContent().trim(), referrerLcv_selfApply.getEditContent().trim(),
                    String.valueOf(certType), certFiles);
        }
    }

    public void setAuditResult(String auditResult) {
        this.auditResult = auditResult;
        refresh();
    }

    /**
     * 上传页完成后由 AccessPayActivity 交回: 状态文字, 证件类型和照片
     */
    public void setCertResult(String stateId, int payType, ArrayMap<String, File> fileParams) {
        // Replaces the type chosen on click with the type the activity reports, and checks the
        // matching radio button so that the radio choice and the files agree.
        certType = payType;
        certFiles = fileParams;
        certRg_selfApply.check(payType == 1 ? R.id.rbDoor_selfApply : R.id.rbInner_selfApply);
        certLcv_selfApply.setContent(stateId);
    }

    /**
     * 第二步显示时返回键先回到第一步
     */
    public boolean hasSubPage() {
        // True only when the form, rather than the audit panel, is visible and step two is
        // showing.
        return formSv_selfApply.getVisibility() == View.VISIBLE && step2Ll_selfApply.getVisibility() == View.VISIBLE;
    }

    public void closeSubPage() {
        step2Ll_selfApply.setVisibility(View.GONE);
        step1Ll_selfApply.setVisibility(View.VISIBLE);
    }

    /**
     * 按审核结果显示审核状态或表单 (第一步)
     */
    @Override
    public void refresh() {
        boolean audited = "2".equals(auditResult) || "3".equals(auditResult);
        auditLl_selfApply.setVisibility(audited ? View.VISIBLE : View.GONE);
        formSv_selfApply.setVisibility(audited ? View.GONE : View.VISIBLE);
        // The audit text is set on every call but is visible only when audited, where "3" is the
        // only other value that reaches it.
        auditTv_selfApply.setText("2".equals(auditResult) ? R.string.audit_waiting : R.string.audit_refused);
        if (!audited)
            closeSubPage();
    }

    /**
     * Passes certType as last set by the certificate row click.
     */
    @Override
    public void onCertPermissionGranted() {
        ((AccessPayActivity) activity).onCertTypeSelected(certType);
    }

    /**
     * 资料和照片都已提交完 (无论成败) 时为 true, 此时显示审核中
     */
    @Override
    public void showSwitch(boolean check) {
        // false leaves the dialog and the screen unchanged; true closes the dialog and shows the
        // waiting panel through setAuditResult("2").
        if (check) {
            ViewUtils.dismissDialog(progressDialog);
            setAuditResult("2");
        }
    }

    @Override
    public void showToast(String msg) {
        // Every message first closes the progress dialog; the snackbar is anchored to the title
        // bar, which is present in both the audit state and the form state.
        ViewUtils.dismissDialog(progressDialog);
        SnackbarUtil.showLong(title_selfApply, msg);
    }

    @Override
    public void hideLoading() {
        ViewUtils.dismissDialog(progressDialog);
    }
}
