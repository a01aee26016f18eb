/*
 * Fills the home-screen grid with icon-and-label cells, chosen from one of three pairs of parallel
 * arrays. The vip pair is used when vipMode is true, the three-entry client pair when the stored
 * user type equals "2", and otherwise the seven-entry default pair. getCount and getView make the
 * same choice, so every position stays within the chosen array. Cell and icon sizes are fixed
 * fractions of the screen width, worked out once in the constructor.
 */
package com.RENREVIK.app.cashier.ui.main.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.CommonAdapter;
import com.RENREVIK.app.cashier.text.PrefsManager;
import com.RENREVIK.app.cashier.text.ViewUtils;

/**
 * 说明: 首页的GridView的adapter
 */
public class MainGridAdapter extends CommonAdapter{

    /**
     * Parallel with icons: index i gives the label and picture of cell i, so both arrays must keep
     * the same length and order.
     */
    private int[] titles = {R.string.proceeds, R.string.deal, R.string.report, R.string.goods_manage,
            R.string.members_manage, R.string.cards_manage, R.string.taiqian};

    private int[] icons = {R.mipmap.ic_cash_register, R.mipmap.ic_turnover_bill, R.mipmap.ic_report,
            R.mipmap.ic_goods, R.mipmap.ic_members, R.mipmap.ic_cards, R.mipmap.ic_taiqian};

    private int[] clientTitles = {R.string.client, R.string.deal, R.string.report};

    private int[] clientIcons = {R.mipmap.ic_client, R.mipmap.ic_turnover_bill, R.mipmap.ic_report};

    /**
     * Parallel with vipTitles; both hold three entries, matching the count returned in vipMode.
     */
    private int[] vipIcons = {R.mipmap.ic_vip, R.mipmap.ic_coupons, R.mipmap.ic_more};

    private int[] vipTitles = {R.string.vip, R.string.coupons, R.string.more};

    private boolean vipMode;

    private int columnWidth;
    private int rowHeight;
    private int iconSize;

    public MainGridAdapter(Activity context, boolean vipMode) {
        this.context = context;
        this.vipMode = vipMode;
        // With a 1080 px wide screen, columns are 360, rows 270 and icons 98 (1080 / 11
        // truncated).
        int screenWidth = ViewUtils.getScreenWidth(context);
        columnWidth = screenWidth/3;
        rowHeight = screenWidth/4;
        iconSize = screenWidth/11;
    }

    @Override
    public int getCount() {
        // The user type is read from PrefsManager on each call rather than stored, so the count
        // follows the value saved at the time the grid asks.
        return vipMode ? vipIcons.length :
                (PrefsManager.getInstance().getUserType().equals("2") ? clientTitles.length : titles.length);
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridViewHolder holder;
        // Recycled cells reuse the holder kept in the view tag, skipping the view lookups.
        if (null == convertView) {
            holder = new GridViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_gv_item_main, parent, false);
            holder.icon = (ImageView) convertView.findViewById(R.id.gridIv_main);
            holder.label = (TextView) convertView.findViewById(R.id.gridTv_main);
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }
        holder.icon.setImageResource(vipMode ? vipIcons[position] :
                (PrefsManager.getInstance().getUserType().equals("2") ? clientIcons[position] : icons[position]));
        // Icon size is reapplied on every bind so recycled cells keep the same square size.
        holder.icon.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
        holder.label.setText(vipMode ? vipTitles[position] :
                (PrefsManager.getInstance().getUserType().equals("2") ? clientTitles[position] : titles[position]));
        // Cell size is set on every bind, recycled or not, so each cell keeps the width and height
        // computed in the constructor.
        convertView.setLayoutParams(new AbsListView.LayoutParams(columnWidth, rowHeight));
        return convertView;
    }

    private class GridViewHolder {
        ImageView icon;
        TextView label;
    }

}
