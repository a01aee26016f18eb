/*
 * Shows the top-level categories as centred 12sp text rows and colours one chosen row blue. A
 * caller picks a row with selectItem, which records the index, redraws the list and returns that
 * category's data. getView then compares each position with the stored index to choose the colour.
 */
package com.RENREVIK.app.cashier.ui.goods.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.CommonAdapter;
import com.RENREVIK.app.cashier.model.bean.GoodCategoryBean.DataBean;

import java.util.List;

public class CategoryListAdapter extends CommonAdapter {
    /**
     * -1 matches no row, so nothing is highlighted until selectItem is called.
     */
    private int selectedPosition = -1;
    private List<DataBean> categories;

    public CategoryListAdapter(Context context, List<DataBean> categories) {
        this.categories = categories;
        this.context = context;
    }

    @Override
    public int getCount() {
        return categories != null ? categories.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Stores the highlight index and asks the list to redraw before returning the category. The
     * position must be a valid index into categories, or the final get throws.
     */
    public DataBean selectItem(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
        return categories.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView itemView = (TextView) LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_1, null);
        itemView.setText(categories.get(position).getCat_name());
        itemView.setTextColor(context.getResources().getColor(R.color.color_txt_dark));
        itemView.setTextSize(12);
        itemView.setGravity(Gravity.CENTER);

        if (position == selectedPosition) {
            itemView.setTextColor(context.getResources().getColor(R.color.blue));
        }

        return itemView;
    }
}
