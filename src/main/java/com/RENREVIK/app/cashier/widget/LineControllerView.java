/*
 * Builds a settings row whose children are all created in the constructor and shown or hidden by
 * XML attributes: name text, read-only content text, inline EditText, rounded right image, switch
 * and arrow. The content text and the EditText share the remaining width, and only one of them is
 * visible at a time. In an isEdit row, setContent and setEditContent switch between the two.
 * onDraw adds a thin bottom divider unless the row is marked as the last one.
 */
package com.RENREVIK.app.cashier.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.SwitchCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.roundiv.RoundedImageView;
import com.bumptech.glide.Glide;

/**
 * 设置行: 左侧名称, 右侧内容 (文字, 输入框, 图片或开关), 可带箭头.
 * XML: app:name, app:content, app:hint, app:isSwitch, app:canNav, app:isEdit,
 * app:editType, app:rightImg, app:isBottom (最后一行, 不画分割线).
 */
public class LineControllerView extends LinearLayout {
    private TextView nameTv;
    private TextView contentTv;
    private EditText contentEt;
    private RoundedImageView rightIv;
    private SwitchCompat switchBtn;
    private ImageView navIv;
    private boolean isBottom;
    /** 输入行: setContent 只读显示内容, setEditContent 回到输入框 (如优惠券详情/编辑) */
    private boolean isEdit;
    /**
     * Paints the one-pixel divider in light grey; its colour is set once in the constructor.
     */
    private Paint dividerPaint = new Paint();

    public LineControllerView(Context context) {
        this(context, null);
    }

