/*
 * Builds a search bar in code: an icon followed by a single-line text field that takes all the
 * remaining width. The view is its own TextWatcher, and only afterTextChanged acts, passing each
 * edit to the SearchTextListener. Empty text goes to updateEmptyHints and any other text goes to
 * searchGoods with the full content. setSearchText goes through the same watcher, so it also
 * triggers a callback once a listener is set.
 */
package com.RENREVIK.app.cashier.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.content.res.AppCompatResources;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.RENREVIK.app.cashier.R;

/**
 * 搜索栏: 左侧图标 + 输入框. 输入变化时, 有内容则 searchGoods(内容), 清空则 updateEmptyHints().
 * XML: app:searchHint, app:leftImg (默认搜索图标).
 */
public class SearchLayout extends LinearLayout implements TextWatcher {
    private ImageView leftIv;
    private EditText searchEt;
    private SearchTextListener listener;

    public SearchLayout(Context context) {
        this(context, null);
    }

    public SearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One dip cast to whole pixels; every size below is a multiple of it, so on a 1.5 density
        // each dp counts as 1px.
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(8 * dp, 6 * dp, 8 * dp, 6 * dp);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SearchLayout);

        leftIv = new ImageView(context);
        // Falls back to the appcompat search icon when leftImg is not given.
        int leftImg = a.getResourceId(R.styleable.SearchLayout_leftImg, R.drawable.abc_ic_search_api_material);
        // AppCompatResources can also load vector drawables on older API levels.
        leftIv.setImageDrawable(AppCompatResources.getDrawable(context, leftImg));
        leftIv.setScaleType(ImageView.ScaleType.CENTER);
        addView(leftIv, new LayoutParams(36 * dp, 36 * dp));

        searchEt = new EditText(context);
        searchEt.setSingleLine();
        searchEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        searchEt.setHint(a.getString(R.styleable.SearchLayout_searchHint));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFF2F2F2);
        bg.setCornerRadius(4 * dp);
        searchEt.setBackground(bg);
        searchEt.setPadding(8 * dp, 6 * dp, 8 * dp, 6 * dp);
        searchEt.addTextChangedListener(this);
        // Width 0 with weight 1 makes the field fill whatever the 36dp icon leaves.
        addView(searchEt, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // Recycled only after the last attribute read, the hint above.
        a.recycle();
    }

    public void setSearchTextWatcher(SearchTextListener listener) {
        this.listener = listener;
    }

    public void setLeftIvClickListener(OnClickListener listener) {
        leftIv.setOnClickListener(listener);
    }

    public void setSearchText(String text) {
        searchEt.setText(text);
        // Moves the cursor to the end so further typing appends to the inserted text.
        searchEt.setSelection(searchEt.length());
    }

    public String getContent() {
        return searchEt.getText().toString();
    }

    public boolean isContentEmpty() {
        return TextUtils.isEmpty(searchEt.getText());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // With no listener set, edits are ignored.
        if (listener == null)
            return;
        // isEmpty tests only for zero length, so whitespace-only text counts as content and
        // reaches searchGoods untrimmed.
        if (TextUtils.isEmpty(s))
            listener.updateEmptyHints();
        else
            listener.searchGoods(s.toString());
    }

    public interface SearchTextListener {
        /** 搜索框有内容时, 以该内容搜索 */
        void searchGoods(String searchText);

        /** 搜索框被清空时, 恢复列表和空数据提示 */
        void updateEmptyHints();
    }
}
