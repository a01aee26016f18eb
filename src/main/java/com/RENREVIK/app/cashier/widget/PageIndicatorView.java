/*
 * Draws one dot per ViewPager page in a row centered in the view, painting the current page's dot
 * in the selected color. setViewPager must be called before any dots appear: count() reads the
 * page total from the pager's adapter and returns 0 without one, so measure and draw give an empty
 * strip. A page change only redraws, while an adapter data change also re-measures because the
 * width depends on the page count.
 */
package com.RENREVIK.app.cashier.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.RENREVIK.app.cashier.R;

/**
 * ViewPager 的圆点指示器: 每页一个点, 当前页用选中色.
 * XML: app:dotColor, app:dotSelectedColor, app:dotSize.
 */
public class PageIndicatorView extends View {
    /**
     * One Paint serves every dot; onDraw switches its color per dot.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dotColor, dotSelectedColor;
    /**
     * Each dot gets a cell of twice this size, and its radius is half of it, so the dot's diameter
     * equals dotSize.
     */
    private float dotSize;
    private ViewPager viewPager;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PageIndicatorView);
        dotColor = a.getColor(R.styleable.PageIndicatorView_dotColor, 0x66FFFFFF);
        dotSelectedColor = a.getColor(R.styleable.PageIndicatorView_dotSelectedColor, 0xFFFFFFFF);
        // The 6dp default is converted to pixels so dot size follows screen density.
        dotSize = a.getDimension(R.styleable.PageIndicatorView_dotSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()));
        a.recycle();
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        // The page count drives the measured width, so a data change needs requestLayout as well
        // as invalidate.
        if (viewPager.getAdapter() != null)
            viewPager.getAdapter().registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    requestLayout();
                    invalidate();
                }
            });
        // The pager may already hold pages, so the view is re-measured right away.
        requestLayout();
        invalidate();
    }

    private int count() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, 3 pages with dotSize 12px give 3 * 24 = 72px plus horizontal padding;
        // resolveSize lets the parent's spec cap or override it.
        int w = (int) (count() * dotSize * 2) + getPaddingLeft() + getPaddingRight();
        int h = (int) (dotSize * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        float step = dotSize * 2;
        // Centers the row. For example, width 100, 3 dots and step 24 give (100 - 72) / 2 + 12 =
        // 26, so the centers fall at 26, 50 and 74; padding is not used here.
        float startX = (getWidth() - n * step) / 2 + dotSize;
        float cy = getHeight() / 2f;
        for (int i = 0; i < n; i++) {
            // viewPager is non-null here because count() is above 0 only when a pager and adapter
            // exist.
            paint.setColor(i == viewPager.getCurrentItem() ? dotSelectedColor : dotColor);
            canvas.drawCircle(startX + i * step, cy, dotSize / 2, paint);
        }
    }
}
