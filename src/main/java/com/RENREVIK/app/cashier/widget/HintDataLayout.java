/*
 * Shows one centred grey hint line for empty data, with its text taken from the hintText
 * attribute.
 */
package com.RENREVIK.app.cashier.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.RENREVIK.app.cashier.R;

/**
 * 空数据提示: 居中的一行提示文字.
 * XML: app:hintText.
 */
public class HintDataLayout extends LinearLayout {

    public HintDataLayout(Context context) {
        this(context, null);
    }

    public HintDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // When the view is built from code, attrs is null, so getString below returns null and the
        // TextView shows no text.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HintDataLayout);
        TextView hintTv = new TextView(context);
        hintTv.setTextColor(0xFF999999);
        hintTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        hintTv.setGravity(Gravity.CENTER);
        // The 12dp top padding is converted to whole pixels, for example 24 px at density 2.0.
        hintTv.setPadding(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics()), 0, 0);
        hintTv.setText(a.getString(R.styleable.HintDataLayout_hintText));
        addView(hintTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Recycled only after the text has been read, because a TypedArray must not be used after
        // recycle.
        a.recycle();
    }
}