    public LineControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One dip in whole pixels, used for all sizes below; at density 3.0 the 48dp minimum
        // height becomes 144 px.
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(48 * dp);
        // The default horizontal padding applies only when XML set neither side, so a layout's own
        // padding wins.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0)
            setPadding(16 * dp, 0, 16 * dp, 0);
        // The same rule holds for the background, which is set to white only if none was given.
        if (getBackground() == null)
            setBackgroundColor(Color.WHITE);
        // LinearLayout normally skips onDraw, and without this the divider would never be drawn.
        setWillNotDraw(false);
        dividerPaint.setColor(0xFFE5E5E5);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineControllerView);
        isEdit = a.getBoolean(R.styleable.LineControllerView_isEdit, false);
        boolean isSwitch = a.getBoolean(R.styleable.LineControllerView_isSwitch, false);
        boolean canNav = a.getBoolean(R.styleable.LineControllerView_canNav, false);
        int rightImg = a.getResourceId(R.styleable.LineControllerView_rightImg, 0);
        isBottom = a.getBoolean(R.styleable.LineControllerView_isBottom, false);

        nameTv = new TextView(context);
        nameTv.setTextColor(0xFF333333);
        nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        nameTv.setText(a.getString(R.styleable.LineControllerView_name));
        addView(nameTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        contentTv = new TextView(context);
        contentTv.setTextColor(0xFF999999);
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentTv.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        contentTv.setPadding(12 * dp, 0, 0, 0);
        contentTv.setText(a.getString(R.styleable.LineControllerView_content));
        // Weight 1 with zero width lets the content take the space between the name and the
        // right-hand widgets; the EditText below gets the same layout.
        addView(contentTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        contentEt = new EditText(context);
        contentEt.setBackground(null);
        contentEt.setTextColor(0xFF333333);
        contentEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentEt.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        contentEt.setSingleLine();
        contentEt.setPadding(12 * dp, 0, 0, 0);
        int[] inputTypes = {InputType.TYPE_CLASS_TEXT, InputType.TYPE_CLASS_NUMBER,
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, InputType.TYPE_CLASS_PHONE};
        // editType indexes this array as 0 text, 1 number, 2 decimal number and 3 phone; a value
        // outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        contentEt.setInputType(inputTypes[a.getInt(R.styleable.LineControllerView_editType, 0)]);
        addView(contentEt, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // Runs after both content views exist, because setHint writes to each of them.
        setHint(a.getString(R.styleable.LineControllerView_hint));

        rightIv = new RoundedImageView(context);
        rightIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams ivLp = new LayoutParams(32 * dp, 32 * dp);
        ivLp.leftMargin = 8 * dp;
        addView(rightIv, ivLp);
        if (rightImg != 0)
            rightIv.setImageResource(rightImg);

        switchBtn = new SwitchCompat(context);
        addView(switchBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        navIv = new ImageView(context);
        navIv.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.abc_ic_arrow_drop_right_black_24dp));
        navIv.setColorFilter(0xFFBBBBBB);
        addView(navIv, new LayoutParams(24 * dp, 24 * dp));
        a.recycle();

        // Visibility is applied after every child is added, and the right image shows only when
        // rightImg gave a resource.
        contentEt.setVisibility(isEdit ? VISIBLE : GONE);
        contentTv.setVisibility(isEdit ? GONE : VISIBLE);
        rightIv.setVisibility(rightImg != 0 ? VISIBLE : GONE);
        switchBtn.setVisibility(isSwitch ? VISIBLE : GONE);
        navIv.setVisibility(canNav ? VISIBLE : GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isBottom)
            canvas.drawRect(getPaddingLeft(), getHeight() - 1, getWidth(), getHeight(), dividerPaint);
    }

    public void setContent(String content) {
        contentTv.setText(content);
        // Only isEdit rows switch views; in other rows the text view is already shown and the
        // EditText stays hidden.
        if (isEdit) {
            contentTv.setVisibility(VISIBLE);
            contentEt.setVisibility(GONE);
        }
    }

    public String getContent() {
        // Always reads the text view, even while the EditText is the one shown; typed input comes
        // from getEditContent.
        return contentTv.getText().toString();
    }

    /** 内容 (非输入框) 已填 */
    public boolean isContentSet() {
        return !TextUtils.isEmpty(contentTv.getText());
    }

    public void setEditContent(String content) {
        contentEt.setText(content);
        // In a row without isEdit, the text goes into the hidden EditText and nothing visible
        // changes.
        if (isEdit) {
            contentEt.setVisibility(VISIBLE);
            contentTv.setVisibility(GONE);
        }
    }

    public String getEditContent() {
        return contentEt.getText().toString();
    }

    /** 输入框已填 (去掉首尾空白后非空) */
    public boolean isEditValid() {
        // Whitespace alone counts as empty, so "  " gives false and " a " gives true.
        return !TextUtils.isEmpty(getEditContent().trim());
    }

    public void setHint(String hint) {
        // Set on both views so the hint shows in whichever content view is visible.
        contentEt.setHint(hint);
        contentTv.setHint(hint);
    }

    public void setItemClickListener(OnClickListener listener) {
        // The whole row becomes the click target, not only the arrow.
        setOnClickListener(listener);
    }

    public void setSwitch(boolean on) {
        switchBtn.setChecked(on);
    }

    public boolean getSwitchState() {
        return switchBtn.isChecked();
    }

    public void setCheckListener(CompoundButton.OnCheckedChangeListener listener) {
        switchBtn.setOnCheckedChangeListener(listener);
    }

    public void setRightIvResources(int resId) {
        rightIv.setImageResource(resId);
        // Unlike the constructor, which hides the image when no rightImg is set, each of these
        // setters forces the image visible.
        rightIv.setVisibility(VISIBLE);
    }

    public void setRightUrl(String url) {
        rightIv.setVisibility(VISIBLE);
        Glide.with(getContext()).load(url).into(rightIv);
    }

    public void setRightUri(Uri uri) {
        rightIv.setVisibility(VISIBLE);
        Glide.with(getContext()).load(uri).into(rightIv);
    }

    public void setRivOval(boolean oval) {
        rightIv.setOval(oval);
    }
}
