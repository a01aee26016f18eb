package com.RENREVIK.app.cashier.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.RENREVIK.app.cashier.R;

/**
 * 覆盖在内容上的面板. 关闭时 GONE (不遮挡, 不拦截触摸), 打开时显示其子 View 并吃掉触摸.
 * 允许滑动时 (默认), 向停靠边 (app:stickTo, 默认 right) 拖过三分之一即关闭.
 */
public class SlidingLayer extends FrameLayout {
    private static final int STICK_TO_RIGHT = 0, STICK_TO_LEFT = 1, STICK_TO_TOP = 2;
    private int stickTo;
    private boolean opened;
    private boolean slidingEnabled = true;
    private OnInteractListener listener;
    private float downX, downY;
    private boolean dragging;
    private final int touchSlop;

    public SlidingLayer(Context context) {
        this(context, null);
    }

    public SlidingLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingLayer);
        stickTo = a.getInt(R.styleable.SlidingLayer_stickTo, STICK_TO_RIGHT);
        a.recycle();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
        setVisibility(GONE);
    }

    public void setOnInteractListener(OnInteractListener listener) {
        this.listener = listener;
    }

    public void setSlidingEnabled(boolean enabled) {
        slidingEnabled = enabled;
    }

    public boolean isOpened() {
        return opened;
    }

    public boolean isClosed() {
        return !opened;
    }

    /** smooth: 由手势或点击触发; 状态和可见性都立即生效 */
    public void openLayer(boolean smooth) {
        if (opened)
            return;
        if (listener != null)
            listener.onOpen();
        opened = true;
        setTranslationX(0);
        setTranslationY(0);
        setVisibility(VISIBLE);
        if (listener != null)
            listener.onOpened();
    }

    public void closeLayer(boolean smooth) {
        if (!opened)
            return;
        if (listener != null)
            listener.onClose();
        opened = false;
        setVisibility(GONE);
        setTranslationX(0);
        setTranslationY(0);
        if (listener != null)
            listener.onClosed();
    }

    /** 关闭方向上的拖动距离 (向停靠边为正) */
    private float dragDistance(MotionEvent ev) {
        switch (stickTo) {
            case STICK_TO_RIGHT: return ev.getX() - downX;
            case STICK_TO_LEFT: return downX - ev.getX();
            case STICK_TO_TOP: return downY - ev.getY();
            default: return ev.getY() - downY;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!slidingEnabled || !opened)
            return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragDistance(ev) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!slidingEnabled || !opened)
            return super.onTouchEvent(ev);
        boolean horizontal = stickTo == STICK_TO_RIGHT || stickTo == STICK_TO_LEFT;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // 事件坐标相对已平移的 View, 加回已平移的距离
                float d = Math.max(0, dragDistance(ev) + (horizontal ? Math.abs(getTranslationX()) : Math.abs(getTranslationY())));
                if (horizontal)
                    setTranslationX(stickTo == STICK_TO_RIGHT ? d : -d);
                else
                    setTranslationY(stickTo == STICK_TO_TOP ? -d : d);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float moved = horizontal ? Math.abs(getTranslationX()) : Math.abs(getTranslationY());
                if (moved > (horizontal ? getWidth() : getHeight()) / 3f) {
                    closeLayer(true);
                } else {
                    setTranslationX(0);
                    setTranslationY(0);
                }
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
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
