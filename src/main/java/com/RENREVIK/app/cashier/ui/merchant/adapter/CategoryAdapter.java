/*
 * Feeds a list of CategoryBean items to a list view, one centred text row each, and tracks a
 * single selected position. selectCategory stores the position and triggers a redraw, and getView
 * then colours the row at that position blue. getSelectedName and getSelectedPosition read that
 * same state back.
 */
package com.RENREVIK.app.cashier.ui.merchant.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.CommonAdapter;
import com.RENREVIK.app.cashier.model.bean.CategoryBean;

import java.util.List;

/**
 * 商品类目
 */
public class CategoryAdapter extends CommonAdapter {
    /**
     * This is the caller's list itself; it is stored without a copy, so later changes to it show
     * up in the adapter.
     */
    private List<CategoryBean> categories;
    /**
     * -1 means nothing is selected yet.
     */
    private int selectedPosition = -1;


    @Override
    public Object getItem(int position) {
        return getCategory(position);
    }

    /**
     * context and resources are fields of CommonAdapter, and they are filled here because getView
     * needs context.
     */
    public CategoryAdapter(Context context, List<CategoryBean> list) {
        this.categories = list;
        this.context = context;
        resources = this.context.getResources();
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows, but getCategory, selectCategory and getView still index
        // the list directly.
        return categories != null ? categories.size() : 0;
    }

    public CategoryBean getCategory(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * notifyDataSetChanged redraws the rows, so the highlight moves: selecting 2 and then 5 turns
     * row 2 back to dark and row 5 blue.
     */
    public CategoryBean selectCategory(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
        return categories.get(position);
    }

    /**
     * Call this only after a selection; while selectedPosition is -1 the list lookup throws
     * IndexOutOfBoundsException.
     */
    public String getSelectedName() {
        return categories.get(selectedPosition).getName();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a new row and ignores convertView, so each row starts with fresh
        // default styling.
        convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, null);
        TextView tvName = (TextView) convertView;
        tvName.setText(categories.get(position).getName());
        tvName.setTextColor(ContextCompat.getColor(context, R.color.color_txt_dark));
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvName.setGravity(Gravity.CENTER);
        // Rows are styled dark first; only the selected row is then recoloured blue.
        if (position == selectedPosition) {
            tvName.setTextColor(ContextCompat.getColor(context, R.color.blue));
        }
        return tvName;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
