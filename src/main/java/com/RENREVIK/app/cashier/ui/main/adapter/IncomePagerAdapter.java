/*
 * Feeds a ViewPager four pages built from one IncomeBean, one per period: today, yesterday, week
 * and month. Each page is inflated fresh, and its two text views are filled with a formatted
 * income string and transaction string, both passed through the shared SpanBuilder with
 * absoluteSize(18, 8). The page view itself is returned as the key: isViewFromObject compares it
 * by identity and destroyItem removes it from the container.
 */
package com.RENREVIK.app.cashier.ui.main.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.model.bean.IncomeBean;
import com.RENREVIK.app.cashier.text.SpanBuilder;

public class IncomePagerAdapter extends PagerAdapter {

    private IncomeBean income;
    private SpanBuilder styler;
    private LayoutInflater inflater;
    private Context context;

    public IncomePagerAdapter(Context context, IncomeBean income){
        this.income = income;
        this.context = context;
        inflater = LayoutInflater.from(context);
        styler = new SpanBuilder(context);
    }

    @Override
    public int getCount() {
        // Must match the position branches in instantiateItem; any position above 3 would produce
        // a page with its text views left unfilled.
        return 4;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent, so the root's layout attributes from the XML are not applied;
        // addView below attaches it with the container's default parameters.
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.layout_item_income_home, null);
        TextView incomeTv_home = (TextView) layout.findViewById(R.id.incomeTv_home);
        TextView transactionTv_home = (TextView) layout.findViewById(R.id.transactionTv_home);
        // Position picks the period: 0 today, 1 yesterday, 2 week, 3 month. All four pages use the
        // same transaction string resource with that period's count.
        if(0 == position){
            incomeTv_home.setText(styler.setText(context.getString(R.string.income_today, income.getIncome_today()))
                    .absoluteSize(18, 8).build());
            transactionTv_home.setText(styler.setText(context.getString(R.string.transaction, income.getTransactions_today()))
                    .absoluteSize(18, 8).build());
        }else if(1 == position){
            incomeTv_home.setText(styler.setText(context.getString(R.string.income_yesterday, income.getIncome_yesterday()))
                    .absoluteSize(18, 8).build());
            transactionTv_home.setText(styler.setText(context.getString(R.string.transaction, income.getTransactions_yesterday()))
                    .absoluteSize(18, 8).build());
        }else if(2 == position){
            incomeTv_home.setText(styler.setText(context.getString(R.string.income_week, income.getIncome_week()))
                    .absoluteSize(18, 8).build());
            transactionTv_home.setText(styler.setText(context.getString(R.string.transaction, income.getTransactions_week()))
                    .absoluteSize(18, 8).build());
        }else if(3 == position){
            incomeTv_home.setText(styler.setText(context.getString(R.string.income_month, income.getIncome_month()))
                    .absoluteSize(18, 8).build());
            transactionTv_home.setText(styler.setText(context.getString(R.string.transaction, income.getTransactions_month()))
                    .absoluteSize(18, 8).build());
        }
        // PagerAdapter requires the page to be added here; destroyItem undoes it using the object
        // returned below.
        container.addView(layout);
        return layout;
    }
}
