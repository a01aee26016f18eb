/*
 * A form for adding a person whose shape depends on the stored user type. For type "2" it is a
 * name-and-phone form sent to presenter.addStaff. For every other type it is the cashier form,
 * whose permission switches go to presenter.addCashier. The progress bar is shown when a request
 * goes out and hidden by each ConfirmContract.View2 callback. On success, refresh tells the parent
 * CashierManageFragment to show its list again.
 */
package com.RENREVIK.app.cashier.ui.main.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.presenter.CashierPresenter;
import com.RENREVIK.app.cashier.callback.ConfirmContract;
import com.RENREVIK.app.cashier.text.PrefsManager;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ToastUtil;
import com.RENREVIK.app.cashier.widget.LineControllerView;

public class AddEmployeeFragment extends BFragment<CashierPresenter> implements ConfirmContract.View2{

    @BindView(R.id.nameLcv_addEmployee) LineControllerView nameLcv_addEmployee;
    @BindView(R.id.phoneLcv_addEmployee) LineControllerView phoneLcv_addEmployee;
    @BindView(R.id.turnoverLcv_addEmployee) LineControllerView turnoverLcv_addEmployee;
    @BindView(R.id.reportLcv_addEmployee) LineControllerView reportLcv_addEmployee;
    @BindView(R.id.membersManageLcv_addEmployee) LineControllerView membersManageLcv_addEmployee;
    @BindView(R.id.goodsManageLcv_addEmployee) LineControllerView goodsManageLcv_addEmployee;
    @BindView(R.id.cardsManageLcv_addEmployee) LineControllerView cardsManageLcv_addEmployee;

    @BindView(R.id.pwdTv_addEmployee) TextView pwdTv_addEmployee;
    @BindView(R.id.infoTv_addEmployee) TextView infoTv_addEmployee;
    @BindView(R.id.progressBar)  ProgressBar progressBar;

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_add_employee;
    }

    @Override
    protected void initData() {

        // Only user type "2" hides the info text; the turnover, report and password views are set
        // visible or gone explicitly in both branches.
        if ("2".equals(PrefsManager.getInstance().getUserType())) {
            nameLcv_addEmployee.setHint("员工姓名");
            phoneLcv_addEmployee.setHint("员工手机号");
            infoTv_addEmployee.setVisibility(View.GONE);
            turnoverLcv_addEmployee.setVisibility(View.GONE);
            reportLcv_addEmployee.setVisibility(View.GONE);
            pwdTv_addEmployee.setVisibility(View.GONE);
        } else {
            nameLcv_addEmployee.setHint("收银员姓名");
            phoneLcv_addEmployee.setHint("收银员手机号");
            // The password hint is built with the fragment's spanBuilder from the _123456 string,
            // with a gray foreground colour applied.
            pwdTv_addEmployee.setText(spanBuilder.setText(R.string._123456)
                    .foregroundColor(R.color.color_txt_gray,11).build());
            turnoverLcv_addEmployee.setVisibility(View.VISIBLE);
            reportLcv_addEmployee.setVisibility(View.VISIBLE);
            pwdTv_addEmployee.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.addBtn_addEmployee)
    public void addNewEmployee(){

        // Name is checked before phone, so only the first empty field gets a snackbar, anchored on
        // that field; nothing is sent until both are filled.
        if (TextUtils.isEmpty(nameLcv_addEmployee.getEditContent())) {
            SnackbarUtil.showLong(nameLcv_addEmployee, "请输入姓名");
        } else if (TextUtils.isEmpty(phoneLcv_addEmployee.getEditContent())) {
            SnackbarUtil.showLong(phoneLcv_addEmployee, "请输入手机号");
        } else {
            progressBar.setVisibility(View.VISIBLE);
            // For type "2" only name and phone are sent, and every switch state is ignored.
            if ("2".equals(PrefsManager.getInstance().getUserType())) {
                presenter.addStaff(nameLcv_addEmployee.getEditContent(), phoneLcv_addEmployee.getEditContent());
            } else {
                // Each switch becomes "1" when on and "0" when off. The argument order is
                // turnover, report, goods, members, cards, which differs from the field order, so
                // keep it matched to addCashier's parameters.
                presenter.addCashier(nameLcv_addEmployee.getEditContent(),
                        phoneLcv_addEmployee.getEditContent(),
                        turnoverLcv_addEmployee.getSwitchState() ? "1":"0",
                        reportLcv_addEmployee.getSwitchState() ? "1":"0",
                        goodsManageLcv_addEmployee.getSwitchState() ? "1":"0",
                        membersManageLcv_addEmployee.getSwitchState() ? "1":"0",
                        cardsManageLcv_addEmployee.getSwitchState() ? "1":"0"
                );
            }
        }
    }

    @Override
    public void showToast(String msg) {
        // showToast, hideLoading and refresh each hide the progress bar that addNewEmployee
        // showed.
        progressBar.setVisibility(View.GONE);
        SnackbarUtil.showLong(nameLcv_addEmployee, msg);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void refresh() {
        // The parent fragment must be a CashierManageFragment for the cast below; its list is
        // shown again after the success toast.
        progressBar.setVisibility(View.GONE);
        ToastUtil.showLong(R.string.add_success);
        ((CashierManageFragment) getParentFragment()).showCashierList();
    }
}
