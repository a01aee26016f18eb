/*
 * RecyclerView adapter that renders each member as an avatar, a two-line name and phone (or
 * inactive-card label) and a two-line spend total. Rows are styled with a SpanBuilder created in
 * onCreateViewHolder, so binding relies on a holder having been created first, which RecyclerView
 * does. The list is held by reference and swapped by setMembers or replaceMembers, each followed
 * by a full redraw.
 */
package com.RENREVIK.app.cashier.ui.members.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.component.ImageLoader;
import com.RENREVIK.app.cashier.text.SpanBuilder;
import com.RENREVIK.app.cashier.model.bean.MerchantMembersBean;
import com.RENREVIK.app.cashier.widget.roundiv.RoundedImageView;

import java.util.List;

public class MembersManageAdapter extends RecyclerView.Adapter<MembersManageAdapter.ViewHolder> {
    private Context context;
    private List<MerchantMembersBean.DataBeanX.DataBean> members;
    private SpanBuilder spanBuilder;

    /**
     * Keeps the caller's list itself, not a copy, so changes made to it elsewhere appear after the
     * next notify.
     */
    public MembersManageAdapter(List<MerchantMembersBean.DataBeanX.DataBean> members) {
        this.members = members;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Recreated for every new holder; all rows share the latest builder and context.
        spanBuilder = new SpanBuilder(parent.getContext());
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_merchant_members_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MerchantMembersBean.DataBeanX.DataBean member = members.get(position);
        ImageLoader.loadRemoteImage(context, member.getMemimg(), holder.avatarIv_members);
        // Status "1" shows the phone number on the second line; any other status, null included,
        // shows the fixed inactive-card text.
        String namePhone = member.getNickname() + "\n" + ("1".equals(member.getStatus())?member.getMemphone():"未激活会员卡");
        int endCount = namePhone.indexOf("\n");
        // The nickname up to the first newline is sized 16, and everything from the newline to the
        // end is gray.
        holder.namePhoneTv_members.setText(spanBuilder.setText(namePhone)
                .absoluteSize(16, 0, endCount)
                .foregroundColor(R.color.color_txt_gray, endCount)
                .build());

        String moneyStr = context.getString(R.string.rmb) + member.getExpense() + "\n累计消费";
        // Example: if the currency string is one character, range 0 to 1 is that symbol at size
        // 12, and gray starts at the newline before the spend label.
        holder.moneyTv_members.setText(spanBuilder.setText(moneyStr)
                .absoluteSize(12, 0, 1)
                .foregroundColor(R.color.color_txt_gray, moneyStr.indexOf("\n"))
                .build());
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    /**
     * Same effect as replaceMembers: swaps the list reference and redraws every row.
     */
    public void setMembers(List<MerchantMembersBean.DataBeanX.DataBean> members) {
        this.members = members;
        notifyDataSetChanged();
    }

    public void replaceMembers(List<MerchantMembersBean.DataBeanX.DataBean> members) {
        this.members = members;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatarIv_members)
        RoundedImageView avatarIv_members;
        @BindView(R.id.namePhoneTv_members)
        TextView namePhoneTv_members;
        @BindView(R.id.moneyTv_members)
        TextView moneyTv_members;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
