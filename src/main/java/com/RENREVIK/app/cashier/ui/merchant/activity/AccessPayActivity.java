/*
 * Runs the merchant onboarding screen as four fragments sharing one container, and switches
 * between them as the user moves through the flow. initData creates the fragments, reads the
 * audit_result extra and uses it to choose which fragment takes the first slot. The fragments call
 * back into showPage, reapply, backToAccess, submitSelfApply and onCertTypeSelected to change
 * pages or pass data along. handleBackPressed decides where back leads from whichever fragment is
 * visible and from the current auditResult.
 */
package com.RENREVIK.app.cashier.ui.merchant.activity;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BActivity;
import com.RENREVIK.app.cashier.presenter.PlaceholderPresenter2;
import com.RENREVIK.app.cashier.callback.ToastView;
import com.RENREVIK.app.cashier.ui.merchant.fragment.AccessFragment;
import com.RENREVIK.app.cashier.ui.merchant.fragment.CustomerFragment;
import com.RENREVIK.app.cashier.ui.merchant.fragment.SelfApplyFragment;
import com.RENREVIK.app.cashier.ui.merchant.fragment.UploadCertFragment;

import java.io.File;

public class AccessPayActivity extends BActivity<PlaceholderPresenter2> implements ToastView {

    /**
     * The four fragment fields stay null until initData creates them, so handleBackPressed and the
     * public page methods must not run before initData.
     */
    AccessFragment accessFragment;

    SelfApplyFragment selfApplyFragment;

    CustomerFragment customerFragment;

    UploadCertFragment uploadCertFragment;

    //审核结果
    private String auditResult;


    @Override
    protected void initViews() {
        // This injection sets presenter through AccessPayActivityMembersInjector, and initData
        // calls presenter.loadData, so injection has to happen first.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_access_pay;
    }

    @Override
    protected void initData() {
        presenter.loadData();

        accessFragment = new AccessFragment();
        selfApplyFragment = new SelfApplyFragment();
        customerFragment = new CustomerFragment();
        uploadCertFragment = new UploadCertFragment();

        // auditResult is null when the intent carries no audit_result extra.
        auditResult = intent.getStringExtra("audit_result");

        Bundle bundle = new Bundle();
        bundle.putString("audit_result", auditResult);
        // Only selfApplyFragment receives the audit result as an argument; later changes reach it
        // through setAuditResult in reapply.
        selfApplyFragment.setArguments(bundle);

        // An empty string puts selfApplyFragment in the first slot and accessFragment in the last.
        // Any other value swaps those two, including null from a missing extra, because
        // "".equals(null) is false; the middle two fragments and the 3 stay the same.
        if ("".equals(auditResult))
            loadMultipleRootFragment(R.id.fl_access_content, 3, selfApplyFragment, customerFragment, uploadCertFragment, accessFragment);
        else
            loadMultipleRootFragment(R.id.fl_access_content, 3, accessFragment, customerFragment, uploadCertFragment, selfApplyFragment);
    }

    @Override
    public void showToast(String text) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void handleBackPressed() {
        // Back is resolved in a fixed order. An open sub page inside selfApplyFragment is closed
        // first. Otherwise an auditResult of "2" leaves through the default back handling, and any
        // other value returns with showPage(0).
        if (selfApplyFragment.isVisible()) {
            if (selfApplyFragment.hasSubPage()) {
                selfApplyFragment.closeSubPage();
            } else
                if ("2".equals(auditResult))
                    super.handleBackPressed();
                else showPage(0);
        } else if (customerFragment.isVisible())
            showPage(1);
        else if (uploadCertFragment.isVisible()) {
            // Back from upload cert returns straight to selfApplyFragment, which reverses
            // onCertTypeSelected.
            showHideFragment(selfApplyFragment, uploadCertFragment);
        } else
            super.handleBackPressed();
    }

    /**
     * The index picks the fragment paired with accessFragment: 0 is self apply, 1 is customer, and
     * any other value, such as 2 or -1, is upload cert.
     */
    public void showPage(int index) {
        showHideFragment(accessFragment, 0 == index ? selfApplyFragment : 1 == index ? customerFragment : uploadCertFragment);
    }

    public void reapply() {
        // After this reset a back press on selfApplyFragment no longer takes the "2" exit and goes
        // to showPage(0) instead.
        auditResult = "";
        selfApplyFragment.setAuditResult(auditResult);
        // The page is switched only when access or upload cert is visible; otherwise the audit
        // result is still reset but the page stays as it is.
        if (accessFragment.isVisible())
            showHideFragment(selfApplyFragment, accessFragment);
        else if (uploadCertFragment.isVisible())
            showHideFragment(selfApplyFragment, uploadCertFragment);
    }

    public void submitSelfApply(String stateId, int payType, ArrayMap<String, File> fileParams) {
        // The data is only forwarded to selfApplyFragment; the visible page does not change.
        selfApplyFragment.setCertResult(stateId, payType, fileParams);
    }

    public void backToAccess() {
        // customerFragment takes the first argument and accessFragment the second, which is the
        // same order reapply uses when it moves from access to self apply.
        showHideFragment(customerFragment, accessFragment);
    }

    public void onCertTypeSelected(int selectedType) {
        // The cert type is set before the switch, so uploadCertFragment already has it when it
        // appears.
        uploadCertFragment.setCertType(selectedType);
        showHideFragment(uploadCertFragment, selfApplyFragment);
    }


}
