/*
 * Shows exactly two rows of payment-way totals. Position 0 reads the wei/weixin fields and
 * position 1 the ali fields of the PayWayBean.DataBean given through setPayWay. The no-argument
 * constructor shows the raw amount and count. The boolean constructor shows the amount beside its
 * percent share of the total, taken from the price fields or the count fields. Until a payWay with
 * a non-empty total_price is set, rows show only the icon and label.
 */
package com.RENREVIK.app.cashier.ui.deal.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.text.AppConstants;
import com.RENREVIK.app.cashier.model.bean.PayWayBean;

import java.math.BigDecimal;

public class PayWayAdapter extends RecyclerView.Adapter<PayWayAdapter.ViewHolder> {

    /**
     * Stays null until setPayWay is called; binding checks for this.
     */
    private PayWayBean.DataBean payWay;
    private boolean showRatio;
    /**
     * Read only when showRatio is true. True selects the price fields and totals; false selects
     * the count fields and totals.
     */
    private boolean byPrice;
    /**
     * Only the ratio constructor sets this, and it is only used on the ratio path.
     */
    private BigDecimal hundred;

    public PayWayAdapter() {
        showRatio = false;
    }

    public PayWayAdapter(boolean byPrice) {
        this.byPrice = byPrice;
        showRatio = true;
        hundred = new BigDecimal(100.0);
    }

    @Override
    public PayWayAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_deal_pay, parent, false);
        return new PayWayAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PayWayAdapter.ViewHolder holder, int position) {
        // Position indexes walletIcons and pay_ways from zero, so both arrays need at least two
        // entries.
        holder.payIv_item_dealDetail.setImageResource(AppConstants.walletIcons[position]);
        holder.payTv_item_dealDetail.setText(holder.itemView.getResources().getStringArray(R.array.pay_ways)[position]);

        // total_price is checked even in count mode, which reads total_num instead.
        if (payWay != null && !TextUtils.isEmpty(payWay.getTotal_price())) {
            if (showRatio) {
                if (byPrice) {
                    // A zero total skips the division, which would otherwise fail, and shows "0"
                    // as the share while the amount still shows.
                    if (0D == Double.parseDouble(payWay.getTotal_price())) {
                        if (position == 0) {
                            holder.payMoneyTv_item_dealDetail.setText(payWay.getPer_wei_price());
                            holder.payCountTv_item_dealDetail.setText("0");
                        } else {
                            holder.payMoneyTv_item_dealDetail.setText(payWay.getPer_ali_price());
                            holder.payCountTv_item_dealDetail.setText("0");
                        }
                    } else {
                        if (position == 0) {
                            holder.payMoneyTv_item_dealDetail.setText(payWay.getPer_wei_price());
                            // Share = amount × 100 / total, rounded half-up to 2 places. Example:
                            // "25" of "80" gives 2500/80 = 31.25, shown "31.25". "30" of "40"
                            // gives 75.00, and doubleValue shows it as "75.0". new BigDecimal
                            // throws on a non-numeric string.
                            holder.payCountTv_item_dealDetail.setText(String.valueOf(new BigDecimal(payWay.getPer_wei_price()).multiply(hundred)
                                    .divide(new BigDecimal(payWay.getTotal_price()), 2, BigDecimal.ROUND_HALF_UP)
                                    .doubleValue()));
                        } else {
                            holder.payMoneyTv_item_dealDetail.setText(payWay.getPer_ali_price());
                            holder.payCountTv_item_dealDetail.setText(String.valueOf(new BigDecimal(payWay.getPer_ali_price()).multiply(hundred)
                                    .divide(new BigDecimal(payWay.getTotal_price()), 2, BigDecimal.ROUND_HALF_UP)
                                    .doubleValue()));
                        }
                    }
                } else {
                    // total_num is not checked for empty first, so parseDouble throws on an empty
                    // or non-numeric value.
                    if (0D == Double.parseDouble(payWay.getTotal_num())) {
                        if (position == 0) {
                            holder.payMoneyTv_item_dealDetail.setText(payWay.getPer_weixin_num());
                            holder.payCountTv_item_dealDetail.setText("0");
                        } else {
                            holder.payMoneyTv_item_dealDetail.setText(payWay.getPer_ali_num());
                            holder.payCountTv_item_dealDetail.setText("0");
                        }
                    } else {
                        if (position == 0) {
                            holder.payMoneyTv_item_dealDetail.setText(payWay.getPer_weixin_num());
                            // Same formula on counts: 3 of 12 gives 300/12 = 25.00, shown "25.0".
                            holder.payCountTv_item_dealDetail.setText(String.valueOf(new BigDecimal(payWay.getPer_weixin_num()).multiply(hundred)
                                    .divide(new BigDecimal(payWay.getTotal_num()), 2, BigDecimal.ROUND_HALF_UP)
                                    .doubleValue()));
                        } else {
                            holder.payMoneyTv_item_dealDetail.setText(payWay.getPer_ali_num());
                            holder.payCountTv_item_dealDetail.setText(String.valueOf(new BigDecimal(payWay.getPer_ali_num()).multiply(hundred)
                                    .divide(new BigDecimal(payWay.getTotal_num()), 2, BigDecimal.ROUND_HALF_UP)
                                    .doubleValue()));
                        }
                    }
                }
            } else {
                // Without the ratio, both columns show the bean's strings unchanged: amount first,
                // count second.
                if (position == 0) {
                    holder.payMoneyTv_item_dealDetail.setText(payWay.getPer_wei_price());
                    holder.payCountTv_item_dealDetail.setText(payWay.getPer_weixin_num());
                } else {
                    holder.payMoneyTv_item_dealDetail.setText(payWay.getPer_ali_price());
                    holder.payCountTv_item_dealDetail.setText(payWay.getPer_ali_num());
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at two, whether or not payWay is set.
        return 2;
    }

    /**
     * Rebinds both rows with the new data. Passing null returns the rows to icon and label only,
     * but values already shown in the recycled views are not cleared.
     */
    public void setPayWay(PayWayBean.DataBean payWay) {
        this.payWay = payWay;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.payIv_item_dealDetail)
        ImageView payIv_item_dealDetail;
        @BindView(R.id.payTv_item_dealDetail)
        TextView payTv_item_dealDetail;
        @BindView(R.id.payMoneyTv_item_dealDetail)
        TextView payMoneyTv_item_dealDetail;
        @BindView(R.id.payCountTv_item_dealDetail)
        TextView payCountTv_item_dealDetail;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
