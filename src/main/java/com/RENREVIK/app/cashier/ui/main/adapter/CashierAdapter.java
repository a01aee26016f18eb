/*
 * Shows cashier records in a RecyclerView, one row per item with its id, name and phone, using
 * views bound through ButterKnife in ViewHolder. A tap on a row goes to the fragment passed to the
 * two-argument constructor when one was given, and otherwise to the listener from setListener. An
 * adapter built with only a list therefore needs setListener before the first tap. setData swaps
 * the whole list and redraws every row.
 */
package com.RENREVIK.app.cashier.ui.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.model.bean.CashierBean;
import com.RENREVIK.app.cashier.ui.main.fragment.CashierManageFragment;

import java.util.List;

public class CashierAdapter extends RecyclerView.Adapter<CashierAdapter.ViewHolder> {

    private List<CashierBean.DataBeanX.DataBean> data;
    private OnCashierClickListener listener;
    /**
     * When non-null, this fragment receives every row tap and the listener is never consulted.
     */
    private CashierManageFragment callback;

    public CashierAdapter(CashierManageFragment callback, List<CashierBean.DataBeanX.DataBean> data){
        this.data = data;
        this.callback = callback;
    }

    public CashierAdapter(List<CashierBean.DataBeanX.DataBean> data){
        this.data = data;
    }

    //颁发布局，获取一个ViewHolder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_cashier, parent, false));
    }

    //数据的绑定方法
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click handler created below can capture this row's item. Each bind replaces
        // the handler, so a recycled row always reports the item it shows now.
        final CashierBean.DataBeanX.DataBean dataBean = data.get(position);
        holder.cashierNoTv_item.setText(dataBean.getId());
        holder.cashierNameTv_item.setText(dataBean.getUser_name());
        holder.cashierPhoneTv_item.setText(dataBean.getUser_phone());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fragment takes priority; with no fragment, the listener must be non-null or
                // the tap throws.
                if(callback != null){
                    callback.showEditEmployee(dataBean);
                }else{
                    listener.onCashierSelected(dataBean);
                }
            }
        });
    }

    //获取数据的数量
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes to that list show
     * only after another notify.
     */
    public void setData(List<CashierBean.DataBeanX.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cashierNoTv_item) TextView cashierNoTv_item;
        @BindView(R.id.cashierNameTv_item) TextView cashierNameTv_item;
        @BindView(R.id.cashierPhoneTv_item) TextView cashierPhoneTv_item;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public void setListener(OnCashierClickListener listener) {
        this.listener = listener;
    }

    public interface OnCashierClickListener {
        void onCashierSelected(CashierBean.DataBeanX.DataBean data);
    }

}
