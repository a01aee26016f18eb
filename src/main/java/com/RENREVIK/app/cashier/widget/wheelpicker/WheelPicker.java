/*
 * Draws a vertical list of items with the selected one centred between two divider lines, and
 * turns touches into selections. While a finger moves, onTouchEvent changes dragOffset; onDraw
 * reads selectedPosition and dragOffset to place and colour each row. On release the offset, or a
 * tap's distance from the centre, is rounded to whole rows, and select clamps, stores and reports
 * the new position. setData and setSelectedItemPosition clear the offset and set the position
 * without calling the listener.
 */
package com.RENREVIK.app.cashier.widget.wheelpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.RENREVIK.app.cashier.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器: 上下拖动, 松手停在最近一项; 点上下的项直接选中. 选中项变化时回调
 * onItemSelected(picker, 数据项, 位置). 每项显示 String.valueOf(数据项).
 * XML: app:wheel_item_text_size, app:wheel_item_text_color, app:wheel_selected_item_text_color,
 * app:wheel_visible_item_count (默认 5).
 */
public class WheelPicker extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private int textColor, selectedTextColor;
    private int visibleCount;
    private final int touchSlop;
    private List<?> data = new ArrayList<>();
    private int selectedPosition;
    /** 拖动中的偏移 (像素, 向上拖为正) */
    private float dragOffset;
    private float lastY, downY;
    private boolean dragging;
    private ItemSelectedListener listener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WheelPicker);
        textPaint.setTextSize(a.getDimension(R.styleable.WheelPicker_wheel_item_text_size,
                16 * getResources().getDisplayMetrics().scaledDensity));
        textColor = a.getColor(R.styleable.WheelPicker_wheel_item_text_color, 0xFF999999);
        selectedTextColor = a.getColor(R.styleable.WheelPicker_wheel_selected_item_text_color, 0xFF333333);
        // OR-ing with 1 makes the count odd, so one row always sits exactly in the middle: 5 stays
        // 5, 4 becomes 5 and 6 becomes 7.
        visibleCount = a.getInt(R.styleable.WheelPicker_wheel_visible_item_count, 5) | 1;
        a.recycle();
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFDDDDDD);
        // Distance in pixels a finger must move before the gesture counts as a drag rather than a
        // tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** 换数据, 选中回到第一项 (不回调) */
    public void setData(List<?> data) {
        // A null list is replaced by an empty one, so the other methods can call size() and
        // isEmpty() without a null check.
        this.data = data == null ? new ArrayList<>() : data;
        selectedPosition = 0;
        dragOffset = 0;
        invalidate();
    }

    /** 直接选中第 position 项 (不回调) */
    public void setSelectedItemPosition(int position) {
        // Clamped into 0..size-1: with 3 items, 7 becomes 2 and -1 becomes 0; with no data the
        // position is 0.
        selectedPosition = data.isEmpty() ? 0 : Math.max(0, Math.min(data.size() - 1, position));
        dragOffset = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(ItemSelectedListener listener) {
        this.listener = listener;
    }

    /** 当前选中的数据项, 无数据时为 null */
    public Object getCurrentItem() {
        // Relies on selectedPosition being in range, which setData, setSelectedItemPosition and
        // select all ensure.
        return data.isEmpty() ? null : data.get(selectedPosition);
    }

    private float itemHeight() {
        // Row height follows the text size: 32 px text gives 70.4 px rows.
        return textPaint.getTextSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wants exactly visibleCount rows plus padding (5 rows of 70.4 px is 352 px); resolveSize
        // lets an exact or at-most height from the parent override it.
        int h = (int) (itemHeight() * visibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemH = itemHeight();
        float centerY = getHeight() / 2f;
        // The two lines frame the middle row, one half-row above and one half-row below the
        // centre.
        canvas.drawLine(0, centerY - itemH / 2, getWidth(), centerY - itemH / 2, linePaint);
        canvas.drawLine(0, centerY + itemH / 2, getWidth(), centerY + itemH / 2, linePaint);
        int n = data.size();
        if (n == 0)
            return;
        // Whole rows the drag has passed: with 70.4 px rows, an offset of 100 px rounds 1.42 to 1,
        // so the row after the selected one is highlighted as the one a release would choose.
        int shift = Math.round(dragOffset / itemH);
        // One row more than half on each side, so rows that are only partly inside the view are
        // still drawn as they scroll in.
        int half = visibleCount / 2 + 1;
        for (int i = shift - half; i <= shift + half; i++) {
            int index = selectedPosition + i;
            if (index < 0 || index >= n)
                continue;
            // Row i sits i rows below the centre; a positive (upward) drag moves every row up by
            // the same amount.
            float y = centerY + i * itemH - dragOffset;
            textPaint.setColor(i == shift ? selectedTextColor : textColor);
            // Moving the baseline by half of descent plus ascent centres the glyphs vertically on
            // y.
            canvas.drawText(String.valueOf(data.get(index)), getWidth() / 2f,
                    y - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no data the gesture is not taken, so the parent gets it.
        if (data.isEmpty())
            return false;
        float itemH = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop)
                    dragging = true;
                // Moving the finger up lowers Y, so the offset grows and later items come into the
                // middle.
                dragOffset += lastY - event.getY();
                lastY = event.getY();
                // Keeps the drag from passing the first or last item: at position 2 of 5 items the
                // offset stays within -2 and +2 rows.
                dragOffset = Math.max(-selectedPosition * itemH,
                        Math.min((data.size() - 1 - selectedPosition) * itemH, dragOffset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // A drag rounds its offset to whole rows. A tap counts rows from the centre to the
                // touch: 140 px below the centre with 70.4 px rows rounds 1.99 to 2, which picks
                // the item two below.
                int steps = dragging ? Math.round(dragOffset / itemH)
                        : Math.round((event.getY() - getHeight() / 2f) / itemH);
                // Cleared before select, because select redraws and the rows must come to rest.
                dragOffset = 0;
                select(selectedPosition + steps);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture snaps back without changing the selection.
                dragOffset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void select(int position) {
        // Clamps a tap beyond either end to the first or last item.
        position = Math.max(0, Math.min(data.size() - 1, position));
        boolean changed = position != selectedPosition;
        selectedPosition = position;
        invalidate();
        // Reports only a real change, so a tap on the middle row or a drag back to its start makes
        // no callback.
        if (changed && listener != null)
            listener.onItemSelected(this, data.get(position), position);
    }

    /**
     * Receives the picker, the chosen element of the data list and its index.
     */
    public interface ItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}
