/*
 * Supplies category names to a spinner. getItem reports each entry as its name string rather than
 * the bean, so the spinner's selected item is a name. The count comes from the list kept here.
 */
package com.RENREVIK.app.cashier.ui.goods.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.RENREVIK.app.cashier.model.bean.CategoryBean;

import java.util.List;

class CategorySpinnerAdapter extends ArrayAdapter {
    private List<CategoryBean> categories;

    @Override
    public Object getItem(int i) {
        // Returns the name, not the CategoryBean, which is what callers get from getSelectedItem.
        return getCategoryName(i);
    }

    CategorySpinnerAdapter(Context context, int resource, List<CategoryBean> objects) {
        super(context, resource, objects);
        this.categories = objects;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    public String getCategoryName(int position) {
        return categories.get(position).getName();
    }

    @Override
    public String toString() {
        return categories.toString();
    }
}
