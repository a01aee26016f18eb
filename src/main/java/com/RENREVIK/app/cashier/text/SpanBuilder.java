/*
 * Fluent builder for a styled SpannableString. setText must be called first; each span method then
 * adds a size or colour span over a range, and build returns the result. A span or build call made
 * before any setText throws NullPointerException.
 */
package com.RENREVIK.app.cashier.text;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

public class SpanBuilder {

    private SpannableString spannable;
    private Resources resources;

    public SpanBuilder(Context context) {
        resources = context.getResources();
    }

    /**
     * Replaces the current spannable, so any spans added before this call are discarded.
     */
    public SpanBuilder setText(@StringRes int resId) {
        spannable = new SpannableString(resources.getString(resId));
        return this;
    }

    public SpanBuilder setText(@NonNull String text) {
        spannable = new SpannableString(text);
        return this;
    }

    /**
     * Passing true makes dpSize a density-independent size. SPAN_EXCLUSIVE_INCLUSIVE lets text
     * inserted at end join the span, while text inserted at start does not. For example, with
     * "¥12.50", absoluteSize(20, 1, 6) sizes "12.50".
     */
    public SpanBuilder absoluteSize(int dpSize, int start, int end) {
        if (spannable == null) {
            throw new NullPointerException("not yet set spannableString!");
        } else {
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(dpSize, true);
            spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            return this;
        }
    }

    /**
     * Spans from start to the current text length. With "¥12.50", absoluteSize(20, 1) covers
     * indexes 1 to 6.
     */
    public SpanBuilder absoluteSize(int dpSize, int start) {
        if (spannable == null) {
            throw new NullPointerException("not yet set spannableString!");
        } else {
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(dpSize, true);
            spannable.setSpan(span, start, spannable.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            return this;
        }
    }

    public SpanBuilder foregroundColor(@ColorRes int colorId, int start, int end) {
        if (spannable == null) {
            throw new NullPointerException("not yet set spannableString!");
        } else {
            // colorId is a colour resource. It is resolved to an actual colour value here, when
            // the span is created.
            ForegroundColorSpan span = new ForegroundColorSpan(resources.getColor(colorId));
            spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            return this;
        }
    }

    public SpanBuilder foregroundColor(@ColorRes int colorId, int start) {
        if (spannable == null) {
            throw new NullPointerException("not yet set spannableString!");
        } else {
            ForegroundColorSpan span = new ForegroundColorSpan(resources.getColor(colorId));
            spannable.setSpan(span, start, spannable.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            return this;
        }
    }

    /**
     * Returns the builder's own instance rather than a copy, so later span calls on this builder
     * still change what was returned.
     */
    public SpannableString build() {
        if (spannable == null) {
            throw new NullPointerException("not yet set spannableString!");
        } else {
            return spannable;
        }
    }
}
