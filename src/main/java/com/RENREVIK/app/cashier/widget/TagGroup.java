/*
 * Lays out tag TextViews in wrapping rows, followed by one EditText input that always stays the
 * last child. Tags are inserted at index tagCount(), just before the input, so getChildCount() - 1
 * counts the tags and the newest tag sits at index tagCount() - 1. checkedTag tracks at most one
 * checked tag: a click checks a tag and a second click on the checked tag deletes it. onMeasure
 * and onLayout share one wrapping rule and a 6dp gap, so the measured height matches the rows that
 * are placed.
 */
package com.RENREVIK.app.cashier.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import com.RENREVIK.app.cashier.R;

/**
 * 标签组 (自动换行). 末尾有一个输入框, 回车或
 * submitTag() 把输入变成标签并回调 onTagAdded; 点一下标签选中, 再点一下删除并回调 onTagRemoved.
 * XML: app:tagInputHint.
 */
public class TagGroup extends ViewGroup {
    /**
     * Pixels per dip, cast to int; every size below is a multiple of it.
     */
    private final int dp;
    private static final int TAG_COLOR = 0xFF49C120;
    private EditText inputTag;
    private TextView checkedTag;
    private TagChangeListener listener;

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagGroup);
        String inputHint = a.getString(R.styleable.TagGroup_tagInputHint);
        // Recycled right after the only attribute read, before any child views are built.
        a.recycle();
        inputTag = new EditText(context);
        inputTag.setSingleLine();
        inputTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        inputTag.setHint(inputHint);
        inputTag.setMinWidth(80 * dp);
        inputTag.setImeOptions(EditorInfo.IME_ACTION_DONE);
        inputTag.setBackground(frame(0xFFBBBBBB, false));
        inputTag.setPadding(8 * dp, 4 * dp, 8 * dp, 4 * dp);
        // Any editor action, Done or another, submits the input; returning true marks the action
        // handled.
        inputTag.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                submitTag();
                return true;
            }
        });
        addView(inputTag);
    }

    private GradientDrawable frame(int color, boolean filled) {
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(12 * dp);
        d.setStroke(dp, color);
        // Color 0 leaves the inside transparent for unchecked tags and the input; checked tags are
        // filled with the stroke color.
        d.setColor(filled ? color : 0);
        return d;
    }

    private TextView newTag(String text) {
        final TextView tag = new TextView(getContext());
        tag.setText(text);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tag.setPadding(10 * dp, 4 * dp, 10 * dp, 4 * dp);
        setChecked(tag, false);
        tag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second click on the tag that is already checked removes it and fires
                // onTagRemoved.
                if (checkedTag == tag) {
                    deleteTag(tag);
                } else {
                    if (checkedTag != null)
                        setChecked(checkedTag, false);
                    setChecked(tag, true);
                }
            }
        });
        return tag;
    }

    private void setChecked(TextView tag, boolean checked) {
        tag.setBackground(frame(TAG_COLOR, checked));
        tag.setTextColor(checked ? 0xFFFFFFFF : TAG_COLOR);
        // Checking stores the tag; unchecking clears checkedTag only when this tag was the checked
        // one, so newTag unchecking a fresh tag leaves the current selection.
        checkedTag = checked ? tag : (checkedTag == tag ? null : checkedTag);
    }

    private int tagCount() {
        // The input field is always a child and is not a tag, hence the minus one.
        return getChildCount() - 1;
    }

    public void setOnTagChangeListener(TagChangeListener listener) {
        this.listener = listener;
    }

    /** 重设全部标签 (不回调) */
    public void setTags(List<String> tags) {
        // Removing from the highest tag index down avoids index shifts; the input sits at index
        // tagCount(), so it is never removed.
        for (int i = tagCount() - 1; i >= 0; i--)
            removeViewAt(i);
        checkedTag = null;
        // A null list leaves only the input; inserting at tagCount() each time keeps the list
        // order.
        if (tags != null)
            for (String t : tags)
                addView(newTag(t), tagCount());
    }

    /** 最后一个标签 (刚添加的那个), 没有时为 null */
    public View getTagView() {
        return tagCount() > 0 ? getChildAt(tagCount() - 1) : null;
    }

    public void deleteTag(View tagView) {
        // Ignores null, the input field itself and views no longer in the group, so a second
        // delete of the same view fires no callback.
        if (tagView == null || tagView == inputTag || indexOfChild(tagView) < 0)
            return;
        if (checkedTag == tagView)
            checkedTag = null;
        removeView(tagView);
        if (listener != null)
            listener.onTagRemoved(this, ((TextView) tagView).getText().toString());
    }

    /** 把输入框里的文字提交为标签 */
    public void submitTag() {
        // Whitespace-only input is ignored and left in the field; otherwise the text is trimmed,
        // so "  milk " becomes the tag "milk".
        if (TextUtils.isEmpty(inputTag.getText().toString().trim()))
            return;
        String tag = inputTag.getText().toString().trim();
        inputTag.setText("");
        addView(newTag(tag), tagCount());
        if (listener != null)
            listener.onTagAdded(this, tag);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // With an unspecified width no row ever wraps.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED)
            maxWidth = Integer.MAX_VALUE;
        int gap = 6 * dp;
        int lineWidth = 0, lineHeight = 0, height = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // Wraps only once the row already holds a child, so a child wider than the row sits
            // alone rather than leaving a blank row. For example, with 200px available and a 6px
            // gap, children of 90px give lineWidth 96, then 192, and the third child wraps because
            // 192 + 90 exceeds 200.
            if (lineWidth > 0 && lineWidth + w > maxWidth - getPaddingLeft() - getPaddingRight()) {
                height += lineHeight + gap;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w + gap;
            lineHeight = Math.max(lineHeight, h);
            // lineWidth carries a trailing gap, which is subtracted to get the true row width.
            width = Math.max(width, lineWidth - gap);
        }
        // The loop adds a row's height only when it wraps, so the last row is added here.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        width += getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int gap = 6 * dp;
        // Right limit in this view's own coordinates.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // x - paddingLeft equals onMeasure's lineWidth, so this test wraps children at the
            // same points the measurement did.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + gap;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    public interface TagChangeListener {
        void onTagAdded(TagGroup tagGroup, String tag);

        void onTagRemoved(TagGroup tagGroup, String tag);
    }
}
