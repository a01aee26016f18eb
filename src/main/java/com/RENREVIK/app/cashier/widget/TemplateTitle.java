/*
 * Builds a title bar in code: a back icon pinned left, a single-line title centered in the whole
 * bar, and, at the same right-hand spot, a text button and an image button meant to show one at a
 * time. When XML sets no background, the theme's colorPrimary is used. The setBackgroundColor
 * override switches the title to dark text on light colors. The right-side text is shown only when
 * moreText holds text, and the image always starts hidden.
 */
package com.RENREVIK.app.cashier.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.content.res.AppCompatResources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.RENREVIK.app.cashier.R;

/**
 * 标题栏: 左侧返回, 中间标题, 右侧文字 (moreText) 或图片 (默认隐藏).
 * XML: app:titleText, app:moreText, app:canBack (默认 true).
 */
public class TemplateTitle extends RelativeLayout {
    private ImageView backIv;
    private TextView titleTv;
    private TextView moreTv;
    private ImageView moreIv;

    public TemplateTitle(Context context) {
        this(context, null);
    }

    public TemplateTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One dip cast to whole pixels; all sizes below are multiples of it.
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        setMinimumHeight(48 * dp);
        // The super constructor has already applied any XML background, so the theme color is only
        // a fallback.
        if (getBackground() == null) {
            TypedValue primary = new TypedValue();
            // With resolveRefs true, data holds the final color; if the theme lacks the attribute,
            // the bar keeps no background.
            if (context.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true))
                setBackgroundColor(primary.data);
        }

        backIv = new ImageView(context);
        backIv.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.abc_ic_ab_back_material));
        backIv.setColorFilter(Color.WHITE);
        backIv.setScaleType(ImageView.ScaleType.CENTER);
        LayoutParams backLp = new LayoutParams(48 * dp, 48 * dp);
        backLp.addRule(ALIGN_PARENT_LEFT);
        backLp.addRule(CENTER_VERTICAL);
        addView(backIv, backLp);

        titleTv = new TextView(context);
        titleTv.setTextColor(Color.WHITE);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleTv.setMaxLines(1);
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        titleTv.setGravity(Gravity.CENTER);
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centered against the full bar width, not against the space between the side buttons.
        titleLp.addRule(CENTER_IN_PARENT);
        addView(titleTv, titleLp);

        moreTv = new TextView(context);
        moreTv.setTextColor(Color.WHITE);
        moreTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        moreTv.setGravity(Gravity.CENTER);
        moreTv.setPadding(12 * dp, 0, 12 * dp, 0);
        // 48dp high to match the back icon's touch area.
        LayoutParams moreLp = new LayoutParams(LayoutParams.WRAP_CONTENT, 48 * dp);
        moreLp.addRule(ALIGN_PARENT_RIGHT);
        moreLp.addRule(CENTER_VERTICAL);
        addView(moreTv, moreLp);

        moreIv = new ImageView(context);
        moreIv.setScaleType(ImageView.ScaleType.CENTER);
        LayoutParams moreIvLp = new LayoutParams(48 * dp, 48 * dp);
        moreIvLp.addRule(ALIGN_PARENT_RIGHT);
        moreIvLp.addRule(CENTER_VERTICAL);
        // Added after moreTv, so if both are visible the image draws over the text.
        addView(moreIv, moreIvLp);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TemplateTitle);
        titleTv.setText(a.getString(R.styleable.TemplateTitle_titleText));
        moreTv.setText(a.getString(R.styleable.TemplateTitle_moreText));
        // A missing moreText attribute gives empty text, so the text view starts GONE.
        moreTv.setVisibility(moreTv.length() > 0 ? VISIBLE : GONE);
        moreIv.setVisibility(GONE);
        // canBack defaults to true, so the back icon shows unless XML turns it off.
        backIv.setVisibility(a.getBoolean(R.styleable.TemplateTitle_canBack, true) ? VISIBLE : GONE);
        a.recycle();
    }

    /** 浅色背景 (如收款页) 上标题用深色字 */
    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        // titleTv is null while the super constructor and the theme fallback run, so those calls
        // skip this. Above luminance 0.5 the title turns dark, and a later dark color does not
        // turn it back to white.
        if (titleTv != null && ColorUtils.calculateLuminance(color) > 0.5)
            titleTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_txt_dark));
    }

    public void setTitleText(String text) {
        titleTv.setText(text);
    }

    public void setTitleText(int resId) {
        titleTv.setText(resId);
    }

    public void setBackListener(OnClickListener listener) {
        backIv.setOnClickListener(listener);
    }

    /** 右侧文字和图片共用一个点击动作 */
    public void setMoreTextAction(OnClickListener listener) {
        moreTv.setOnClickListener(listener);
        moreIv.setOnClickListener(listener);
    }

    /**
     * Always makes the text visible, unlike the XML path, which hides empty text.
     */
    public void setMoreTextContext(int resId) {
        moreTv.setText(resId);
        moreTv.setVisibility(VISIBLE);
    }

    public void setMoreTextVisible(boolean visible) {
        moreTv.setVisibility(visible ? VISIBLE : GONE);
    }

    public boolean getMoreTextVisible() {
        return moreTv.getVisibility() == VISIBLE;
    }

    public void setMoreImgVisible(boolean visible) {
        moreIv.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Returns true only when a click listener was set and called; it works even while the text
     * view is hidden.
     */
    public boolean performMoreTextClick() {
        return moreTv.performClick();
    }
}
