/*
 * Lists messages in a RecyclerView, each row with a title, a yyyy-MM-dd date and a red dot for
 * unread items. A read flag of 1 greys the title and hides the dot; any other value gives dark
 * text and a visible dot. A tap passes the item and its current adapter position to the listener
 * from setListener, which must be set before rows are tapped.
 */
package com.RENREVIK.app.cashier.ui.main.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.model.bean.MsgBean;
import com.RENREVIK.app.cashier.text.ViewUtils;

import java.util.List;

public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.ViewHolder> {

    private List<MsgBean.DataBeanX.DataBean> data;
    private OnMsgClickListener listener;
    /**
     * Taken from the parent in onCreateViewHolder. RecyclerView creates a holder before binding
     * it, so this is set whenever onBindViewHolder reads it.
     */
    private Context context;

    public MsgAdapter(List<MsgBean.DataBeanX.DataBean> data) {
        this.data = data;
    }

    //颁发布局，获取一个ViewHolder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_item_msg, parent, false);
        return new ViewHolder(view);
    }

    //数据的绑定方法
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final MsgBean.DataBeanX.DataBean dataBean = data.get(position);
        holder.titleTv_item_msg.setText(dataBean.getTitle());
        holder.dateTv_item_msg.setText(ViewUtils.formatDate("yyyy-MM-dd", dataBean.getCreate_time()));
        // Colour and dot are set on every bind in both branches, so a recycled row never keeps the
        // read state of its previous item.
        holder.titleTv_item_msg.setTextColor(1 == dataBean.getIs_read() ?
                ContextCompat.getColor(context, R.color.color_txt_gray) :
                ContextCompat.getColor(context, R.color.color_txt_dark));
        // INVISIBLE rather than GONE keeps the dot's space, so titles line up in read and unread
        // rows.
        holder.redDotIv_item_msg.setVisibility(1 == dataBean.getIs_read() ? View.INVISIBLE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so it reflects moves since binding; it can be
                // NO_POSITION (-1) when the holder no longer maps to an item.
                listener.onMessageClick(dataBean, holder.getAdapterPosition());
            }
        });
    }

    //获取数据的数量
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Replaces the list reference and redraws every row; the caller's list is kept as is.
     */
    public void setData(List<MsgBean.DataBeanX.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.redDotIv_item_msg) ImageView redDotIv_item_msg;
        @BindView(R.id.titleTv_item_msg) TextView titleTv_item_msg;
        @BindView(R.id.dateTv_item_msg) TextView dateTv_item_msg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public void setListener(OnMsgClickListener listener) {
        this.listener = listener;
    }

    public interface OnMsgClickListener {
        void onMessageClick(MsgBean.DataBeanX.DataBean data, int position);
    }

}
