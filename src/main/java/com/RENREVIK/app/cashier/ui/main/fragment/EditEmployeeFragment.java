/*
 * Shows one employee's number, name and phone and, when the stored user type is "3", five
 * permission switches, and lets the user delete the employee, open their deals or edit their name.
 * The parent CashierManageFragment hands over the employee through showDeletePopup, which also
 * builds the delete confirmation popup. refreshEmployeeList asks the presenter for details, and
 * these come back through showCashierDetail, which fills the rows and the popup text. Any switch
 * change sends all five switch states to the presenter at once, and refresh closes the popup and
 * returns the parent to its list.
 */
package com.RENREVIK.app.cashier.ui.main.fragment;

import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.model.bean.CashierBean;
import com.RENREVIK.app.cashier.model.bean.CashierDetailBean;
import com.RENREVIK.app.cashier.presenter.DealPresenterImpl;
import com.RENREVIK.app.cashier.callback.CashierDetailContract;
import com.RENREVIK.app.cashier.text.PrefsManager;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.widget.LineControllerView;

public class EditEmployeeFragment extends BFragment<DealPresenterImpl> implements CompoundButton.OnCheckedChangeListener,
        CashierDetailContract.View2 {

    @BindView(R.id.NOLcv_editEmployee)
    LineControllerView NOLcv_editEmployee;
    @BindView(R.id.nameLcv_editEmployee)
    LineControllerView nameLcv_editEmployee;
    @BindView(R.id.phoneLcv_editEmployee)
    LineControllerView phoneLcv_editEmployee;
    @BindView(R.id.turnoverLcv_editEmployee)
    LineControllerView turnoverLcv_editEmployee;
    @BindView(R.id.reportLcv_editEmployee)
    LineControllerView reportLcv_editEmployee;
    @BindView(R.id.membersManageLcv_editEmployee)
    LineControllerView membersManageLcv_editEmployee;
    @BindView(R.id.goodsManageLcv_editEmployee)
    LineControllerView goodsManageLcv_editEmployee;
    @BindView(R.id.cardsManageLcv_editEmployee)
    LineControllerView cardsManageLcv_editEmployee;
    @BindView(R.id.deleteBtn_editEmployee)
    Button deleteBtn_editEmployee;
    @BindView(R.id.checkBtn_editEmployee)
    Button checkBtn_editEmployee;
    /**
     * Delete confirmation built by showDeletePopup; deleteEmployee and refresh only show or
     * dismiss the instance that showDeletePopup last built.
     */
    private PopupWindow popupWindow;
    /**
     * Message view inside the popup, assigned only in showCashierDetail's precondition step
     * showDeletePopup; showCashierDetail writes the delete prompt into it.
     */
    private TextView infoText;
    /**
     * Employee currently on screen, set by showDeletePopup; every presenter call in this class
     * takes its id from here, so a null value here ends in a NullPointerException.
     */
    private CashierBean.DataBeanX.DataBean employee;
    /**
     * Parent fragment, read once in initData and used by refresh to switch back to the cashier
     * list.
     */
    private CashierManageFragment parentCallback;

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_edit_employee;
    }

    @Override
    protected void initData() {
        // The cast requires the fragment to be hosted inside CashierManageFragment; any other
        // parent throws ClassCastException here.
        parentCallback = (CashierManageFragment) getParentFragment();

        // Tapping the name row asks the parent to open the name editor for the employee held at
        // tap time.
        nameLcv_editEmployee.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CashierManageFragment) getParentFragment()).showEditName(employee);
            }
        });

        // User type "3" shows the five permission rows and uses cashier wording on both buttons;
        // every other type hides the rows with GONE, so they take no space, and uses employee
        // wording.
        if ("3".equals(PrefsManager.getInstance().getUserType())) {
            turnoverLcv_editEmployee.setVisibility(View.VISIBLE);
            reportLcv_editEmployee.setVisibility(View.VISIBLE);
            membersManageLcv_editEmployee.setVisibility(View.VISIBLE);
            goodsManageLcv_editEmployee.setVisibility(View.VISIBLE);
            cardsManageLcv_editEmployee.setVisibility(View.VISIBLE);

            deleteBtn_editEmployee.setText(R.string.delete_cashier);
            checkBtn_editEmployee.setText(R.string.check_cashier_turnover);
        } else {
            turnoverLcv_editEmployee.setVisibility(View.GONE);
            reportLcv_editEmployee.setVisibility(View.GONE);
            membersManageLcv_editEmployee.setVisibility(View.GONE);
            goodsManageLcv_editEmployee.setVisibility(View.GONE);
            cardsManageLcv_editEmployee.setVisibility(View.GONE);

            deleteBtn_editEmployee.setText(R.string.delete_employee);
            checkBtn_editEmployee.setText(R.string.check_employee_turnover);
        }
    }

    @OnClick(R.id.deleteBtn_editEmployee)
    public void deleteEmployee() {
        // Only shows the confirmation, centred with the name row as anchor; removal happens only
        // when the popup's confirm button is tapped.
        ViewUtils.showPopupAtLocation(activity, popupWindow, nameLcv_editEmployee, Gravity.CENTER);
    }

    @OnClick(R.id.checkBtn_editEmployee)
    public void checkTurnover() {
        // Uses the id of the employee last passed to showDeletePopup.
        presenter.openDeal(activity, employee.getId());
    }

    @Override
    public void showToast(String msg) {
        SnackbarUtil.showLong(NOLcv_editEmployee, msg);
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Stores the employee and rebuilds the confirmation popup for them; it has to run before
     * deleteEmployee, showCashierDetail and any handler that reads employee.
     */
    public void showDeletePopup(CashierBean.DataBeanX.DataBean employee) {
        this.employee = employee;

        // The popup view is inflated with argument 5, and the three ids looked up below are read
        // from that view.
        View view = ViewUtils.inflatePopupView(activity, 5);
        infoText = (TextView) view.findViewById(R.id.infoTv_pw);
        TextView okBtn = (TextView) view.findViewById(R.id.btn1Tv_pw);
        TextView cancelBtn = (TextView) view.findViewById(R.id.btn2Tv_pw);

        okBtn.setText(R.string.confirm);
        cancelBtn.setText(R.string.cancel);
        okBtn.setTextColor(ContextCompat.getColor(context, R.color.blue));
        cancelBtn.setTextColor(ContextCompat.getColor(context, R.color.color_txt_gray));
        // Confirm reads the field, not the parameter, so it removes whichever employee is current
        // at tap time; it does not close the popup, which stays open until refresh dismisses it.
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.removeCashier(EditEmployeeFragment.this.employee.getId());
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.dismissPopupWindow(popupWindow);
            }
        });

        // The window is created last, after both button listeners are in place.
        popupWindow = ViewUtils.createPopupWindow(activity, view);
    }

    @Override
    public void showCashierDetail(CashierDetailBean.DataBean data) {
        // Fills the delete prompt with the id and the user name, in that order.
        infoText.setText(getString(R.string.delete_employee_s, data.getId(), data.getUser_name()));
        NOLcv_editEmployee.setContent(data.getId());
        nameLcv_editEmployee.setContent(data.getUser_name());
        phoneLcv_editEmployee.setContent(data.getUser_phone());

        // A switch is on only when its field equals "1" exactly; any other value, null included,
        // leaves it off. Listeners are attached only after all five switches hold the loaded
        // values.
        if ("3".equals(PrefsManager.getInstance().getUserType())) {
            turnoverLcv_editEmployee.setSwitch("1".equals(data.getAuth_bile()));
            reportLcv_editEmployee.setSwitch("1".equals(data.getAuth_report()));
            membersManageLcv_editEmployee.setSwitch("1".equals(data.getAuth_member()));
            goodsManageLcv_editEmployee.setSwitch("1".equals(data.getAuth_goods()));
            cardsManageLcv_editEmployee.setSwitch("1".equals(data.getAuth_coupon()));

            turnoverLcv_editEmployee.setCheckListener(this);
            reportLcv_editEmployee.setCheckListener(this);
            membersManageLcv_editEmployee.setCheckListener(this);
            goodsManageLcv_editEmployee.setCheckListener(this);
            cardsManageLcv_editEmployee.setCheckListener(this);
        }
    }

    /**
     * While hidden, the five check listeners are removed; showCashierDetail attaches them again
     * after it has set the switches.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hidden) {
            turnoverLcv_editEmployee.setCheckListener(null);
            reportLcv_editEmployee.setCheckListener(null);
            membersManageLcv_editEmployee.setCheckListener(null);
            goodsManageLcv_editEmployee.setCheckListener(null);
            cardsManageLcv_editEmployee.setCheckListener(null);
        }
    }

    /**
     * Dismisses the confirmation popup and tells the parent to show the cashier list.
     */
    @Override
    public void refresh() {
        ViewUtils.dismissPopupWindow(popupWindow);
        parentCallback.showCashierList();
    }

    /**
     * Reloads the details of the current employee; the result arrives in showCashierDetail.
     */
    public void refreshEmployeeList() {
        presenter.loadCashierDetail(employee.getId());
    }

    /**
     * Ignores which switch changed and sends all five states. Argument order is turnover, report,
     * goods, members, cards, so with only turnover and cards on the values are
     * "1","0","0","0","1".
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        presenter.setPermissions(employee.getId(),
                turnoverLcv_editEmployee.getSwitchState() ? "1" : "0",
                reportLcv_editEmployee.getSwitchState() ? "1" : "0",
                goodsManageLcv_editEmployee.getSwitchState() ? "1" : "0",
                membersManageLcv_editEmployee.getSwitchState() ? "1" : "0",
                cardsManageLcv_editEmployee.getSwitchState() ? "1" : "0");
    }
}
