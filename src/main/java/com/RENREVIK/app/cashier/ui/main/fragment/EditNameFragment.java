/*
 * Edits the name of one employee. The parent calls showEmployee to store the employee and prefill
 * the edit row; submitName sends the typed text and the employee's id to the presenter; refresh
 * sends the parent back to the employee edit screen with the same employee object.
 */
package com.RENREVIK.app.cashier.ui.main.fragment;

import android.text.TextUtils;

import butterknife.BindView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.model.bean.CashierBean;
import com.RENREVIK.app.cashier.presenter.ChangeNamePresenter;
import com.RENREVIK.app.cashier.callback.RefreshContract;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.widget.LineControllerView;

public class EditNameFragment extends BFragment<ChangeNamePresenter> implements RefreshContract.View2 {
    @BindView(R.id.editLcv_editName)
    LineControllerView editLcv_editName;
    /**
     * Set only by showEmployee, which has to run before submitName or refresh.
     */
    private CashierBean.DataBeanX.DataBean employee;

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_edit_name;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showToast(String msg) {
        SnackbarUtil.showLong(editLcv_editName, msg);
    }

    @Override
    public void hideLoading() {

    }

    public void submitName() {
        // Empty text is rejected locally with a short snackbar asking for a name; text made only
        // of spaces passes, because TextUtils.isEmpty checks length only.
        if (!TextUtils.isEmpty(editLcv_editName.getEditContent())) {
            presenter.changeName(employee.getId(), editLcv_editName.getEditContent());
        } else {
            SnackbarUtil.showShort(editLcv_editName, "请输入姓名");
        }
    }

    public void showEmployee(CashierBean.DataBeanX.DataBean employee) {
        this.employee = employee;
        editLcv_editName.setEditContent(employee.getUser_name());
    }

    /**
     * Reopens the edit employee screen with the stored object, whose user_name is not changed
     * anywhere in this class.
     */
    @Override
    public void refresh() {
        ((CashierManageFragment) getParentFragment()).showEditEmployee(employee);
    }
}
