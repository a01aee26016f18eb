/*
 * Shows a swipeable row of images, one page per address, with a dot row along the bottom that
 * tracks the current page. setViewUrls copies the list and rebuilds the ViewPager, its adapter and
 * the dots from scratch. A page-change listener recolours the dots, and a click on a page reports
 * its position to the optional listener.
 */
package com.RENREVIK.app.cashier.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播: 一页一张图 (网络地址或本地路径, 由 Glide 加载), 底部圆点指示当前页.
 */
public class BannerLayout extends FrameLayout {
    private ViewPager pager;
    private LinearLayout dots;
    /**
     * The adapter reads this field, so it is replaced only together with a rebuilt pager.
     */
    private List<String> urls = new ArrayList<>();
    private OnBannerItemClickListener listener;

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        // No child views are created here, so the banner stays empty until setViewUrls is called.
        super(context, attrs);
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.listener = listener;
    }

    public void setViewUrls(List<String> viewUrls) {
        // Copied so later changes to the caller's list do not change the page count; a null list
        // throws NullPointerException here.
        urls = new ArrayList<>(viewUrls);
        // Removes the previous pager and dots, so calling this again replaces the banner instead
        // of stacking a second one.
        removeAllViews();
        // One dip in whole pixels, truncated; on a 2.0 density screen it is 2, which gives
        // 12-pixel dots with 6-pixel gaps on each side.
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        pager = new ViewPager(getContext());
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView iv = new ImageView(container.getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at click time, so a listener set after setViewUrls
                        // still reaches pages that were already built.
                        if (listener != null)
                            listener.onItemClick(position);
                    }
                });
                Glide.with(getContext()).load(urls.get(position)).into(iv);
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The ViewPager creates and removes pages as they move in and out of range, so a
                // page that comes back is a new ImageView loaded through Glide again.
                container.removeView((View) object);
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        dots = new LinearLayout(getContext());
        dots.setGravity(Gravity.CENTER);
        for (int i = 0; i < urls.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(6 * dp, 6 * dp);
            lp.setMargins(3 * dp, 0, 3 * dp, 0);
            dots.addView(dot, lp);
        }
        LayoutParams dotsLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        dotsLp.bottomMargin = 8 * dp;
        addView(dots, dotsLp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots(position);
            }
        });
        // Highlights the first dot to match the pager's starting page; with an empty list there
        // are no dots and the loop does nothing.
        updateDots(0);
    }

    private void updateDots(int selected) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            // The selected dot is opaque white and the others are half-transparent white.
            d.setColor(i == selected ? 0xFFFFFFFF : 0x80FFFFFF);
            dots.getChildAt(i).setBackground(d);
        }
    }

    public int getCurrentItem() {
        // Returns 0 before the first setViewUrls, when no pager exists yet.
        return pager == null ? 0 : pager.getCurrentItem();
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }
}
