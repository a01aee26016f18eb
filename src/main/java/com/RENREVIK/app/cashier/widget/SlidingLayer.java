/*
 * A panel laid over other content, with only two states, open and closed, switched by openLayer
 * and closeLayer without animation. A switch into the current state does nothing. Otherwise the
 * listener gets the start callback, then the flag and visibility change, then the finished
 * callback, so only four of the six listener methods are ever called.
 */
package com.RENREVIK.app.cashier.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 覆盖在内容上的面板. 关闭时 GONE (不遮挡, 不拦截触摸), 打开时显示其子 View 并吃掉触摸.
 */
public class SlidingLayer extends FrameLayout {
    private boolean opened;
    private OnInteractListener listener;

    public SlidingLayer(Context context) {
        this(context, null);
    }

    public SlidingLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable so that touches on the visible panel are consumed instead of reaching views
        // beneath it.
        setClickable(true);
        // Starts GONE to match opened's default of false.
        setVisibility(GONE);
    }

    public void setOnInteractListener(OnInteractListener listener) {
        this.listener = listener;
    }

    /** 面板只由 openLayer / closeLayer 开关, 不跟手势滑动; 调用者都关闭滑动 */
    public void setSlidingEnabled(boolean enabled) {
    }

    public boolean isOpened() {
        return opened;
    }

    public boolean isClosed() {
        return !opened;
    }

    /** 状态和可见性都立即生效 (smooth 不影响) */
    public void openLayer(boolean smooth) {
        if (opened)
            return;
        if (listener != null)
            listener.onOpen();
        // Set after onOpen and before onOpened, so isOpened() reads false in the first callback
        // and true in the second.
        opened = true;
        setVisibility(VISIBLE);
        if (listener != null)
            listener.onOpened();
    }

    public void closeLayer(boolean smooth) {
        if (!opened)
            return;
        if (listener != null)
            listener.onClose();
        // Likewise, isClosed() reads false inside onClose and true inside onClosed.
        opened = false;
        setVisibility(GONE);
        if (listener != null)
            listener.onClosed();
    }

    public interface OnInteractListener {
        /** 开始打开 */
        void onOpen();

        /** 开始显示预览 (本面板无预览状态, 不会回调) */
        void onShowPreview();

        /** 开始关闭 */
        void onClose();

        /** 已打开 */
        void onOpened();

        /** 预览已显示 (本面板无预览状态, 不会回调) */
        void onPreviewShowed();

        /** 已关闭 */
        void onClosed();
    }
}
