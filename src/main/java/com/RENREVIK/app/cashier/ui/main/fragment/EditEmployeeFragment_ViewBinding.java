/*
 * Connects EditEmployeeFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it, stores it in the fragment's fields, and wires the delete and check buttons
 * to deleteEmployee and checkTurnover. unbind undoes this once, clearing the fragment's fields and
 * removing the two click listeners; a second call throws.
 */
package com.RENREVIK.app.cashier.ui.main.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.LineControllerView;

public class EditEmployeeFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind and then used as the guard against a second unbind.
     */
    private EditEmployeeFragment target;

    /**
     * The two button views are kept here so unbind can remove their listeners after the fragment's
     * fields have been nulled.
     */
    private View deleteClickView;
    private View checkClickView;

    public EditEmployeeFragment_ViewBinding(final EditEmployeeFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing from the layout or the
        // view has another type; the quoted text is used only in that error message.
        target.NOLcv_editEmployee = Utils.findRequiredViewAsType(source, R.id.NOLcv_editEmployee, "field 'NOLcv_editEmployee'", LineControllerView.class);
        target.nameLcv_editEmployee = Utils.findRequiredViewAsType(source, R.id.nameLcv_editEmployee, "field 'nameLcv_editEmployee'", LineControllerView.class);
        target.phoneLcv_editEmployee = Utils.findRequiredViewAsType(source, R.id.phoneLcv_editEmployee, "field 'phoneLcv_editEmployee'", LineControllerView.class);
        target.turnoverLcv_editEmployee = Utils.findRequiredViewAsType(source, R.id.turnoverLcv_editEmployee, "field 'turnoverLcv_editEmployee'", LineControllerView.class);
        target.reportLcv_editEmployee = Utils.findRequiredViewAsType(source, R.id.reportLcv_editEmployee, "field 'reportLcv_editEmployee'", LineControllerView.class);
        target.membersManageLcv_editEmployee = Utils.findRequiredViewAsType(source, R.id.membersManageLcv_editEmployee, "field 'membersManageLcv_editEmployee'", LineControllerView.class);
        target.goodsManageLcv_editEmployee = Utils.findRequiredViewAsType(source, R.id.goodsManageLcv_editEmployee, "field 'goodsManageLcv_editEmployee'", LineControllerView.class);
        target.cardsManageLcv_editEmployee = Utils.findRequiredViewAsType(source, R.id.cardsManageLcv_editEmployee, "field 'cardsManageLcv_editEmployee'", LineControllerView.class);

        // The button is found once as a plain View and then cast, and the description names both
        // the field and the method it drives, for use in error messages.
        View deleteBtnView = Utils.findRequiredView(source, R.id.deleteBtn_editEmployee, "field 'deleteBtn_editEmployee' and method 'deleteEmployee'");
        target.deleteBtn_editEmployee = Utils.castView(deleteBtnView, R.id.deleteBtn_editEmployee, "field 'deleteBtn_editEmployee'", Button.class);
        deleteClickView = deleteBtnView;
        // ButterKnife's DebouncingOnClickListener drops further clicks until the first has been
        // handled, so a quick double tap calls deleteEmployee once.
        deleteBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.deleteEmployee();
            }
        });

        View checkBtnView = Utils.findRequiredView(source, R.id.checkBtn_editEmployee, "field 'checkBtn_editEmployee' and method 'checkTurnover'");
        target.checkBtn_editEmployee = Utils.castView(checkBtnView, R.id.checkBtn_editEmployee, "field 'checkBtn_editEmployee'", Button.class);
        checkClickView = checkBtnView;
        // Same debouncing for the check button, so a double tap calls checkTurnover once.
        checkBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkTurnover();
            }
        });
    }

    @Override
    public void unbind() {
        EditEmployeeFragment target = this.target;
        // Calling unbind a second time fails here, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.NOLcv_editEmployee = null;
        target.nameLcv_editEmployee = null;
        target.phoneLcv_editEmployee = null;
        target.turnoverLcv_editEmployee = null;
        target.reportLcv_editEmployee = null;
        target.membersManageLcv_editEmployee = null;
        target.goodsManageLcv_editEmployee = null;
        target.cardsManageLcv_editEmployee = null;
        target.deleteBtn_editEmployee = null;
        target.checkBtn_editEmployee = null;

        // Listeners are removed through the kept views, because the matching fields on the
        // fragment are already null at this point.
        deleteClickView.setOnClickListener(null);
        deleteClickView = null;
        checkClickView.setOnClickListener(null);
        checkClickView = null;
    }
}
