/*
 * Adapter for the client list. Each row shows an icon chosen by role, the user name and the phone,
 * and binds two click targets: one starts ClientDetailActivity and one starts
 * ClientProfileActivity, both through open with the same three extras. The adapter keeps the list
 * it was given and renders it directly, and addData replaces that list's contents in place.
 */
package com.RENREVIK.app.cashier.ui.client.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.model.bean.ClientBean;
import com.RENREVIK.app.cashier.ui.client.activity.ClientDetailActivity;
import com.RENREVIK.app.cashier.ui.client.activity.ClientProfileActivity;

import java.util.List;

/**
 * 代理的客户列表: 一行一个客户 (商户或下级代理). 点击行打开该客户的交易明细, 点击"资料"打开客户资料;
 * 两个页面都从 extras "client_id" / "role_id" / "client_name" 读取客户.
 */
public class ClientAdapter extends RecyclerView.Adapter<ClientAdapter.ViewHolder> {

    /**
     * This is the caller's list itself, not a copy; addData changes it, so the caller sees the
     * same contents.
     */
    private List<ClientBean.DataBean> data;

    public ClientAdapter(List<ClientBean.DataBean> data) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_client, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ClientBean.DataBean client = data.get(position);
        // role_id "3" 商户, 其他为代理商
        holder.typeIv_item_client.setImageResource("3".equals(client.getRole_id()) ? R.mipmap.ic_merchant : R.mipmap.ic_delegate);
        holder.nameTv_item_client.setText(client.getUser_name());
        holder.phoneTv_item_client.setText(client.getUser_phone());
        // Both listeners capture this row's client, so a click opens the client the holder was
        // last bound to.
        holder.itemView.setOnClickListener(view -> open(view.getContext(), ClientDetailActivity.class, client));
        holder.profileTv_item_client.setOnClickListener(view -> open(view.getContext(), ClientProfileActivity.class, client));
    }

    private void open(Context context, Class<?> cls, ClientBean.DataBean client) {
        // ClientProfileActivity reads these three keys, so renaming a key here has to be matched
        // there.
        context.startActivity(new Intent(context, cls)
                .putExtra("client_id", client.getId())
                .putExtra("role_id", client.getRole_id())
                .putExtra("client_name", client.getUser_name()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * ClientPresenter 每次都交来它持有的全部客户 (首页、刷新或加载更多之后), 列表就显示这些
     */
    public void addData(List<ClientBean.DataBean> clients) {
        // Clearing first makes this a replace rather than an append, so clients has to be a
        // different list object; if it were the same list as data, the clear would empty it too.
        data.clear();
        data.addAll(clients);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.typeIv_item_client)
        ImageView typeIv_item_client;
        @BindView(R.id.nameTv_item_client)
        TextView nameTv_item_client;
        @BindView(R.id.phoneTv_item_client)
        TextView phoneTv_item_client;
        @BindView(R.id.profileTv_item_client)
        TextView profileTv_item_client;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
