/*
 * Hosts the login, register and password-reset fragments in one container. On data setup it reads
 * the refactor_pwd extra, creates all three fragments, starts on either the reset fragment or the
 * login fragment, and asks NetworkCheckPresenter to check connectivity. The hosted fragments
 * switch screens by calling the public show methods here. onBackPressed walks back from register
 * or reset to login. The refactorPwd flag, set once in initData, decides whether back on the reset
 * screen closes the activity or returns to login.
 */
package com.RENREVIK.app.cashier.ui.login.activity;

import android.content.Intent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BActivity;
import com.RENREVIK.app.cashier.callback.ClearContract;
import com.RENREVIK.app.cashier.component.ForceLoginService;
import com.RENREVIK.app.cashier.presenter.NetworkCheckPresenter;
import com.RENREVIK.app.cashier.text.ToastUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.ui.login.fragment.LoginFragment;
import com.RENREVIK.app.cashier.ui.login.fragment.RefactorPwdFragment;
import com.RENREVIK.app.cashier.ui.login.fragment.RegisterFragment;

public class LoginActivity extends BActivity<NetworkCheckPresenter> implements ClearContract.View2 {

    @BindView(R.id.fl_login_content)
    FrameLayout fl_login_content;

    LoginFragment loginFragment;
    RegisterFragment registerFragment;
    RefactorPwdFragment refactorPwdFragment;

    /**
     * Set by the first back press on the login screen and cleared 2000 ms later; a second press
     * while it is still set sends the app home.
     */
    private boolean exiting;
    private boolean refactorPwd;

    @Override
    protected void initViews() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        // ForceLoginService is stopped and app.finishAll() runs every time this screen's data is
        // initialised.
        stopService(new Intent(this, ForceLoginService.class));
        app.finishAll();
        refactorPwd = intent.getBooleanExtra("refactor_pwd", false);
        loginFragment = new LoginFragment();
        registerFragment = new RegisterFragment();
        refactorPwdFragment = new RefactorPwdFragment();

        // The index counts positions in the argument order: refactorPwd true gives 1, which is
        // refactorPwdFragment; false gives 2, which is loginFragment.
        loadMultipleRootFragment(R.id.fl_login_content, refactorPwd ? 1 : 2, registerFragment, refactorPwdFragment, loginFragment);
        presenter.checkNetwork();
    }

    @Override
    public void openNetworkSettings() {
        ViewUtils.openNetworkSettings(this);
    }

    @Override
    public void onBackPressed() {
        if (registerFragment.isVisible()) {
            if (registerFragment.isSlideOpen()) {
                registerFragment.openSlide();
            } else {
                showFragment(0);
            }
        } else if (refactorPwdFragment.isVisible()) {
            // In password-reset mode, back leaves the activity instead of falling through to the
            // login fragment.
            if (refactorPwd) {
                finish();
            } else {
                showFragment(1);
            }
        } else {
            if (!exiting) {
                ToastUtil.showLong(getString(R.string.press_again_to_exit));
                exiting = true;
                fl_login_content.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exiting = false;
                    }
                }, 2000);
            } else {
                // Second press within the delay sends the app to the home screen
                Intent backHome = new Intent(Intent.ACTION_MAIN);
                backHome.addCategory(Intent.CATEGORY_HOME);
                startActivity(backHome);
            }
        }
    }

    /**
     * Index 0 pairs loginFragment with registerFragment; any other value pairs it with
     * refactorPwdFragment.
     */
    public void showFragment(int index) {
        if (index == 0) {
            showHideFragment(loginFragment, registerFragment);
        } else {
            showHideFragment(loginFragment, refactorPwdFragment);
        }
    }

    /**
     * Uses the same pair as showFragment(0) with the argument roles swapped;
     * LoginFragment.refresh() calls this.
     */
    public void showLoginFragment() {
        showHideFragment(registerFragment, loginFragment);
    }

    public void showRefactorPwdFragment() {
        showHideFragment(refactorPwdFragment, loginFragment);
    }

    /**
     * Lets the hosted fragments learn which mode initData selected.
     */
    public boolean isRefactorPwd() {
        return refactorPwd;
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void hideLoading() {

    }
}
