/*
 * Hosts three card-management fragments in one container and switches among them by showing one
 * and hiding the one shown last. initData must run before any show method, because it creates the
 * fragments and sets both trackers to mainFragment. Each show method then shows its fragment,
 * hides the one recorded as previous, and records the new one as previous.
 */
package com.RENREVIK.app.cashier.ui.cards.activity;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BActivity;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.presenter.ReportPresenter;
import com.RENREVIK.app.cashier.callback.ListView2;
import com.RENREVIK.app.cashier.ui.cards.fragment.CardsMainFragment;
import com.RENREVIK.app.cashier.ui.cards.fragment.EditVIPFragment;
import com.RENREVIK.app.cashier.ui.cards.fragment.VIPFragment;

public class CardsManageMainActivity extends BActivity<ReportPresenter> implements ListView2 {

    CardsMainFragment mainFragment;
    VIPFragment vipFragment;
    EditVIPFragment editVipFragment;

    /**
     * Holds the fragment the last switch put on screen, which the next switch hides. It is updated
     * only after showHideFragment returns, so the hide always targets the old fragment.
     */
    private BFragment previousFragment;
    private BFragment currentFragment;


    @Override
    protected void initViews() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cards_manage;
    }

    @Override
    protected void initData() {
        mainFragment = new CardsMainFragment();
        editVipFragment = new EditVIPFragment();
        vipFragment = new VIPFragment();

        // Position 2 in the vararg list is mainFragment, the same fragment the next line records
        // as shown, so the index and the trackers must change together.
        loadMultipleRootFragment(R.id.fl_content_cardsManage, 2, editVipFragment, vipFragment, mainFragment);

        currentFragment = previousFragment = mainFragment;

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void hideLoading() {

    }


    //显示vipFragment
    public void showVipFragment() {
        currentFragment = vipFragment;
        showHideFragment(currentFragment, previousFragment);
        previousFragment = currentFragment;
    }

    //显示mainFragment
    public void showCardsMainFragment() {
        currentFragment = mainFragment;
        showHideFragment(currentFragment, previousFragment);
        previousFragment = currentFragment;
    }

    //显示注册会员和编辑会员页面
    public void showEditVipFragment(String id) {
        // The card id is handed over before the switch, so the fragment already holds it when it
        // becomes visible.
        editVipFragment.setCardData(id);
        currentFragment = editVipFragment;
        showHideFragment(currentFragment, previousFragment);
        previousFragment = currentFragment;
    }
}
