/*
 * Group-management screen with two pages in one container: the group manager, shown first, and the
 * group chooser. showChooseGroup puts the chooser into edit mode for a named group before showing
 * it, and showManageGroupFragment switches back. Each switch calls showHideFragment with the new
 * page and the page on screen, and then records the new page as previousFragment.
 */
package com.RENREVIK.app.cashier.ui.goods.activity;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BActivity;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.callback.GroupView;
import com.RENREVIK.app.cashier.presenter.ManagerPresenter;
import com.RENREVIK.app.cashier.ui.goods.fragment.ChooseGroupFragment;
import com.RENREVIK.app.cashier.ui.goods.fragment.ManageGroupFragment;

/**
 * 管理分组
 */
public class ManageGroupActivity extends BActivity<ManagerPresenter> implements GroupView {
    /**
     * Two pages share one container. manageGroupFragment is shown first, as index 1 in
     * loadMultipleRootFragment.
     */
    ManageGroupFragment manageGroupFragment;
    /**
     * This uses the same chooser page class as AddGoodActivity, but here it is opened in edit
     * mode.
     */
    ChooseGroupFragment chooseGroupFragment;

    /**
     * currentFragment and previousFragment are the page to show next and the page on screen. Both
     * start as manageGroupFragment.
     */
    BFragment currentFragment;
    BFragment previousFragment;

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected void initViews() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manage_group;
    }

    @Override
    protected void initData() {
        manageGroupFragment = new ManageGroupFragment();
        chooseGroupFragment = new ChooseGroupFragment();
        loadMultipleRootFragment(R.id.fl_content_manageGroup, 1,
                chooseGroupFragment,
                manageGroupFragment);
        // This must match the index given to loadMultipleRootFragment, or the first switch passes the wrong
        // previous page.
        currentFragment = previousFragment = manageGroupFragment;
    }

    @Override
    public void handleBackPressed() {
        // Back goes straight to the base class, so it does not return from the chooser to the
        // manager page.
        super.handleBackPressed();
    }

    public void showChooseGroup(String groupName) {
        // Edit mode and the group name are set before the page appears, so the chooser opens
        // already editing that group.
        chooseGroupFragment.setEditMode(true,groupName);
        currentFragment = chooseGroupFragment;
        showHideFragment(currentFragment, previousFragment);
        previousFragment=currentFragment;
    }

    public void showManageGroupFragment() {
        currentFragment = manageGroupFragment;
        // previousFragment is updated only after showHideFragment, because that call needs the
        // page being hidden.
        showHideFragment(currentFragment, previousFragment);
        previousFragment=currentFragment;
    }
}
