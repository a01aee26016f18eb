package com.RENREVIK.app.cashier.widget.roundiv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.RENREVIK.app.cashier.R;

/**
 * 圆角或圆形的 ImageView: 按圆角矩形 (或椭圆) 裁剪后绘制, 可带描边.
 * XML: app:riv_corner_radius, app:riv_oval, app:riv_border_width, app:riv_border_color.
 */
public class RoundedImageView extends AppCompatImageView {
    private float cornerRadius;
    private boolean oval;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        cornerRadius = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius, 0);
        oval = a.getBoolean(R.styleable.RoundedImageView_riv_oval, false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(a.getDimension(R.styleable.RoundedImageView_riv_border_width, 0));
        borderPaint.setColor(a.getColor(R.styleable.RoundedImageView_riv_border_color, 0));
        a.recycle();
    }

    public void setOval(boolean oval) {
        this.oval = oval;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        if (oval)
            clipPath.addOval(rect, Path.Direction.CW);
        else
            clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        float border = borderPaint.getStrokeWidth();
        if (border > 0) {
            rect.inset(border / 2, border / 2);
            if (oval)
                canvas.drawOval(rect, borderPaint);
            else
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);
        }
    }
}
