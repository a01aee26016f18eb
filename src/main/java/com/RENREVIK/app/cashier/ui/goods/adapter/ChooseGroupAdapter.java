/*
 * Shows a list of groups as check boxes of which at most one is checked. A tap on a row records
 * its adapter position and group, then a full refresh rebinds every row so that only the box whose
 * position matches selectedPosition is checked. setGroups resets that choice, addGroup appends
 * without touching it, and getSelectedGroup hands the last pick to the caller.
 */
package com.RENREVIK.app.cashier.ui.goods.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.model.bean.GroupBean;

import java.util.List;

public class ChooseGroupAdapter extends RecyclerView.Adapter<ChooseGroupAdapter.ViewHolder> {

    private List<GroupBean.DataBean> groups;
    /**
     * -1 matches no position, so no box starts checked.
     */
    private int selectedPosition = -1;
    private GroupBean.DataBean selectedGroup;

    public ChooseGroupAdapter(List<GroupBean.DataBean> groups) {
        this.groups = groups;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_choose_group_item, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final GroupBean.DataBean group = groups.get(position);
        holder.cb_chooseGroupItem.setText(group.getGroup_name());
        holder.cb_chooseGroupItem.setChecked(selectedPosition == position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time, not the bound one, so it stays correct after
                // rows shift; notifyDataSetChanged then unchecks the previously picked row.
                selectedPosition = holder.getAdapterPosition();
                selectedGroup = group;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public void setGroups(List<GroupBean.DataBean> groups) {
        this.groups = groups;
        selectedPosition = -1;
        selectedGroup = null;
        notifyDataSetChanged();
    }

    public void addGroup(GroupBean.DataBean group) {
        // Skips a group already in the list, as judged by its equals, so repeated adds show it
        // only once.
        if (!groups.contains(group)) {
            groups.add(group);
            notifyDataSetChanged();
        }
    }

    public GroupBean.DataBean getSelectedGroup() {
        return selectedGroup;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_chooseGroupItem) CheckBox cb_chooseGroupItem;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
