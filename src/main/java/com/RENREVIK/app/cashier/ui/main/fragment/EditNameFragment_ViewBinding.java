/*
 * Binds EditNameFragment's single edit row by id in the constructor and clears it in unbind. The
 * lookup throws IllegalStateException if the view is missing or of another type, and a second
 * unbind call throws as well.
 */
package com.RENREVIK.app.cashier.ui.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.LineControllerView;

public class EditNameFragment_ViewBinding implements Unbinder {
    private EditNameFragment target;

    public EditNameFragment_ViewBinding(EditNameFragment target, View source) {
        this.target = target;

        target.editLcv_editName = Utils.findRequiredViewAsType(source, R.id.editLcv_editName, "field 'editLcv_editName'", LineControllerView.class);
    }

    @Override
    public void unbind() {
        EditNameFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editLcv_editName = null;
    }
}
