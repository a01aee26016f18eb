/*
 * Lists shops in a RecyclerView, showing each one's user name. A row's check box is checked when
 * that row's phone equals the sub phone stored in PrefsManager. The box only displays that stored
 * value. Row taps go to the listener from setListener, which decides what changes.
 */
package com.RENREVIK.app.cashier.ui.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.model.bean.MerchantShopBean;
import com.RENREVIK.app.cashier.text.PrefsManager;

import java.util.List;

public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.ViewHolder> {

    private List<MerchantShopBean.DataBean.NameBean> data;
    private OnShopClickListener listener;

    public ShopAdapter(List<MerchantShopBean.DataBean.NameBean> data){
        this.data = data;
    }

    //颁发布局，获取一个ViewHolder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_shop_item, parent, false));
    }

    //数据的绑定方法
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MerchantShopBean.DataBean.NameBean nameBean = data.get(position);
        holder.nameTv_shopItem.setText(nameBean.getUser_name());
        // Worked out again on every bind, so after the stored sub phone changes, setData or
        // another notify is needed for the marks to update. Several rows are checked if they share
        // that phone.
        holder.cb_shopItem.setChecked(nameBean.getUser_phone()
                .equals(PrefsManager.getInstance().getSubPhone()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The listener must be set through setListener before the first tap.
               listener.onShopSelected(nameBean);
            }
        });
    }

    //获取数据的数量
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Keeps the given list reference and redraws all rows.
     */
    public void setData(List<MerchantShopBean.DataBean.NameBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.nameTv_shopItem) TextView nameTv_shopItem;
        @BindView(R.id.cb_shopItem) CheckBox cb_shopItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public void setListener(OnShopClickListener listener) {
        this.listener = listener;
    }

    public interface OnShopClickListener {
        void onShopSelected(MerchantShopBean.DataBean.NameBean data);
    }


}
