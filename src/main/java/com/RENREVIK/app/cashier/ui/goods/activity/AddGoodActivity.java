/*
 * Hosts the add-or-edit goods flow as five fragment pages that share one container, with the
 * goods-info page shown first. Public methods first hand data to a page, such as a group, spec
 * list, photo URLs or visibility flags, and then make that page current through switchFragment,
 * which shows it and hides the page on screen. currentFragment and previousFragment are the only
 * shared navigation state. initData must run before any other method, because every method
 * dereferences the fragment fields it creates. Back from any page other than goods info returns to
 * goods info, and back from goods info closes the activity.
 */
package com.RENREVIK.app.cashier.ui.goods.activity;

import android.os.Bundle;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BActivity;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.callback.GoodView;
import com.RENREVIK.app.cashier.presenter.SettingsPresenter;
import com.RENREVIK.app.cashier.model.bean.GoodDetailBean;
import com.RENREVIK.app.cashier.model.bean.GroupBean;
import com.RENREVIK.app.cashier.model.bean.PhotoDescBean;
import com.RENREVIK.app.cashier.model.bean.ScanGoodBean;
import com.RENREVIK.app.cashier.ui.goods.fragment.AddGoodFragment;
import com.RENREVIK.app.cashier.ui.goods.fragment.ChooseGroupFragment;
import com.RENREVIK.app.cashier.ui.goods.fragment.GoodSpecFragment;
import com.RENREVIK.app.cashier.ui.goods.fragment.PhotoDescFragment;
import com.RENREVIK.app.cashier.ui.goods.fragment.ScanGoodFragment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 添加商品，修改商品信息
 */
public class AddGoodActivity extends BActivity<SettingsPresenter> implements GoodView {

    /**
     * Each page is created once in initData and reused for the activity's lifetime, so data pushed
     * into a page persists across switches.
     */
    private AddGoodFragment addGoodFragment; //商品信息
    private GoodSpecFragment goodSpecFragment; //商品规格
    private PhotoDescFragment photoDescFragment; //图片描述
    private ScanGoodFragment scanGoodFragment; //扫码添加
    private ChooseGroupFragment chooseGroupFragment; //选择分组

    /**
     * currentFragment is the page to show next, and previousFragment is the page on screen now.
     * Both start as addGoodFragment.
     */
    private BFragment currentFragment;
    private BFragment previousFragment;

    @Override
    protected void initViews() {
        // Dagger fills the presenter here, through AddGoodActivityMembersInjector.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_good;
    }

