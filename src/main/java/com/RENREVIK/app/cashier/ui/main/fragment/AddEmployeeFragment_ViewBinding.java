/*
 * Wires AddEmployeeFragment to its layout: ten view fields are looked up by id in source, and the
 * add button's clicks are routed to addNewEmployee. The button view is kept in a field so unbind
 * can detach its listener. unbind nulls every field so the fragment no longer holds views after
 * its layout is gone. A binding is single-use, and a second unbind throws IllegalStateException.
 */
package com.RENREVIK.app.cashier.ui.main.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.LineControllerView;

public class AddEmployeeFragment_ViewBinding implements Unbinder {
    private AddEmployeeFragment target;
    /**
     * Held only so unbind can remove the click listener it set.
     */
    private View addButton;

    public AddEmployeeFragment_ViewBinding(
            final AddEmployeeFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is of another class,
        // naming the field in the message; the button lookup below names the method it serves
        // instead.
        target.nameLcv_addEmployee = Utils.findRequiredViewAsType(source, R.id.nameLcv_addEmployee, "field 'nameLcv_addEmployee'", LineControllerView.class);
        target.phoneLcv_addEmployee = Utils.findRequiredViewAsType(source, R.id.phoneLcv_addEmployee, "field 'phoneLcv_addEmployee'", LineControllerView.class);
        target.turnoverLcv_addEmployee = Utils.findRequiredViewAsType(source, R.id.turnoverLcv_addEmployee, "field 'turnoverLcv_addEmployee'", LineControllerView.class);
        target.reportLcv_addEmployee = Utils.findRequiredViewAsType(source, R.id.reportLcv_addEmployee, "field 'reportLcv_addEmployee'", LineControllerView.class);
        target.membersManageLcv_addEmployee = Utils.findRequiredViewAsType(source, R.id.membersManageLcv_addEmployee, "field 'membersManageLcv_addEmployee'", LineControllerView.class);
        target.goodsManageLcv_addEmployee = Utils.findRequiredViewAsType(source, R.id.goodsManageLcv_addEmployee, "field 'goodsManageLcv_addEmployee'", LineControllerView.class);
        target.cardsManageLcv_addEmployee = Utils.findRequiredViewAsType(source, R.id.cardsManageLcv_addEmployee, "field 'cardsManageLcv_addEmployee'", LineControllerView.class);

        target.pwdTv_addEmployee = Utils.findRequiredViewAsType(source, R.id.pwdTv_addEmployee, "field 'pwdTv_addEmployee'", TextView.class);
        target.infoTv_addEmployee = Utils.findRequiredViewAsType(source, R.id.infoTv_addEmployee, "field 'infoTv_addEmployee'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);

        addButton = Utils.findRequiredView(source, R.id.addBtn_addEmployee, "method 'addNewEmployee'");
        // DebouncingOnClickListener drops clicks on debounced views until a re-enable task posted
        // by the last accepted click has run on the main thread, which keeps a double tap from
        // sending two add requests.
        addButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {target.addNewEmployee();}});
    }

    @Override
    public void unbind() {
        AddEmployeeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeated unbind hits the exception above instead of
        // nulling the fields twice.
        this.target = null;

        target.nameLcv_addEmployee = null;
        target.phoneLcv_addEmployee = null;
        target.turnoverLcv_addEmployee = null;
        target.reportLcv_addEmployee = null;
        target.membersManageLcv_addEmployee = null;
        target.goodsManageLcv_addEmployee = null;
        target.cardsManageLcv_addEmployee = null;
        target.pwdTv_addEmployee = null;
        target.infoTv_addEmployee = null;
        target.progressBar = null;

        // Removing the listener drops the button's hold on the anonymous listener, which
        // references the fragment.
        addButton.setOnClickListener(null);
        addButton = null;
    }
}
