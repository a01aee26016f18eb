/*
 * Supplies ten fixed colour cells, each with a background from AppConstants.channelIcons and a
 * check box. Only the cell whose position equals selectedIndex is drawn checked. Checking any box
 * stores its position and redraws all cells, so at most one box shows checked.
 */
package com.RENREVIK.app.cashier.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.text.AppConstants;

/**
 * 说明：卡券颜色Adapter
 */
public class CouponColorAdapter extends BaseAdapter {

    /**
     * Starts at 0, so the first colour is selected until a box is checked or setSelectedIndex is
     * called.
     */
    private int selectedIndex;
    private LayoutInflater inflater;

    public CouponColorAdapter(Context context){
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Fixed count; AppConstants.channelIcons needs at least ten entries or getView fails with
        // an index error.
        return 10;
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A fresh view is inflated on every call, so no check listener from an earlier position
        // stays on it.
        view = inflater.inflate(R.layout.layout_coupon_color_item, viewGroup, false);
        final CheckBox cb_couponColor = (CheckBox) view.findViewById(R.id.cb_couponColor);
        view.setBackgroundResource(AppConstants.channelIcons[position]);
        // Set before the listener is attached, so this call never changes selectedIndex itself.
        cb_couponColor.setChecked(selectedIndex == position);
        cb_couponColor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Tapping the box that is already selected stores the same index, and the redraw
                // checks it again. So the selection can move but never be cleared.
                selectedIndex = position;
                notifyDataSetChanged();
            }
        });
        return view;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }
}
