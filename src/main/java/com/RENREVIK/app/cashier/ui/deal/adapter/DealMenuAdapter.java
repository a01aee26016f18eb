/*
 * Backs a single-choice list that shows one of five string menus at a time, loaded from resource
 * arrays, and keeps a separate selected position for each menu. setMenuType picks the menu shown,
 * and setSelectedIndex records a choice for that menu only. getView then paints the chosen row in
 * blue with a visible check icon. The getSelected code methods read AppConstants arrays at the
 * same positions, so each code array is indexed in step with its menu.
 */
package com.RENREVIK.app.cashier.ui.deal.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.text.AppConstants;

public class DealMenuAdapter extends BaseAdapter {
    /**
     * Five distinct tags for the menus; only their distinctness matters here. Any other value
     * passed to setMenuType falls back to the time menu in getCount, getItem and getSelectedItem.
     */
    private static final int TIME_MENU = 109;
    private static final int SOURCES_MENU = 110;
    private static final int SORT_MENU = 111;
    private static final int PAY_WAYS_MENU = 112;
    private static final int PAY_STATUS_MENU = 113;

    private String[] timeMenu;
    private String[] sourcesMenu;
    private String[] sortMenu;
    private String[] payWaysMenu;
    private String[] payStatusMenu;

    private Context context;

    /**
     * Starts on the time menu. Because the int indexes below default to 0, a new adapter shows the
     * time list with its first row selected.
     */
    private int menuType = TIME_MENU;
    /**
     * One selected position per menu, kept while another menu is shown, so switching back restores
     * the earlier choice.
     */
    private int timeIndex;
    private int sourceIndex;
    private int sortIndex;
    private int payWayIndex;
    private int payStatusIndex;

    public DealMenuAdapter(Context context) {
        this.context = context;
        Resources resources = context.getResources();
        timeMenu = resources.getStringArray(R.array.time_menu);
        sourcesMenu = resources.getStringArray(R.array.sources_menu);
        sortMenu = resources.getStringArray(R.array.sort_menu);
        payWaysMenu = resources.getStringArray(R.array.pay_ways_menu);
        payStatusMenu = resources.getStringArray(R.array.pay_status_menu);
    }

    /**
     * Counts the array of the menu currently shown. The notify call in setMenuType makes the list
     * ask for the count again.
     */
    @Override
    public int getCount() {
        switch (menuType) {
            case TIME_MENU:
                return timeMenu.length;
            case SOURCES_MENU:
                return sourcesMenu.length;
            case SORT_MENU:
                return sortMenu.length;
            case PAY_WAYS_MENU:
                return payWaysMenu.length;
            case PAY_STATUS_MENU:
                return payStatusMenu.length;
            default://默认
                return timeMenu.length;
        }
    }

