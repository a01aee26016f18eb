/*
 * Lists groups in three states: plain, where a row tap goes to OnGroupActionListener; edit, where
 * an edit field replaces the name text and typing renames the item in place; and select, where
 * check boxes fill selectedGroups. setEditMode and setSelectMode each switch the other mode off,
 * so these setters never leave both on. Every bind rebuilds a row's watcher and check listener
 * from the current item, and toggles and setAllSelected report whether all groups are selected.
 */
package com.RENREVIK.app.cashier.ui.goods.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.model.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.ViewHolder> {

    /**
     * Shared with the caller: addGroup and clearGroups change this list object itself, and
     * getGroups returns it.
     */
    private List<GroupBean.DataBean> groups;
    private boolean editMode;
    private boolean selectMode;
    private boolean allSelected;
    private List<GroupBean.DataBean> selectedGroups;
    private OnGroupActionListener listener;

    public GroupAdapter(List<GroupBean.DataBean> groups) {
        this.groups = groups;
        selectedGroups = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item_group, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {
        final GroupBean.DataBean item = groups.get(i);
        holder.cb_itemGroup.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        holder.nameTv_itemGroup.setVisibility(editMode ? View.GONE : View.VISIBLE);
        holder.nameEt_itemGroup.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the image's space, so the row layout does not shift
        // between modes.
        holder.rightIv_itemGroup.setVisibility(editMode || selectMode ? View.INVISIBLE : View.VISIBLE);
        // A recycled holder still carries the watcher of its previous item
        if (holder.nameWatcher != null) {
            holder.nameEt_itemGroup.removeTextChangedListener(holder.nameWatcher);
        }
        holder.nameTv_itemGroup.setText(item.getGroup_name());
        // Setting the text after the old watcher is removed keeps this from renaming the previous
        // item to the new item's name.
        holder.nameEt_itemGroup.setText(item.getGroup_name());
        holder.contentTv_itemGroup.setText(item.getGoods_number());
        // A recycled holder still carries the check listener of its previous item
        holder.cb_itemGroup.setOnCheckedChangeListener(null);
        holder.cb_itemGroup.setChecked(selectedGroups.contains(item));
        // Stored on the holder so the next bind of this holder can remove it.
        holder.nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes each keystroke straight into the bound item, so edits reach groups with
                // no save step and getGroups returns the renamed items.
                item.setGroup_name(s.toString());
            }
        };
        holder.nameEt_itemGroup.addTextChangedListener(holder.nameWatcher);
        holder.cb_itemGroup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && !selectedGroups.contains(item)) {
                    selectedGroups.add(item);
                } else if (!isChecked && selectedGroups.contains(item)) {
                    selectedGroups.remove(item);
                }
                // Example: with 4 groups and 3 selected, checking the last box makes 4 == 4 and
                // reports true.
                listener.onAllSelectedChanged(selectedGroups.size() == groups.size());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while either mode is on, so the edit field and boxes can be
                // used without triggering onGroupClick.
                if (!selectMode && !editMode) listener.onGroupClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public void addGroup(GroupBean.DataBean group) {
        groups.add(group);
        // Inserting at the last index redraws only the new row; the selection is untouched.
        notifyItemInserted(groups.size() - 1);
    }

    public void setGroups(List<GroupBean.DataBean> groups) {
        // The old list object is emptied before the field points at the new one, so any other
        // holder of it sees it empty; selectedGroups is kept.
        this.groups.clear();
        this.groups = groups;
        notifyDataSetChanged();
    }

    public List<GroupBean.DataBean> getGroups() {
        return groups;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void clearGroups() {
        this.groups.clear();
        this.selectedGroups.clear();
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Entering or leaving edit mode always turns select mode off but leaves selectedGroups as
        // it is.
        this.selectMode = false;
        notifyDataSetChanged();
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        this.editMode = false;
        // Leaving select mode drops all picks, so boxes start empty next time; entering keeps
        // them.
        if (!selectMode) {
            selectedGroups.clear();
        }
        notifyDataSetChanged();
    }

    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
        selectedGroups.clear();
        if (allSelected) {
            selectedGroups.addAll(groups);
        }
        notifyDataSetChanged();
        // Binding does not fire the boxes' listener, so the select-all state is reported here.
        listener.onAllSelectedChanged(allSelected);
    }

    public List<GroupBean.DataBean> getSelectedGroups() {
        return selectedGroups;
    }

    public void setOnGroupActionListener(OnGroupActionListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_itemGroup) CheckBox cb_itemGroup;
        @BindView(R.id.nameTv_itemGroup) TextView nameTv_itemGroup;
        @BindView(R.id.nameEt_itemGroup) EditText nameEt_itemGroup;
        @BindView(R.id.contentTv_itemGroup) TextView contentTv_itemGroup;
        @BindView(R.id.rightIv_itemGroup) ImageView rightIv_itemGroup;
        TextWatcher nameWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnGroupActionListener {
        void onGroupClick(GroupBean.DataBean group);
        void onAllSelectedChanged(boolean isAllSelected);
    }
}
