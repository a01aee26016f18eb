/*
 * Adapter for a one-column month picker. The constructor builds the month labels once, and
 * onBindViewHolder maps row 0 to the "all" label and the later rows to those month labels. A click
 * records the row as selected, recolors the list, and reports the row index and its label to the
 * listener.
 */
package com.RENREVIK.app.cashier.ui.client.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.RENREVIK.app.cashier.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 月份选择列表: 第0项"全部", 第N项为N-1个月前的月份 (yyyy-MM), 从本月起共12个月.
 * 选中时回调 selectDate(N, 显示的文字), N 即报表接口的时间段 type.
 */
public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.ViewHolder> {

    private static final int MONTHS = 12;

    private List<String> months = new ArrayList<>();
    // 选中的一项 (蓝色), 未选时为 -1
    private int selectedIndex = -1;
    private OnDateSelectedListener listener;

    /**
     * Starts at the current month and steps back one month per pass, so months.get(0) is this
     * month and months.get(11) is eleven months earlier; nothing changes the labels after this
     * loop.
     */
    public CalendarAdapter() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        for (int i = 0; i < MONTHS; i++) {
            months.add(format.format(calendar.getTime()));
            calendar.add(Calendar.MONTH, -1);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_calendar, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Row 0 has no month; row p reads months.get(p - 1), so row 1 is the current month and row
        // 12 is the oldest.
        final String text = position == 0 ? holder.itemView.getContext().getString(R.string.all) : months.get(position - 1);
        holder.dateTv_item_calendar.setText(text);
        holder.dateTv_item_calendar.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                position == selectedIndex ? R.color.blue : R.color.color_txt_dark));
        holder.itemView.setOnClickListener(view -> {
            // Reads the holder's position at click time rather than the bound position, then
            // redraws every row so that only the new selection is blue.
            selectedIndex = holder.getAdapterPosition();
            notifyDataSetChanged();
            listener.selectDate(selectedIndex, text);
        });
    }

    @Override
    public int getItemCount() {
        // One extra row for the "all" entry in front of the twelve months.
        return MONTHS + 1;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnDateSelectedListener {
        /**
         * @param day        0 全部, N 为 N-1 个月前
         * @param pickedDate "全部" 或 yyyy-MM
         */
        void selectDate(int day, String pickedDate);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dateTv_item_calendar)
        TextView dateTv_item_calendar;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
