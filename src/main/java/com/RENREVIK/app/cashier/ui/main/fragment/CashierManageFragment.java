/*
 * Manages the staff screens by hosting four child fragments in one container and flipping between
 * them with show and hide rather than replacing them. Each show method records its target in
 * current, hides the fragment held in previous, then moves previous forward. It then tells
 * MainActivity which toolbar title and menu set to use. The list is the starting screen, and the
 * add and edit screens return to it on back. The edit-name screen returns to the edit screen for
 * the stored employee, and back on the list hands control to MainActivity.switchFragment.
 */
package com.RENREVIK.app.cashier.ui.main.fragment;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.model.bean.CashierBean;
import com.RENREVIK.app.cashier.presenter.RefundPresenter;
import com.RENREVIK.app.cashier.callback.FilterView;
import com.RENREVIK.app.cashier.ui.main.activity.MainActivity;
import com.RENREVIK.app.cashier.text.PrefsManager;

/**
 * 功能描述：员工管理
 */
public class CashierManageFragment extends BFragment<RefundPresenter> implements FilterView {

    CashierFragment cashierFragment;
    AddEmployeeFragment addEmployeeFragment;
    EditEmployeeFragment editEmployeeFragment;
    EditNameFragment editNameFragment;
    private MainActivity mainActivity;
    private CashierBean.DataBeanX.DataBean employee;
    /**
     * previous must name the fragment now on screen, since every show method passes it as the one
     * to hide.
     */
    private BFragment current, previous;

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_cashier_manage;
    }

    @Override
    protected void initData() {
        mainActivity = (MainActivity) activity;
        cashierFragment = new CashierFragment();
        addEmployeeFragment = new AddEmployeeFragment();
        editEmployeeFragment = new EditEmployeeFragment();
        editNameFragment = new EditNameFragment();
        // 下标 3 即 cashierFragment，默认显示员工列表
        loadMultipleRootFragment(R.id.fl_content_cashier, 3, addEmployeeFragment, editEmployeeFragment, editNameFragment, cashierFragment);
        // Both start at the list to match the fragment shown by default, so the first show call
        // hides the list.
        current = previous = cashierFragment;
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 页面重新显示时刷新员工列表
     *
     * @param hidden true - 隐藏；false - 显示
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The null check covers a hidden-state change that arrives before initData has created the
        // child fragments.
        if (!hidden && cashierFragment != null) {
            cashierFragment.reload();
        }
    }

    public void showCashierList() {
        current = cashierFragment;
        showHideFragment(cashierFragment, previous);
        previous = current;
        // User type "3" gets a different title index from every other type; the numbers are only
        // passed on to MainActivity.
        if ("3".equals(PrefsManager.getInstance().getUserType())) {
            mainActivity.setToolbarTitle(5);
        } else {
            mainActivity.setToolbarTitle(14);
        }
        mainActivity.updateMenuItems(1);
    }

    public void showAddEmployee() {
        current = addEmployeeFragment;
        showHideFragment(current, previous);
        previous = current;
        if ("3".equals(PrefsManager.getInstance().getUserType())) {
            mainActivity.setToolbarTitle(9);
        } else {
            mainActivity.setToolbarTitle(15);
        }
        mainActivity.updateMenuItems(-1);
    }

    public void showEditEmployee(CashierBean.DataBeanX.DataBean cashier) {
        // The employee is kept so that back from the edit-name screen can reopen this same
        // employee; it stays null until this method first runs.
        employee = cashier;
        editEmployeeFragment.showDeletePopup(cashier);
        editEmployeeFragment.refreshEmployeeList();
        current = editEmployeeFragment;
        showHideFragment(current, previous);
        previous = current;
        if ("3".equals(PrefsManager.getInstance().getUserType())) {
            mainActivity.setToolbarTitle(5);
        } else {
            mainActivity.setToolbarTitle(14);
        }
        mainActivity.updateMenuItems(-1);
    }

    public void showEditName(CashierBean.DataBeanX.DataBean cashier) {
        // employee is not updated here, so back from this screen shows the employee last passed to
        // showEditEmployee, not necessarily this cashier.
        editNameFragment.showEmployee(cashier);
        current = editNameFragment;
        showHideFragment(current, previous);
        previous = current;
        mainActivity.setToolbarTitle(10);
        mainActivity.updateMenuItems(2);
    }

    /**
     * Tags are 0 list, 1 add, 2 edit employee, 3 edit name, which differs from the order passed to
     * loadMultipleRootFragment. Any other tag returns false.
     */
    public boolean isFragmentVisible(int tag) {
        if (tag == 0) {
            return cashierFragment.isVisible();
        }
        if (tag == 1) {
            return addEmployeeFragment.isVisible();
        }
        if (tag == 2) {
            return editEmployeeFragment.isVisible();
        }
        if (tag == 3) {
            return editNameFragment.isVisible();
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // The checks are separate ifs tested in this order. The method returns true whichever
        // screen is visible, for example showCashierList when the add screen is up.
        if (addEmployeeFragment.isVisible()) {
            showCashierList();
        }
        if (editEmployeeFragment.isVisible()) {
            showCashierList();
        }
        if (cashierFragment.isVisible()) {
            mainActivity.switchFragment(this);
        }
        if (editNameFragment.isVisible()) {
            showEditEmployee(employee);
        }
        return true;
    }

    public CashierBean.DataBeanX.DataBean getEmployee() {
        return employee;
    }
}
