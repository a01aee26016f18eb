/*
 * Hosts four coupon fragments in one container and shows one at a time: the coupon data page
 * first, then the create or edit form, the QR code page or the auto put-in page on request. Each
 * show method first hands the chosen coupon or page mode to its fragment, then shows that
 * fragment, hides the one recorded as previous and records the new one. initData must run first,
 * since it creates the fragments and sets both trackers to couponsDataFragment.
 */
package com.RENREVIK.app.cashier.ui.cards.activity;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BActivity;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.model.bean.CouponsBean;
import com.RENREVIK.app.cashier.presenter.SpacerPresenter;
import com.RENREVIK.app.cashier.callback.BaseCallback;
import com.RENREVIK.app.cashier.ui.cards.fragment.AutoPutInFragment;
import com.RENREVIK.app.cashier.ui.cards.fragment.CouponsDataFragment;
import com.RENREVIK.app.cashier.ui.cards.fragment.CouponsQRCodeFragment;
import com.RENREVIK.app.cashier.ui.cards.fragment.EditCouponsFragment;

/**
 * descirbe：卡券管理页面
 */
public class CouponsActivity extends BActivity<SpacerPresenter> implements BaseCallback {
    CouponsDataFragment couponsDataFragment;   //卡券详情fragment
    CouponsQRCodeFragment qrCodeFragment;  //卡券二维码fragment
    AutoPutInFragment autoPutInFragment;   //自动入卡fragment
    EditCouponsFragment editCouponsFragment;   //创建(编辑)卡券fragment
    /**
     * After each switch both trackers point at the fragment on screen, and previousFragment is the
     * one the next switch hides.
     */
    BFragment currentFragment;
    BFragment previousFragment;


    @Override
    protected void initViews() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupons;
    }

    @Override
    protected void initData() {


        couponsDataFragment = new CouponsDataFragment();
        qrCodeFragment = new CouponsQRCodeFragment();
        autoPutInFragment = new AutoPutInFragment();
        editCouponsFragment = new EditCouponsFragment();

        // Position 3 in the vararg list is couponsDataFragment, the fragment the next line records
        // as shown, so the index and the trackers must agree.
        loadMultipleRootFragment(R.id.fl_content_coupons, 3, editCouponsFragment, autoPutInFragment, qrCodeFragment, couponsDataFragment);
        previousFragment = currentFragment = couponsDataFragment;
    }

    @Override
    public void showToast(String msg) {

    }


    @Override
    public void hideLoading() {

    }

    //卡卷数据
    public void showCouponsData() {
        currentFragment = couponsDataFragment;
        showHideFragment(currentFragment, previousFragment);
        previousFragment = currentFragment;
    }

    //创建优惠卡券
    public void showCreateCoupons() {
        // One form fragment serves both creating and editing. This method passes mode 1 and no
        // coupon, while showEditCoupons passes mode 3 together with the bean to edit.
        editCouponsFragment.setPageMode(1);
        currentFragment = editCouponsFragment;
        showHideFragment(currentFragment, previousFragment);
        previousFragment = currentFragment;
    }

    //编辑优惠卡券
    public void showEditCoupons(CouponsBean.DataBean dataBean) {
        editCouponsFragment.setPageMode(3);
        editCouponsFragment.showCouponBean(dataBean);
        currentFragment = editCouponsFragment;
        showHideFragment(currentFragment, previousFragment);
        previousFragment = currentFragment;
    }

    //优惠券二维码
    public void showQrCode(CouponsBean.DataBean dataBean) {
        // The coupon is handed over before the fragment becomes visible, so the page opens with
        // that coupon's data.
        qrCodeFragment.showCouponData(dataBean);
        currentFragment = qrCodeFragment;
        showHideFragment(currentFragment, previousFragment);
        previousFragment = currentFragment;
    }

    //显示自动入卡页面
    public void showAutoPutIn(CouponsBean.DataBean dataBean) {
        autoPutInFragment.showCouponInfo(dataBean);
        currentFragment = autoPutInFragment;
        showHideFragment(currentFragment, previousFragment);
        previousFragment = currentFragment;
    }
}
