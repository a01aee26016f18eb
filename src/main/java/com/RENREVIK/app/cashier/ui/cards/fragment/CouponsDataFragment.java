/*
 * Hosts three tabs of coupon lists. Each tab is a CouponsListFragment that gets a coupons_state
 * argument of 0, 1 or 2, and each filters the same coupon data differently. Tab titles come from a
 * string-array resource. The title's more-text asks CouponsActivity to open coupon creation. When
 * this fragment is shown again, it passes that event on to all three lists so they reload.
 */
package com.RENREVIK.app.cashier.ui.cards.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.base.TabPagerAdapter;
import com.RENREVIK.app.cashier.callback.LoadingView;
import com.RENREVIK.app.cashier.presenter.BlankPresenter;
import com.RENREVIK.app.cashier.ui.cards.activity.CouponsActivity;
import com.RENREVIK.app.cashier.widget.TemplateTitle;
import com.RENREVIK.app.cashier.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * Description :优惠券界面
 */
public class CouponsDataFragment extends BFragment<BlankPresenter> implements LoadingView {
    @BindView(R.id.title_couponsData)
    TemplateTitle title_couponsData;
    @BindView(R.id.tab_couponsData)
    SlidingTabLayout tab_couponsData;
    @BindView(R.id.vp_couponsData)
    ViewPager vp_couponsData;

    /**
     * Held so that onHiddenChanged can reach the three lists; they are set in initData.
     */
    private CouponsListFragment stateZeroListFragment;
    private CouponsListFragment stateOneListFragment;
    private CouponsListFragment stateTwoListFragment;

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_coupons_data;
    }

    @Override
    protected void initData() {
        // Titles are taken in array order, so entry i labels the fragment added at index i below.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(),
                resources.getStringArray(R.array.title_coupons_data));
        // Raw ArrayList, filled with exactly three pages in state order 0, 1, 2.
        ArrayList fragments = new ArrayList<>(3);
        stateZeroListFragment = new CouponsListFragment();
        stateOneListFragment = new CouponsListFragment();
        stateTwoListFragment = new CouponsListFragment();
        // The key "coupons_state" must match the key CouponsListFragment reads in its initData.
        Bundle b0 = new Bundle();
        b0.putInt("coupons_state", 0);
        stateZeroListFragment.setArguments(b0);
        Bundle b1 = new Bundle();
        b1.putInt("coupons_state", 1);
        stateOneListFragment.setArguments(b1);
        Bundle b2 = new Bundle();
        b2.putInt("coupons_state", 2);
        stateTwoListFragment.setArguments(b2);
        fragments.add(stateZeroListFragment);
        fragments.add(stateOneListFragment);
        fragments.add(stateTwoListFragment);
        tabPagerAdapter.setFragments(fragments);
        // The pager has three pages and a limit of 3, so no page is torn down while the user
        // swipes between tabs.
        vp_couponsData.setOffscreenPageLimit(3);
        vp_couponsData.setAdapter(tabPagerAdapter);
        tab_couponsData.setViewPager(vp_couponsData);
        title_couponsData.setMoreTextAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CouponsActivity) activity).showCreateCoupons();
            }
        });
    }

    @Override
    public void showToast(String text) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Child fragments do not get the parent's hide and show events on their own, so each list
        // is told it is visible and then calls loadCoupons itself.
        if (!hidden) {
            stateZeroListFragment.onHiddenChanged(false);
            stateOneListFragment.onHiddenChanged(false);
            stateTwoListFragment.onHiddenChanged(false);
         }
    }
}
