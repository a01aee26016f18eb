/*
 * Shows the card-management menu as a grid and routes each tap by its position. Position 0 asks
 * the host CardsManageMainActivity to show its member fragment, position 1 starts CouponsActivity,
 * and position 2 only shows a "next version" toast. showToast and hideLoading are empty, so
 * messages from the presenter are not shown.
 */
package com.RENREVIK.app.cashier.ui.cards.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.callback.SearchView;
import com.RENREVIK.app.cashier.presenter.ReservePresenter;
import com.RENREVIK.app.cashier.text.ToastUtil;
import com.RENREVIK.app.cashier.ui.cards.activity.CardsManageMainActivity;
import com.RENREVIK.app.cashier.ui.cards.activity.CouponsActivity;
import com.RENREVIK.app.cashier.ui.main.adapter.MainGridAdapter;

/**
 * Description :会员管理界面
 */
public class CardsMainFragment extends BFragment<ReservePresenter> implements SearchView {
    @BindView(R.id.gv_cardsManage)
    GridView gv_cardsManage;

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_cards_main;
    }

    @Override
    protected void initData() {
        // The switch below assumes the order of the adapter's items: each position maps to a fixed
        // action.
        MainGridAdapter adapter = new MainGridAdapter(activity, true);
        gv_cardsManage.setAdapter(adapter);
        gv_cardsManage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions above 2 fall through the switch and do nothing.
                switch (position) {
                    case 0:
                        ((CardsManageMainActivity)activity).showVipFragment();
                        break;
                    case 1:
                        startActivity(new Intent(activity, CouponsActivity.class));
                        break;
                    case 2:
                        ToastUtil.showShort(R.string.attention_next_version);
                        break;
                }
            }
        });
    }

    @Override
    public void showToast(String text) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
