/*
 * A horizontally scrolling strip of tab TextViews, one per ViewPager page and titled by the
 * adapter, with an indicator bar drawn under the current tab. setViewPager rebuilds the tabs and
 * adds a page listener. Scroll callbacks update currentTab and offset, which onDraw uses to slide
 * the bar toward the next tab. A selection also recolors the titles and scrolls the chosen tab
 * toward the center. Tab clicks only tell the pager to switch pages, so tab state changes through
 * the pager's callbacks.
 */
package com.RENREVIK.app.cashier.widget.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.RENREVIK.app.cashier.R;

/**
 * ViewPager 的标签栏: 每页一个标签 (标题取 adapter.getPageTitle), 点击切页, 选中页下方画指示条.
 * XML: app:tl_indicator_color, app:tl_indicator_height, app:tl_textSelectColor,
 * app:tl_textUnselectColor, app:tl_textsize, app:tl_tab_space_equal (默认 true, 等分宽度).
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    private int indicatorHeight;
    private int textSelectColor, textUnselectColor;
    private float textSize;
    private boolean tabSpaceEqual;
    private ViewPager viewPager;
    private int currentTab;
    private float offset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // fillViewport stretches the container to the visible width, so weighted tabs share that
        // width when they fit.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Ensures onDraw runs for this container so that the indicator is painted.
        setWillNotDraw(false);
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout);
        indicatorPaint.setColor(a.getColor(R.styleable.SlidingTabLayout_tl_indicator_color, 0xFF3F9BF3));
        // Default height of 2dp, converted to whole pixels.
        indicatorHeight = a.getDimensionPixelSize(R.styleable.SlidingTabLayout_tl_indicator_height, (int) (2 * dp));
        textSelectColor = a.getColor(R.styleable.SlidingTabLayout_tl_textSelectColor, 0xFF3F9BF3);
        textUnselectColor = a.getColor(R.styleable.SlidingTabLayout_tl_textUnselectColor, 0xFF666666);
        // The 14sp default is already in pixels via scaledDensity; it is applied with
        // COMPLEX_UNIT_PX below so it is not scaled twice.
        textSize = a.getDimension(R.styleable.SlidingTabLayout_tl_textsize, 14 * getResources().getDisplayMetrics().scaledDensity);
        tabSpaceEqual = a.getBoolean(R.styleable.SlidingTabLayout_tl_tab_space_equal, true);
        a.recycle();
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager vp) {
        viewPager = vp;
        tabsContainer.removeAllViews();
        PagerAdapter adapter = vp.getAdapter();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        // With a null adapter no tabs are built, but currentTab is still read from the pager.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setPadding(pad, 0, pad, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // Equal mode gives each tab width 0 and weight 1, an equal share of the container;
            // otherwise each tab wraps its title plus 16dp of padding on each side.
            tabsContainer.addView(tab, tabSpaceEqual
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        currentTab = vp.getCurrentItem();
        updateTabColors();
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the left page of the pair being shown and positionOffset is the
                // fraction toward the next; halfway from page 1 to page 2 gives position 1 and
                // offset 0.5.
                currentTab = position;
                offset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                // Resetting offset makes the bar sit exactly under the selected tab.
                offset = 0;
                updateTabColors();
                View tab = tabsContainer.getChildAt(position);
                if (tab != null)
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                invalidate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void updateTabColors() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++)
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == currentTab ? textSelectColor : textUnselectColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null for an index out of range, such as when there are no tabs.
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null)
            return;
        // Child coordinates match this view's canvas, which is already shifted by the scroll, so
        // the bar moves with the tabs.
        float left = tab.getLeft(), right = tab.getRight();
        View next = tabsContainer.getChildAt(currentTab + 1);
        if (next != null && offset > 0) {
            // Linear interpolation: with tab 0 at [0,100], tab 1 at [100,250] and offset 0.5, left
            // becomes 50 and right 175.
            left += (next.getLeft() - left) * offset;
            right += (next.getRight() - right) * offset;
        }
        // The bar runs along the bottom edge, indicatorHeight pixels tall.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}
