/*
 * Shows one editable row per price/stock entry, with cost, price and stock fields and a spec
 * description label. Binding fills the fields from the entry and attaches text watchers that write
 * each edit straight back into that same entry. As a result, getBeans returns the list with the
 * user's edits applied. Cost and price input is passed to the money formatter as it is typed,
 * while stock is saved as typed, trimmed.
 */
package com.RENREVIK.app.cashier.ui.goods.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.model.bean.PriceStockBean;
import com.RENREVIK.app.cashier.text.ViewUtils;

import java.util.List;

public class PriceStockAdapter extends RecyclerView.Adapter<PriceStockAdapter.ViewHolder> {
    private List<PriceStockBean> beans;

    /**
     * The list is held rather than copied, so addBeans also changes the caller's list.
     */
    public PriceStockAdapter(List<PriceStockBean> beans) {
        this.beans = beans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_price_stock, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The watchers below capture this bean, so edits typed into the row are written to the
        // entry bound at this position.
        final PriceStockBean bean = beans.get(position);
        holder.purchasingPriceEt_goodSpec.setText(bean.getCost());
        holder.priceEt_goodSpec.setText(bean.getPrice());
        holder.stockEt_goodSpec.setText(bean.getStock());
        holder.specDescTv_goodSpec.setText(bean.getSpecDesc());

        // onTextChanged hands each change to ViewUtils.formatMoneyInput together with the field,
        // then afterTextChanged saves the field's trimmed text as the cost.
        holder.purchasingPriceEt_goodSpec.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ViewUtils.formatMoneyInput(charSequence, holder.purchasingPriceEt_goodSpec);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                bean.setCost(editable.toString().trim());
            }
        });

        holder.priceEt_goodSpec.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ViewUtils.formatMoneyInput(charSequence, holder.priceEt_goodSpec);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                bean.setPrice(editable.toString().trim());
            }
        });

        // Stock has no formatting step; only its trimmed text is saved.
        holder.stockEt_goodSpec.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                bean.setStock(editable.toString().trim());
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * The batch is added only when the current list lacks at least one of its entries, judged by
     * equals. If every entry is already present, nothing changes. Example: with the list [A,B],
     * adding [B,C] appends both B and C, giving [A,B,B,C].
     */
    public void addBeans(List<PriceStockBean> beans) {
        if (!this.beans.containsAll(beans)) {
            this.beans.addAll(beans);
            notifyDataSetChanged();
        }

    }

    /**
     * Redraws all rows, for example after entries in the shared list were changed outside the
     * adapter.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, including edits typed into the rows.
     */
    public List<PriceStockBean> getBeans() {
        return beans;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.specDescTv_goodSpec)
        TextView specDescTv_goodSpec;
        @BindView(R.id.purchasingPriceEt_goodSpec)
        EditText purchasingPriceEt_goodSpec;
        @BindView(R.id.priceEt_goodSpec)
        EditText priceEt_goodSpec;
        @BindView(R.id.stockEt_goodSpec)
        EditText stockEt_goodSpec;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
