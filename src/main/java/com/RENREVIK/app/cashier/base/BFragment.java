/*
 * Base for presenter-backed fragments, spread over the fragment lifecycle: onAttach keeps the
 * host, onCreateView inflates and binds, and onViewCreated builds per-view helpers and runs the
 * hooks around presenter.attachView. onDestroyView detaches the presenter and stops the executor,
 * and onDetach unbinds. Child fragment switching reuses BActivity's static helpers with the child
 * FragmentManager, and back presses travel down through visible child BFragments.
 */
package com.RENREVIK.app.cashier.base;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.RENREVIK.app.cashier.CApp;
import com.RENREVIK.app.cashier.component2.FragmentComponent;
import com.RENREVIK.app.cashier.component2.UiComponent;
import com.RENREVIK.app.cashier.di.module.FragmentModule;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;
import com.RENREVIK.app.cashier.text.SpanBuilder;
import com.RENREVIK.app.cashier.text.ToastUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment基类: 视图创建后 ButterKnife绑定 -> initViews(在此注入presenter) -> attachView -> initData.
 * 子页面用getChildFragmentManager在容器里显示/隐藏切换.
 */
public abstract class BFragment<T extends PresenterLifecycle> extends Fragment implements BaseView {
    protected T presenter;
    protected Activity activity;
    protected Context context;
    protected Resources resources;
    protected SpanBuilder spanBuilder;
    /**
     * 后台任务(二维码编解码、清缓存等), 视图销毁时关闭
     */
    protected ExecutorService executor;
    protected DownloadManager downloadManager;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException here.
        this.activity = (Activity) context;
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager inserts the returned view into the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        resources = getResources();
        spanBuilder = new SpanBuilder(activity);
        // A fresh executor is made each time the view is created, because onDestroyView shuts the
        // previous one down with shutdownNow.
        executor = Executors.newSingleThreadExecutor();
        downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        initViews();
        presenter.attachView(this);
        initData();
    }

    @Override
    public void onDestroyView() {
        // shutdownNow interrupts a running task and drops queued ones, so work started for this
        // view is cut off along with it.
        presenter.detachView();
        executor.shutdownNow();
        super.onDestroyView();
    }

    /**
     * 视图字段在onDestroy之后才解绑, 子类可在onDestroy里释放WebView等视图;
     * 视图重建(如ViewPager里的页)时onCreateView重新绑定
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // The null check covers a fragment detached without ever creating a view, and clearing the
        // field keeps a second onDetach from unbinding twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected FragmentComponent getFragmentComponent() {
        return UiComponent.builder()
                .setHttpComponent(CApp.getComponent())
                .setUiModule(new FragmentModule(this))
                .build();
    }

    /**
     * 把子fragments全部加入containerId, 只显示下标为showIndex的一个
     */
    public void loadMultipleRootFragment(int containerId, int showIndex, BFragment... fragments) {
        BActivity.loadMultipleRootFragment(getChildFragmentManager(), containerId, showIndex, fragments);
    }

    public void showHideFragment(BFragment show, BFragment hide) {
        BActivity.showHideFragment(getChildFragmentManager(), show, hide);
    }

    /**
     * 已加入的子fragment中第一个cls类型的, 没有时为null
     */
    public <F extends Fragment> F findChildFragment(Class<F> cls) {
        // The search follows the order of the child FragmentManager's list, and isInstance also
        // matches subclasses of cls.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return cls.cast(fragment);
            }
        }
        return null;
    }

    /**
     * 返回键: 先交给可见的子BFragment; 返回true表示已处理, 宿主Activity不再处理
     */
    public boolean onBackPressed() {
        // Recursive: each visible child BFragment asks its own children first. Example: the
        // activity asks visible fragment A, A asks its visible child B, and if B returns true then
        // A and the activity stop; when no child handles the press, the base returns false.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof BFragment && fragment.isVisible() && ((BFragment) fragment).onBackPressed()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void hideLoading() {
    }
}
