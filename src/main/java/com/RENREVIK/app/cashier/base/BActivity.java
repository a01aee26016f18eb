/*
 * Base for presenter-backed screens: onCreate inflates and binds the layout, runs the subclass
 * hooks around presenter.attachView and registers the activity with AppManager, and onDestroy
 * reverses those steps. The static fragment helpers add and toggle BFragments in one container,
 * and BFragment reuses them with its child FragmentManager. Back presses go to visible BFragments
 * first and fall back to handleBackPressed.
 */
package com.RENREVIK.app.cashier.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.RENREVIK.app.cashier.CApp;
import com.RENREVIK.app.cashier.component2.ActivityComponent;
import com.RENREVIK.app.cashier.component2.DaggerActivityComponent;
import com.RENREVIK.app.cashier.di.module.ActivityModule;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;
import com.RENREVIK.app.cashier.text.AppManager;
import com.RENREVIK.app.cashier.text.SpanBuilder;
import com.RENREVIK.app.cashier.text.ToastUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity基类: setContentView -> ButterKnife绑定 -> initViews(在此注入presenter) -> attachView -> initData.
 * 页面由多个BFragment在一个容器里显示/隐藏切换.
 */
public abstract class BActivity<T extends PresenterLifecycle> extends AppCompatActivity implements BaseView {
    /**
     * Null until the subclass injects it in initViews; onCreate and onDestroy dereference it
     * without a check.
     */
    protected T presenter;
    protected Activity activity;
    protected Resources resources;
    protected Intent intent;
    protected AppManager app;
    protected SpanBuilder spanBuilder;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        activity = this;
        resources = getResources();
        intent = getIntent();
        app = AppManager.getInstance();
        spanBuilder = new SpanBuilder(this);
        initViews();
        // Runs after initViews, so the injected presenter and the bound views exist, and before
        // initData, so data loading starts with the presenter attached.
        presenter.attachView(this);
        initData();
        // Registered last, so an activity whose setup throws is never added to AppManager;
        // onDestroy removes it again.
        app.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        unbinder.unbind();
        app.removeActivity(this);
    }

    /**
     * Builds a new component on every call, linked to the CApp component and to this activity.
     */
    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(CApp.getComponent())
                .setAppModule(new ActivityModule(this))
                .build();
    }

    /**
     * 用Toolbar作为ActionBar, 标题由布局里的TextView显示
     */
    protected void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * 把fragments全部加入containerId, 只显示下标为showIndex的一个
     */
    public void loadMultipleRootFragment(int containerId, int showIndex, BFragment... fragments) {
        loadMultipleRootFragment(getSupportFragmentManager(), containerId, showIndex, fragments);
    }

    /**
     * 显示show, 隐藏hide (同一个时只显示)
     */
    public void showHideFragment(BFragment show, BFragment hide) {
        showHideFragment(getSupportFragmentManager(), show, hide);
    }

    /**
     * Example: three fragments with showIndex 1 adds all three and hides the first and the third;
     * a showIndex outside 0..length-1 leaves all of them hidden.
     */
    static void loadMultipleRootFragment(FragmentManager manager, int containerId, int showIndex, BFragment... fragments) {
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            transaction.add(containerId, fragments[i]);
            if (i != showIndex) {
                transaction.hide(fragments[i]);
            }
        }
        // commitAllowingStateLoss does not throw after the state is saved, but such a change can
        // be lost when the state is restored.
        transaction.commitAllowingStateLoss();
    }

    static void showHideFragment(FragmentManager manager, BFragment show, BFragment hide) {
        FragmentTransaction transaction = manager.beginTransaction().show(show);
        // When the same fragment is passed as both arguments it is only shown, because hiding it
        // too would undo the show.
        if (hide != show) {
            transaction.hide(hide);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * 先交给可见的BFragment处理, 都不处理时走handleBackPressed
     */
    @Override
    public void onBackPressed() {
        // Null entries fail the instanceof test; the first visible BFragment that returns true
        // consumes the press, and hidden ones are never asked.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BFragment && fragment.isVisible() && ((BFragment) fragment).onBackPressed()) {
                return;
            }
        }
        handleBackPressed();
    }

    /**
     * 页面自己的返回处理, 默认关闭页面
     */
    public void handleBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void hideLoading() {
    }
}
