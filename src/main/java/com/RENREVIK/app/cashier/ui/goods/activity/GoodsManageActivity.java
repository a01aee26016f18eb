/*
 * Goods-management screen with two pages in one container: the goods list, shown first, and the
 * scan page. Each show method sets currentFragment, calls showHideFragment with the old page as
 * the one to hide, and then records the new page as previousFragment. showFilteredGoods also
 * pushes a search string into the list page before showing it. initData must run first, because
 * the show methods dereference the fragment fields it creates.
 */
package com.RENREVIK.app.cashier.ui.goods.activity;

import android.os.Bundle;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BActivity;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.callback.GoodsManageView;
import com.RENREVIK.app.cashier.presenter.StubPresenterTwo;
import com.RENREVIK.app.cashier.ui.goods.fragment.GoodsManageFragment;
import com.RENREVIK.app.cashier.ui.goods.fragment.ScanGoodFragment;

/**
 * 商品管理
 */
public class GoodsManageActivity extends BActivity<StubPresenterTwo> implements GoodsManageView {

    /**
     * Two pages share one container. goodsManageFragment is shown first, as index 1 in
     * loadMultipleRootFragment.
     */
    GoodsManageFragment goodsManageFragment;
    /**
     * Created in initData, so it is null until then.
     */
    ScanGoodFragment scanGoodFragment;

    /**
     * currentFragment and previousFragment track the page to show and the page on screen. Both
     * start as goodsManageFragment.
     */
    private BFragment currentFragment;
    private BFragment previousFragment;

    @Override
    protected void initViews() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_manage;
    }

    @Override
    protected void initData() {
        goodsManageFragment = new GoodsManageFragment();
        scanGoodFragment= new ScanGoodFragment();

        Bundle bundle = new Bundle();
        // The scan page gets false under "intent_data", while AddGoodActivity passes true to the
        // same fragment class.
        bundle.putBoolean("intent_data",false);
        scanGoodFragment.setArguments(bundle);

        loadMultipleRootFragment(R.id.fl_content_goods_manage, 1,
                scanGoodFragment,
                goodsManageFragment);

        // This must match the index given to loadMultipleRootFragment, or the first switch passes the wrong
        // previous page.
        currentFragment = previousFragment = goodsManageFragment;
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 显示扫描商品
     */
    public void showScanGoodFragment() {
        currentFragment = scanGoodFragment;
        // showHideFragment is called before previousFragment is reassigned, because it must
        // receive the page that is being hidden.
        showHideFragment(currentFragment, previousFragment);
        previousFragment = currentFragment;
    }

    /**
     * 显示商品管理总界面
     */
    public void showGoodsManageFragment() {
        currentFragment = goodsManageFragment;
        showHideFragment(currentFragment, previousFragment);
        previousFragment = currentFragment;
    }

    /**
     * 显示带搜索值的产品界面
     */
    public void showFilteredGoods(String searchString) {
        // The search text is set before the switch so that the list page is already filtered when
        // it appears. This also happens when the list is already on screen.
        goodsManageFragment.setSearchText(searchString);

        currentFragment = goodsManageFragment;
        showHideFragment(currentFragment, previousFragment);
        previousFragment = currentFragment;
    }
}
