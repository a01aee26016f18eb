/*
 * Feeds a ViewPager with fragments from a replaceable list and with titles from a fixed array
 * indexed by the same position.
 */
package com.RENREVIK.app.cashier.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager的Fragment适配器, 页标题按下标取titles
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private final String[] titles;
    private List<Fragment> fragments = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    /**
     * Keeps the given list itself rather than a copy, then notifies the pager; a null list makes
     * getCount throw.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as there are fragments; a shorter array throws
        // ArrayIndexOutOfBoundsException for the later tabs.
        return titles[position];
    }
}
