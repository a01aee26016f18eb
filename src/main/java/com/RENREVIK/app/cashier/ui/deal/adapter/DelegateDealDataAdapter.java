/*
 * Shows bill records in a RecyclerView. Each row has a two-line date, an icon chosen by role id,
 * and a styled line with the amount and the name. Row taps are reported to a listener. setData
 * replaces the list and clearData empties it, each followed by a full refresh.
 * setOnItemClickListener must be called before any row is tapped, because the click handler calls
 * the listener directly.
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
import com.RENREVIK.app.cashier.text.SpanBuilder;
import com.RENREVIK.app.cashier.model.bean.BillDataBean;

import java.util.ArrayList;
import java.util.List;

public class DelegateDealDataAdapter extends RecyclerView.Adapter<DelegateDealDataAdapter.ViewHolder>  {

    private ItemCallback<BillDataBean.DataBean> itemClickListener;
    private List<BillDataBean.DataBean> dataList;

    private SpanBuilder spanBuilder;

    /**
     * The list is held by reference, so clearData also empties the caller's list.
     */
    public DelegateDealDataAdapter(ArrayList<BillDataBean.DataBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public DelegateDealDataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A span builder is made from the parent's context each time a holder is created. All
        // bindings share the latest one, and each binding starts it with setText.
        spanBuilder = new SpanBuilder(parent.getContext());
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_deal_data_delegate,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DelegateDealDataAdapter.ViewHolder holder, int position) {
        final BillDataBean.DataBean bill = dataList.get(position);

        String dateStr = bill.getWeek() + "\n" + bill.getPaytime();
        holder.dateTv_item_dealData.setText(spanBuilder.setText(dateStr).foregroundColor(R.color.color_txt_gray,3).build());

        // Role id "3" selects the merchant icon. Any other value, including null, selects the
        // delegate icon, since "3".equals accepts null.
        holder.typeIv_item_dealData.setImageResource("3".equals(bill.getRole_id()) ? R.mipmap.ic_merchant : R.mipmap.ic_delegate);

        String moneyNameStr = holder.itemView.getContext().getString(R.string.deal_amount_s,bill.getTotal_price()) + "\n" + bill.getUser_name();
        // The first newline separates the formatted amount from the user name. It is passed to
        // both span calls as the split point, so the two lines are styled separately.
        int intervalIndex = moneyNameStr.indexOf("\n");//分隔下标
        holder.moneyNameTv_item_dealData.setText(spanBuilder.setText(moneyNameStr).foregroundColor(R.color.color_txt_dark,0,intervalIndex).absoluteSize(12,intervalIndex).build());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the row is tapped rather than when it was bound, so it
                // reflects any moves since binding.
                itemClickListener.onItemAction(view, bill, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void clearData() {
        this.dataList.clear();
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dateTv_item_dealData)
        TextView dateTv_item_dealData;
        @BindView(R.id.typeIv_item_dealData)
        ImageView typeIv_item_dealData;
        @BindView(R.id.moneyNameTv_item_dealData)
        TextView moneyNameTv_item_dealData;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public void setData(List<BillDataBean.DataBean> list) {
        this.dataList = list;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(ItemCallback<BillDataBean.DataBean> listener) {
        this.itemClickListener = listener;
    }
}
