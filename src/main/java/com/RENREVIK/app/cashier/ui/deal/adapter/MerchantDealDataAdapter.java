/*
 * Shows merchant bill entries as rows with a pay-style icon, a remark and pay-time text, and a
 * price and status text, recoloring the part after the first newline. The list is held by
 * reference: setData swaps it and clearData empties it in place, and each call is followed by a
 * full refresh. onCreateViewHolder must run before onBindViewHolder because it sets up the shared
 * SpanBuilder and the status names. Row taps go to the listener given to setOnItemClickListener.
 */
package com.RENREVIK.app.cashier.ui.deal.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.callback2.ItemCallback;
import com.RENREVIK.app.cashier.text.AppConstants;
import com.RENREVIK.app.cashier.text.SpanBuilder;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.model.bean.MerchantBillDataBean;

import java.util.ArrayList;
import java.util.List;

public class MerchantDealDataAdapter extends RecyclerView.Adapter<MerchantDealDataAdapter.ViewHolder> {

    /**
     * This is the caller's list itself, not a copy, so clearData also empties the list the caller
     * holds.
     */
    private List<MerchantBillDataBean.DataBean> dataList;
    /**
     * One builder is shared by all rows and reset through setText on every bind; it is replaced
     * each time a holder is created.
     */
    private SpanBuilder textBuilder;
    private ItemCallback<MerchantBillDataBean.DataBean> clickListener;

    /**
     * Indexed by the numeric status minus one, so status "1" maps to the first entry.
     */
    private String[] statusNames;


    public MerchantDealDataAdapter(ArrayList<MerchantBillDataBean.DataBean> data) {
        this.dataList = data;
    }

    @Override
    public MerchantDealDataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These fields are refilled on every holder creation, and binding depends on at least one
        // creation having run first.
        textBuilder = new SpanBuilder(parent.getContext());
        statusNames = parent.getContext().getResources().getStringArray(R.array.pay_status);

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_deal_data_merchant, parent, false);
        return new MerchantDealDataAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MerchantDealDataAdapter.ViewHolder holder, int position) {
        final MerchantBillDataBean.DataBean item = dataList.get(position);

        // paystyle_id is one-based: "1" selects walletIcons[0]. A non-numeric id throws
        // NumberFormatException, and an id outside 1..length throws
        // ArrayIndexOutOfBoundsException.
        holder.payIv_item_dealData.setImageResource(AppConstants.walletIcons[Integer.parseInt(item.getPaystyle_id())-1]);


        String tradeNumDate = holder.itemView.getContext().getString(R.string.trade_date_s, item.getRemark(), ViewUtils.formatDate("yyyy-MM-dd HH:mm:ss", item.getPaytime()));
        // With no newline in the formatted string, index is -1 and is passed to foregroundColor
        // unchanged.
        int index = tradeNumDate.indexOf("\n");
        holder.tradeNumDateTv_item_dealData.setText(textBuilder.setText(tradeNumDate)
                .foregroundColor(R.color.color_txt_gray, index).build());

        // Uses the same one-based lookup, so status "3" picks statusNames[2].
        String moneyState = holder.itemView.getContext().getString(R.string.money_status_s, item.getPrice(), statusNames[Integer.parseInt(item.getStatus())-1]);
        int index2 = moneyState.indexOf("\n");

        // Starts gray from index2 on. Statuses "1" and "2" then turn blue, "3" and "4" turn red,
        // and any other value stays gray.
        SpanBuilder builder = textBuilder.setText(moneyState).foregroundColor(R.color.color_txt_gray, index2);
        if ("1".equals(item.getStatus())) {
            builder.foregroundColor(R.color.blue, index2);
        }
        if ("4".equals(item.getStatus())) {
            builder.foregroundColor(android.R.color.holo_red_light, index2);

        }
        if ("2".equals(item.getStatus())) {
            builder.foregroundColor(R.color.blue,index2);
        }
        if ("3".equals(item.getStatus())) {
            builder.foregroundColor(android.R.color.holo_red_light, index2);

        }
        holder.moneyStateTv_item_dealData.setText(builder.build());

        // The item and holder are captured per bind. getAdapterPosition gives the row's current
        // position at tap time, not the position it was bound at. clickListener must be set before
        // any row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemAction(v, item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Later clearData calls empty this new list rather than the one given to the constructor.
     */
    public void setData(List<MerchantBillDataBean.DataBean> data) {
        dataList = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemCallback<MerchantBillDataBean.DataBean> clickListener) {
        this.clickListener = clickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.payIv_item_dealData)
        ImageView payIv_item_dealData;
        @BindView(R.id.tradeNumDateTv_item_dealData)
        TextView tradeNumDateTv_item_dealData;
        @BindView(R.id.moneyStateTv_item_dealData)
        TextView moneyStateTv_item_dealData;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
