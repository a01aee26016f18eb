/*
 * Runs the launch screen. It adds a home-screen shortcut if none exists, builds a four-page guide
 * in a ViewPager, and asks the presenter to check login when the network is available. The
 * presenter answers through the ResetContract.View2 callbacks, which either open the main, login,
 * reset-password or pay-access screen, or reveal the guide through showSwitch. Every navigation
 * method finishes this activity, so pressing back does not return to it.
 */
package com.RENREVIK.app.cashier.ui.main.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BActivity;
import com.RENREVIK.app.cashier.callback.ResetContract;
import com.RENREVIK.app.cashier.presenter.SplashPresenter;
import com.RENREVIK.app.cashier.text.PrefsManager;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.ui.login.activity.LoginActivity;
import com.RENREVIK.app.cashier.ui.main.adapter.ViewPagerAdapter;
import com.RENREVIK.app.cashier.ui.merchant.activity.AccessPayActivity;
import com.bumptech.glide.Glide;

public class SplashActivity extends BActivity<
        SplashPresenter> implements View.OnClickListener,
        ResetContract.View2 {

    /**
     * Set by showSwitch; decides whether the guide's start button leads to login or to
     * MainActivity.
     */
    private boolean needsLogin;

    @BindView(R.id.iv_splash)
    ImageView ivWelcomeBg;
    @BindView(R.id.tv_splash)
    TextView tvWelcomeAuthor;
    @BindView(R.id.viewPager_splash)
    ViewPager viewPager_splash;

    /**
     * One guide page per image; each page layout has four indicator checkboxes, so four pages
     * match it.
     */
    private int[] guideImages = {
            R.mipmap.ic_splash_1,
            R.mipmap.ic_splash_2,
            R.mipmap.ic_splash_3,
            R.mipmap.ic_splash_4
    };

    @Override
    protected void initViews() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {

        if (!ViewUtils.hasShortcut(getString(R.string.app_name))) {
            ViewUtils.createShortcut(this, getClass().getName());
        }

        View[] views = new View[guideImages.length];
        for (int i = 0, length = guideImages.length; i < length; i++) {
            views[i] = LayoutInflater.from(this).inflate(R.layout.layout_guide_item, null);
            ImageView imageView = (ImageView) views[i].findViewById(R.id.iv_introductory);
            CheckBox cb1 = (CheckBox) views[i].findViewById(R.id.cb1_guideItem);
            CheckBox cb2 = (CheckBox) views[i].findViewById(R.id.cb2_guideItem);
            CheckBox cb3 = (CheckBox) views[i].findViewById(R.id.cb3_guideItem);
            CheckBox cb4 = (CheckBox) views[i].findViewById(R.id.cb4_guideItem);
            // For page i only checkbox i+1 is checked, so the boxes act as a page indicator; for
            // example, the third page checks only cb3.
            cb1.setChecked(i == 0);
            cb2.setChecked(i == 1);
            cb3.setChecked(i == 2);
            cb4.setChecked(i == 3);
            imageView.setImageDrawable(
                    ContextCompat.getDrawable(this, guideImages[i]));
            // only the last guide page shows the start button
            if (i == length - 1) {
                View btn_immediate = views[i].findViewById(R.id.btn_immediate);
                btn_immediate.setOnClickListener(this);
                btn_immediate.setVisibility(View.VISIBLE);
            }
        }

        // The pager keeps the visibility set in the layout until showSwitch makes it visible.
        viewPager_splash.setAdapter(new ViewPagerAdapter(views));

        // Without a connection the login check is skipped and the network settings open instead,
        // so no navigation callback runs.
        if (ViewUtils.isNetworkAvailable())
            presenter.checkLogin();
        else ViewUtils.openNetworkSettings(this);
    }

    @Override
    public void goToMain() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        // Finishing takes the splash off the back stack; the transition call that follows sets the
        // fade for this switch.
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void goToLogin() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * Same as goToLogin, but passes "refactor_pwd" as true, so the reset-password page shows.
     */
    @Override
    public void clearInput() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        intent.putExtra("refactor_pwd", true);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public void openAccessPay(String tips) {
        Intent intent = new Intent();
        intent.setClass(this, AccessPayActivity.class);
        // tips is passed on as the "audit_result" extra.
        intent.putExtra("audit_result", tips);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void showSwitch(boolean show) {
        needsLogin = show;
        viewPager_splash.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToast(String toast) {
        SnackbarUtil.showLong(ivWelcomeBg, toast);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected void onDestroy() {
        // Cancels any Glide load that targets the welcome image before the activity is destroyed.
        Glide.clear(ivWelcomeBg);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (needsLogin) {
            // Before login, the first-launch flag is cleared and the current version code is saved
            // as the update time.
            PrefsManager.getInstance().setFirstLaunch(false);
            PrefsManager.getInstance().setUpdateTime(ViewUtils.getVersionCode());
            goToLogin();
        } else goToMain();
    }
}
