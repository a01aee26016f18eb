/*
 * Lists the sub-categories of one parent category as centred text rows and colours a chosen row
 * blue. It starts on the first parent's children. selectParent swaps in another parent's child
 * list, and selectChild marks and returns one child. The stored highlight index is not reset when
 * the parent changes, so the same row number stays blue after a switch.
 */
package com.RENREVIK.app.cashier.ui.goods.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.CommonAdapter;
import com.RENREVIK.app.cashier.model.bean.GoodCategoryBean.DataBean;
import com.RENREVIK.app.cashier.model.bean.GoodCategoryBean.DataBean.ChildBean;

import java.util.List;

public class ChildCategoryAdapter extends CommonAdapter {
    private List<DataBean.ChildBean> childCategories;
    private List<DataBean> parentCategories;
    private int selectedPosition = -1;

    public ChildCategoryAdapter(Context context, List<DataBean> parentCategories) {
        this.context = context;
        this.parentCategories = parentCategories;
        // Requires a non-empty parent list. The first parent's child list may be null, in which
        // case getCount reports zero rows.
        this.childCategories = parentCategories.get(0).getChild();
    }

    @Override
    public int getCount() {
        return childCategories != null ? childCategories.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return childCategories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView itemView = (TextView) LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_1, null);
        itemView.setText(childCategories.get(position).getCat_name());
        itemView.setTextSize(12);
        itemView.setTextColor(ContextCompat.getColor(context, R.color.color_txt_dark));
        itemView.setGravity(Gravity.CENTER);

        if (position == selectedPosition){
            itemView.setTextColor(ContextCompat.getColor(context, R.color.blue));
        }
        return itemView;
    }

    /**
     * The index is stored in every case. A negative position or a null child list returns null and
     * skips the redraw. Otherwise the list redraws and the child at that position is returned.
     */
    public ChildBean selectChild(int position) {
        this.selectedPosition = position;
        ChildBean childBean = null;
        if (childCategories != null && position >= 0) {
            notifyDataSetChanged();
            childBean = childCategories.get(position);
        }
        return childBean;
    }

    /**
     * Replaces the shown children with those of the given parent and redraws. selectedPosition is
     * left unchanged.
     */
    public void selectParent(int position) {
        if (parentCategories != null) {
            childCategories = parentCategories.get(position).getChild();
            notifyDataSetChanged();
        }
    }
}
