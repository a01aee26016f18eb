/*
 * Lists goods with image, name, price, stock and sales, and can switch into a mode where rows
 * carry check boxes. The selection lives in selectedGoods, filled by box toggles or by
 * setAllSelected, and each bind sets the box from that list. Toggles report through
 * OnGoodsActionListener whether all goods are now selected, and row taps reach the listener only
 * outside select mode. setOnGoodsActionListener must be called before rows are tapped or toggled
 * and before setAllSelected, since those paths use the listener without a null check.
 */
package com.RENREVIK.app.cashier.ui.goods.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.component.ImageLoader;
import com.RENREVIK.app.cashier.model.bean.GoodsManageBean;
import com.RENREVIK.app.cashier.text.SpanBuilder;

import java.util.ArrayList;
import java.util.List;

public class GoodsManageAdapter extends RecyclerView.Adapter<GoodsManageAdapter.ViewHolder> {

    private Context context;
    private List<GoodsManageBean.DataBeanX.DataBean> goods;
    /**
     * Shared by every row and replaced each time a holder is created.
     */
    private SpanBuilder spanBuilder;
    private boolean selectMode;
    private boolean allSelected;
    private OnGoodsActionListener listener;
    /**
     * Holds item objects rather than positions, looked up with contains and remove, so a row's
     * checked state is kept when its holder is recycled.
     */
    private List<GoodsManageBean.DataBeanX.DataBean> selectedGoods;

    public GoodsManageAdapter(List<GoodsManageBean.DataBeanX.DataBean> goods) {
        this.goods = goods;
        selectedGoods = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View root = LayoutInflater.from(context).inflate(R.layout.layout_goods_manage_item, viewGroup, false);
        spanBuilder = new SpanBuilder(context);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        final GoodsManageBean.DataBeanX.DataBean item = goods.get(i);
        ImageLoader.loadRemoteImage(context, item.getGoods_img1(), holder.goodIv_goodsManage);
        holder.cb_goodsManage.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        holder.goodTv_goodsManage.setText(item.getGoods_name());
        holder.priceTv_goodsManage.setText(spanBuilder
                .setText(context.getString(R.string.rmb_s, item.getShop_price())).absoluteSize(16, 1).build());
        holder.repertoryTv_goodsManage.setText(context.getString(R.string.stock_s, item.getGoods_number()));
        holder.salesTv_goodsManage.setText(context.getString(R.string.sales_s, item.getSales()));
        // Each box follows whether its item is in selectedGoods, which setAllSelected fills or
        // empties. setAllSelected's full refresh therefore checks or clears every bound row.
        // setChecked is only called when the state actually differs.
        holder.cb_goodsManage.setOnCheckedChangeListener(null);
        if (selectedGoods.contains(item)) {
            if (!holder.cb_goodsManage.isChecked()) {
                holder.cb_goodsManage.setChecked(true);
            }
        } else {
            if (holder.cb_goodsManage.isChecked()) {
                holder.cb_goodsManage.setChecked(false);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In select mode a tap on the row is ignored; only the box changes the selection.
                if (!selectMode) listener.onGoodsClick(item);
            }
        });
        holder.cb_goodsManage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The contains checks keep each item at most once in selectedGoods, so its size
                // can be compared with goods.size().
                if (isChecked && !selectedGoods.contains(item)) {
                    selectedGoods.add(item);
                } else if (!isChecked && selectedGoods.contains(item)) {
                    selectedGoods.remove(item);
                }
                // Example: with 3 goods, checking the third box after two others makes the sizes 3
                // == 3 and reports true; unchecking any box then reports false.
                listener.onGoodsAllSelectedChanged(selectedGoods.size() == goods.size());
            }
        });
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    /**
     * setGoods and updateGoods both replace the list and refresh; neither touches selectedGoods,
     * so earlier picks stay in it.
     */
    public void setGoods(List<GoodsManageBean.DataBeanX.DataBean> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    public void updateGoods(List<GoodsManageBean.DataBeanX.DataBean> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    public List<GoodsManageBean.DataBeanX.DataBean> getSelectedGoods() {
        return selectedGoods;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        // The refresh shows or hides every row's box; selectedGoods is kept when leaving select
        // mode.
        notifyDataSetChanged();
    }

    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
        // Clearing before addAll avoids duplicates, keeping the size comparison in the box
        // listener exact.
        selectedGoods.clear();
        if (allSelected) selectedGoods.addAll(goods);
        notifyDataSetChanged();
        // Binding does not fire the boxes' listener, so the select-all state is reported here.
        listener.onGoodsAllSelectedChanged(allSelected);
    }

    public void setOnGoodsActionListener(OnGoodsActionListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_goodsManage) CheckBox cb_goodsManage;
        @BindView(R.id.goodIv_goodsManage) ImageView goodIv_goodsManage;
        @BindView(R.id.goodTv_goodsManage) TextView goodTv_goodsManage;
        @BindView(R.id.priceTv_goodsManage) TextView priceTv_goodsManage;
        @BindView(R.id.repertoryTv_goodsManage) TextView repertoryTv_goodsManage;
        @BindView(R.id.salesTv_goodsManage) TextView salesTv_goodsManage;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnGoodsActionListener {
        void onGoodsClick(GoodsManageBean.DataBeanX.DataBean goods);
        void onGoodsAllSelectedChanged(boolean isAllSelected);
    }
}