    @Override
    public Object getItem(int position) {
        switch (menuType) {
            case TIME_MENU:
                return timeMenu[position];
            case SOURCES_MENU:
                return sourcesMenu[position];
            case SORT_MENU:
                return sortMenu[position];
            case PAY_WAYS_MENU:
                return payWaysMenu[position];
            case PAY_STATUS_MENU:
                return payStatusMenu[position];
            default://默认
                return timeMenu[position];
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row reuses the holder stored in its tag; only a new row is inflated and
        // bound.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_item_deal_menu, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The check icon is set on every row and then shown or hidden. INVISIBLE rather than GONE
        // keeps the icon's space in every row.
        holder.stateIv_menu.setImageResource(R.mipmap.ic_hook);
        switch (menuType) {
            case TIME_MENU:
                holder.tv_menu.setText(timeMenu[position]);
                // Example: with timeIndex 2, row 2 gets blue text and a visible hook, while rows
                // 0, 1 and 3 get dark text and a hidden hook. Both branches set both properties
                // because the row may be recycled from a highlighted one.
                if (timeIndex == position) {
                    holder.tv_menu.setTextColor(ContextCompat.getColor(context, R.color.blue));
                    holder.stateIv_menu.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_menu.setTextColor(ContextCompat.getColor(context, R.color.color_txt_dark));
                    holder.stateIv_menu.setVisibility(View.INVISIBLE);
                }
                break;
            case SOURCES_MENU:
                holder.tv_menu.setText(sourcesMenu[position]);
                if (sourceIndex == position) {
                    holder.tv_menu.setTextColor(ContextCompat.getColor(context, R.color.blue));
                    holder.stateIv_menu.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_menu.setTextColor(ContextCompat.getColor(context, R.color.color_txt_dark));
                    holder.stateIv_menu.setVisibility(View.INVISIBLE);
                }
                break;
            case SORT_MENU:
                if (sortIndex == position) {
                    holder.tv_menu.setTextColor(ContextCompat.getColor(context, R.color.blue));
                    holder.stateIv_menu.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_menu.setTextColor(ContextCompat.getColor(context, R.color.color_txt_dark));
                    holder.stateIv_menu.setVisibility(View.INVISIBLE);
                }
                holder.tv_menu.setText(sortMenu[position]);
                break;
            case PAY_WAYS_MENU:
                if (payWayIndex == position) {
                    holder.tv_menu.setTextColor(ContextCompat.getColor(context, R.color.blue));
                    holder.stateIv_menu.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_menu.setTextColor(ContextCompat.getColor(context, R.color.color_txt_dark));
                    holder.stateIv_menu.setVisibility(View.INVISIBLE);
                }
                holder.tv_menu.setText(payWaysMenu[position]);
                break;
            case PAY_STATUS_MENU:
                if (payStatusIndex == position) {
                    holder.tv_menu.setTextColor(ContextCompat.getColor(context, R.color.blue));
                    holder.stateIv_menu.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_menu.setTextColor(ContextCompat.getColor(context, R.color.color_txt_dark));
                    holder.stateIv_menu.setVisibility(View.INVISIBLE);
                }
                holder.tv_menu.setText(payStatusMenu[position]);
                break;

        }
        return convertView;
    }

    public void setMenuType(int menuType) {
        // Changing the menu does not reset any stored selection. The refresh makes the list reload
        // its count and rows for the new menu.
        this.menuType = menuType;
        notifyDataSetChanged();
    }

    /**
     * Stores the index under whichever menu is shown, so call setMenuType for the right menu
     * first. The value is not range checked here; an index past the array throws when getView or a
     * getter reads it.
     */
    public void setSelectedIndex(int selectedIndex) {
        switch (menuType) {
            case TIME_MENU:
                timeIndex = selectedIndex;
                break;
            case SOURCES_MENU:
                sourceIndex = selectedIndex;
                break;
            case SORT_MENU:
                sortIndex = selectedIndex;
                break;
            case PAY_WAYS_MENU:
                payWayIndex = selectedIndex;
                break;
            case PAY_STATUS_MENU:
                payStatusIndex = selectedIndex;
                break;

        }
        notifyDataSetChanged();
    }

    /**
     * Returns the label of the chosen row in the menu currently shown, not necessarily the menu
     * last changed.
     */
    public String getSelectedItem() {
        switch (menuType) {
            case TIME_MENU:
                return timeMenu[timeIndex];
            case SOURCES_MENU:
                return sourcesMenu[sourceIndex];
            case SORT_MENU:
                return sortMenu[sortIndex];
            case PAY_WAYS_MENU:
                return payWaysMenu[payWayIndex];
            case PAY_STATUS_MENU:
                return payStatusMenu[payStatusIndex];
            default://默认
                return timeMenu[timeIndex];

        }
    }

    /**
     * Maps the stored time position to the code at the same position in AppConstants.dayOrder,
     * whatever menu is shown; for example, timeIndex 1 returns dayOrder[1].
     */
    public String getSelectedTime() {
        return AppConstants.dayOrder[timeIndex];
    }
    public String getSelectedSource() {
        return AppConstants.pairCodes[sourceIndex];
    }
    public String getSelectedSort() {
        return AppConstants.flagCodes[sortIndex];
    }
    public String getSelectedPayWay() {
        return AppConstants.rangeCodes[payWayIndex];
    }
    public String getSelectedPayStatus() {
        return AppConstants.periodCodes[payStatusIndex];
    }

    /**
     * Stored in each row's tag so getView skips the view lookups on recycled rows.
     */
    class ViewHolder {
        @BindView(R.id.tv_menu)
        TextView tv_menu;
        @BindView(R.id.stateIv_menu)
        ImageView stateIv_menu;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
