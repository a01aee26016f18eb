/*
 * Shows three ClientFragment tabs, each given a different client_type argument, in a ViewPager
 * linked to a sliding tab strip. The tab titles come from R.array.title_client. The title's
 * more-text action goes to onClick, which opens AddDelegateActivity. The toast and loading
 * callbacks do nothing here.
 */
package com.RENREVIK.app.cashier.ui.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BActivity;
import com.RENREVIK.app.cashier.base.TabPagerAdapter;
import com.RENREVIK.app.cashier.callback.DealView;
import com.RENREVIK.app.cashier.presenter.PlaceholderPresenter;
import com.RENREVIK.app.cashier.ui.client.fragment.ClientFragment;
import com.RENREVIK.app.cashier.widget.TemplateTitle;
import com.RENREVIK.app.cashier.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class ClientActivity extends BActivity<PlaceholderPresenter>
        implements View.OnClickListener, DealView {

    @BindView(R.id.title_client)
    TemplateTitle title_client;
    @BindView(R.id.tab_client)
    SlidingTabLayout tab_client;
    @BindView(R.id.vp_client)
    ViewPager vp_client;

    @Override
    protected void initViews() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client;
    }

    @Override
    protected void initData() {
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(
                getSupportFragmentManager(),
                resources.getStringArray(R.array.title_client));
        ArrayList<Fragment> fragments = new ArrayList<>(3);
        ClientFragment fragment1 = new ClientFragment();
        ClientFragment fragment2 = new ClientFragment();
        ClientFragment fragment3 = new ClientFragment();
        // The tabs map in order to client_type "0", "3" and "2". Each fragment reads its value
        // from its arguments, and the title array must list its labels in the same order.
        Bundle bundle1 = new Bundle();
        bundle1.putString("client_type", "0");
        fragment1.setArguments(bundle1);
        Bundle bundle2 = new Bundle();
        bundle2.putString("client_type", "3");
        fragment2.setArguments(bundle2);
        Bundle bundle3 = new Bundle();
        bundle3.putString("client_type", "2");
        fragment3.setArguments(bundle3);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        tabPagerAdapter.setFragments(fragments);

        // A limit of 3 is above the two off-screen pages a three-tab pager can have, so all three
        // fragments stay alive while swiping.
        vp_client.setOffscreenPageLimit(3);
        vp_client.setAdapter(tabPagerAdapter);
        tab_client.setViewPager(vp_client);
        title_client.setMoreTextAction(ClientActivity.this);
    }

    @Override
    public void onClick(View view) {
        // 添加代理
        Intent intent = new Intent(activity,
                AddDelegateActivity.class);
        startActivity(intent);
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void hideLoading() {

    }
}
