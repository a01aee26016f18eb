/*
 * Shows a fixed array of prebuilt views as ViewPager pages. Each view is added to the container
 * when the pager asks for it and removed when the pager drops it. The view is its own key,
 * compared by identity, and a null array gives zero pages.
 */
package com.RENREVIK.app.cashier.ui.main.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class ViewPagerAdapter extends PagerAdapter {

    private View[] pages;

    public ViewPagerAdapter(View[] pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return (null == pages) ? 0 : pages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // addView throws if the view still has a parent, so destroyItem must have removed it
        // before the same position is instantiated again.
        container.addView(pages[position]);
        return pages[position];
    }


}