    @Override
    protected void initData() {
        addGoodFragment = new AddGoodFragment();
        Bundle bundle1 = new Bundle();
        // Forwards the launching intent's "intent_data" parcelable to the goods-info page under
        // the same key. If the launcher set no such extra, getParcelableExtra returns null and
        // null is stored.
        bundle1.putParcelable("intent_data", intent.getParcelableExtra("intent_data"));
        addGoodFragment.setArguments(bundle1);

        photoDescFragment = new PhotoDescFragment();

        goodSpecFragment = new GoodSpecFragment();

        scanGoodFragment = new ScanGoodFragment();
        Bundle bundle = new Bundle();
        // The scan page gets true under "intent_data". GoodsManageActivity gives the same fragment
        // class false.
        bundle.putBoolean("intent_data",true);
        scanGoodFragment.setArguments(bundle);

        chooseGroupFragment = new ChooseGroupFragment();

        // 显示第 4 个（商品信息）
        loadMultipleRootFragment(R.id.fl_addGood_content, 4,
                chooseGroupFragment,
                scanGoodFragment,
                goodSpecFragment,
                photoDescFragment,
                addGoodFragment);

        // This must name the same fragment as the index passed to loadMultipleRootFragment. Otherwise the
        // first switch passes the wrong page as the previous one.
        currentFragment = previousFragment = addGoodFragment;

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 显示商品信息
     */
    public void showAddGoodFragment() {
        // Switching to the page already on screen still goes through switchFragment with the same
        // fragment in both roles.
        currentFragment = addGoodFragment;
        switchFragment();
    }

    /**
     * 显示商品信息
     */
    public void showAddGoodWithFlag(boolean flag) {
        // The flag is applied before the switch so that the page is already updated when it
        // becomes visible.
        addGoodFragment.setSpecVisible(flag);
        currentFragment = addGoodFragment;
        switchFragment();
    }

    /**
     * 显示商品规格列表
     */
    public void showGoodSpec(List<GoodDetailBean.DataBean.SpecBean> normSpecsList,
                             List<GoodDetailBean.DataBean.SpecificationsBean> specsList) {
        // Only normSpecsList is handed to the spec page. specsList is not read.
        goodSpecFragment.setInitSpecs(normSpecsList);
        currentFragment = goodSpecFragment;
        switchFragment();
    }

    /**
     * 显示扫码添加
     */
    public void showScanGoodFragment() {
        currentFragment = scanGoodFragment;
        switchFragment();
    }

    /**
     * 显示选择分组
     */
    public void showChooseGroupFragment() {
        currentFragment = chooseGroupFragment;
        switchFragment();
    }

    /**
     * 切换Fragment
     */
    private void switchFragment() {
        // previousFragment is updated only after showHideFragment, because that call needs the old
        // page as its second argument.
        showHideFragment(currentFragment, previousFragment);
        previousFragment = currentFragment;
    }

    @Override
    public void handleBackPressed() {
        // addGoodFragment.isVisible() tells whether goods info is on screen. Any other page
        // returns there instead of closing the activity.
        if (!addGoodFragment.isVisible()) {
            showAddGoodFragment();
        } else
            finish();
    }

    public void setAddGoodFlag(boolean flag) {
        // Only sets the flag on the goods-info page and does not change which page is shown.
        addGoodFragment.setPhotoDescSet(flag);
    }

    /**
     * 显示商品分组
     */
    public void showAddGoodWithGroup(GroupBean.DataBean groupName) {
        // The chosen group is stored on the goods-info page before it is shown again.
        addGoodFragment.setGroup(groupName);
        currentFragment = addGoodFragment;
        switchFragment();
    }

    /**
     * 显示图片描述
     */
    public void showPhotoDesc(CopyOnWriteArrayList<String> images) {
        // URLs are added to the photo page's own state before it is shown.
        photoDescFragment.addImages(images);
        currentFragment = photoDescFragment;
        switchFragment();
    }

    /**
     * 获取图片描述
     */
    public List<PhotoDescBean> getPhotoDescs() {
        // Reads the photo page's current list, so it reflects every addImages call made so far.
        return photoDescFragment.getPhotos();
    }


    /**
     * 获取规格数组
     */
    public String[] getSpecNames() {
        // Delegates to the spec page, so the result depends on the specs last given through
        // showGoodSpec or updateGoodSpec.
        return goodSpecFragment.getPriceStockArrays();
    }

    /**
     * 获取规格参数
     */
    public String getSpecSummary() {
        return goodSpecFragment.getSpecParamString();
    }

    /**
     * 更新商品规格
     */
    public void updateGoodSpec(List<GoodDetailBean.DataBean.SpecBean> newSpecs,List<GoodDetailBean.DataBean.SpecificationsBean> specificationsBeans) {
        // Replaces the spec page's specs without switching pages. specificationsBeans is not read.
        goodSpecFragment.setInitSpecs(newSpecs);
    }

    public void setScanGood(ScanGoodBean data) {
        // Passes the scan result to the goods-info page without switching to it.
        addGoodFragment.showScanResult(data);  //显示扫码结果
    }

    public void setAddGoodName(String code) {
        // The code is passed to setBarcode on the goods-info page.
        addGoodFragment.setBarcode(code);
    }
}
