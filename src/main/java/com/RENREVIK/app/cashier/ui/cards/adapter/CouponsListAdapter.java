/*
 * Shows a list of coupons as cards, with the page mode fixed at construction: 0 not yet active, 1
 * active, 2 invalid. Each bind hides rows whose date_status does not match the mode, styles the
 * card and its action buttons for that mode, and fills the amount and date texts. It also attaches
 * click handlers that forward the row's bean to the listener set through setClickListener.
 * setCoupons replaces the list and redraws every row.
 */
package com.RENREVIK.app.cashier.ui.cards.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.model.bean.CouponsBean;
import com.RENREVIK.app.cashier.res.DrawableRes;
import com.RENREVIK.app.cashier.text.SpanBuilder;
import com.RENREVIK.app.cashier.text.ViewUtils;

import java.util.List;

/**
 * descirbe：卡券适配器
 */

public class CouponsListAdapter extends RecyclerView.Adapter<CouponsListAdapter.ViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder, so it stays null until the first holder is
     * created; onBindViewHolder relies on that order.
     */
    private Context context;

    //卡券集合
    private List<CouponsBean.DataBean> coupons;

    //viewType 卡券类型  0：未生效   1:生效    2：失效
    private int viewType;


    public CouponsListAdapter(List<CouponsBean.DataBean> coupons, int viewType) {
        this.coupons = coupons;
        this.viewType = viewType;
    }

    private OnCouponClickListener clickListener;

    public interface OnCouponClickListener {
        //卡券二维码
        void onQrCodeClick(CouponsBean.DataBean bean);

        //自动入卡
        void onPutInClick(CouponsBean.DataBean bean);

        //卡券详情
        void onItemClick(CouponsBean.DataBean bean);
    }

    /**
     * One builder is shared by all binds; it is made with the context in onCreateViewHolder.
     */
    private SpanBuilder spanHelper;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        spanHelper = new SpanBuilder(context);
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_coupons_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        CouponsBean.DataBean bean = coupons.get(position);
        switch (viewType) {
            case 0:   //未生效

                // Mode 0 shows only rows whose date_status is "1"; mode 1 wants "2" and mode 2
                // wants "3". Hidden rows still count in getItemCount and keep their adapter
                // positions.
                boolean obstruct = "1".equals(bean.getDate_status());
                holder.itemView.setVisibility(obstruct ? View.VISIBLE : View.GONE);

                holder.auditStateTv_couponsItem.setText(R.string.not_pass);
                holder.auditStateTv_couponsItem.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.bg_orange_rectangle));
                // The drawable name is "ic_coupon_" plus the color string with its first five
                // characters (the length of "color") removed, so "color5" gives "ic_coupon_5". A
                // color shorter than five characters makes substring throw.
                holder.ll_couponsItem.setBackgroundResource(ViewUtils.getDrawableResId("ic_coupon_" +
                        bean.getColor().substring("color".length()), DrawableRes.class));
                holder.moneyTv_couponsItem.setTextColor(ContextCompat.getColor(context, R.color.color_txt_white));
                // Only mode 1 shows the put-in action and the QR code; modes 0 and 2 hide both.
                holder.putInCouponTv_couponsItem.setVisibility(View.GONE);
                holder.qrCodeIv_couponsItem.setVisibility(View.GONE);
                break;
            case 1:  //已生效
                obstruct = "2".equals(bean.getDate_status());
                holder.itemView.setVisibility(obstruct ? View.VISIBLE : View.GONE);

                // Active coupons need no audit label, so it is hidden here.
                holder.auditStateTv_couponsItem.setVisibility(View.GONE);
                holder.ll_couponsItem.setBackgroundResource(ViewUtils.getDrawableResId("ic_coupon_" +
                        bean.getColor().substring("color".length()), DrawableRes.class));
                holder.moneyTv_couponsItem.setTextColor(ContextCompat.getColor(context, R.color.color_txt_white));
                holder.putInCouponTv_couponsItem.setVisibility(View.VISIBLE);
                holder.qrCodeIv_couponsItem.setVisibility(View.VISIBLE);
                break;
            case 2:   //失效
                obstruct = "3".equals(bean.getDate_status());
                holder.itemView.setVisibility(obstruct ? View.VISIBLE : View.GONE);

                // Invalid coupons use one fixed background instead of the color-based one, with
                // dark amount text on it.
                holder.ll_couponsItem.setBackgroundResource(R.mipmap.ic_coupon_invalid);
                holder.auditStateTv_couponsItem.setText(R.string.invalid);
                holder.auditStateTv_couponsItem.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_gray_rectangle));
                holder.moneyTv_couponsItem.setTextColor(ContextCompat.getColor(context, R.color.color_txt_dark));
                holder.putInCouponTv_couponsItem.setVisibility(View.GONE);
                holder.qrCodeIv_couponsItem.setVisibility(View.GONE);
                break;
        }

        String moneyStr = context.getString(R.string.money_sale_coupon, bean.getDe_price(),
                bean.getContent());
        String dateStr = context.getString(R.string.title_time_coupon, bean.getTitle(),
                bean.getBegin_timestamp().replace("-", "."), bean.getEnd_timestamp().replace("-", "."));

        // The index of the first newline ends each span range; the amount span starts at index 1
        // and the date span at 0. If a formatted string has no newline, indexOf returns -1 as the
        // end.
        int first = moneyStr.indexOf("\n");
        int second = dateStr.indexOf("\n");
        holder.moneyTv_couponsItem.setText(spanHelper.setText(moneyStr).absoluteSize(20, 1, first).build());
        holder.moneyDateTv_couponsItem.setText(spanHelper.setText(dateStr).absoluteSize(18, 0, second).build());


        // Listeners are replaced on every bind, so a recycled row forwards its current bean and
        // not the one it showed before.
        bindClickListeners(holder, bean);

    }


    /**
     * Each handler checks clickListener at click time rather than at bind time. A listener set
     * after binding therefore still takes effect, and with none set a click does nothing.
     */
    private void bindClickListeners(ViewHolder holder, CouponsBean.DataBean bean) {
        holder.putInCouponTv_couponsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null)
                    clickListener.onPutInClick(bean);
            }
        });

        holder.qrCodeIv_couponsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null)
                    clickListener.onQrCodeClick(bean);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null)
                    clickListener.onItemClick(bean);
            }
        });


    }


    @Override
    public int getItemCount() {
        // Counts every coupon, shown or hidden; a null list from the constructor or setCoupons
        // makes this throw.
        return coupons.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_couponsItem)
        LinearLayout ll_couponsItem;

        @BindView(R.id.moneyTv_couponsItem)
        TextView moneyTv_couponsItem;

        @BindView(R.id.moneyDateTv_couponsItem)
        TextView moneyDateTv_couponsItem;

        @BindView(R.id.auditStateTv_couponsItem)
        TextView auditStateTv_couponsItem;

        @BindView(R.id.putInCouponTv_couponsItem)
        TextView putInCouponTv_couponsItem;

        @BindView(R.id.qrCodeIv_couponsItem)
        ImageView qrCodeIv_couponsItem;


        /**
         * ButterKnife.bind fills the annotated fields through the matching view binding class, so
         * they are usable as soon as the constructor returns.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    //设置卡券点击监听
    public void setClickListener(OnCouponClickListener listener) {
        this.clickListener = listener;
    }


    //设置显示数据
    public void setCoupons(List<CouponsBean.DataBean> coupons) {
        // The list is kept by reference, not copied, and notifyDataSetChanged makes every row
        // rebind.
        this.coupons = coupons;
        notifyDataSetChanged();
    }
}
