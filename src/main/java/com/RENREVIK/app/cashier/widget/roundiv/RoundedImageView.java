/*
 * An ImageView that, when the oval flag is on, clips its drawing to the ellipse inscribed in its
 * bounds, which turns a square view into a circle. With the flag off it draws exactly as its
 * superclass does. The flag comes from XML or from setOval, which redraws at once.
 */
package com.RENREVIK.app.cashier.widget.roundiv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.RENREVIK.app.cashier.R;

/**
 * 圆形 (app:riv_oval) 时按椭圆裁剪后绘制, 否则同普通 ImageView.
 * XML: app:riv_oval.
 */
public class RoundedImageView extends AppCompatImageView {
    private boolean oval;
    /**
     * Path and rect are reused on every draw so onDraw allocates nothing.
     */
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        oval = a.getBoolean(R.styleable.RoundedImageView_riv_oval, false);
        a.recycle();
    }

    public void setOval(boolean oval) {
        this.oval = oval;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!oval) {
            super.onDraw(canvas);
            return;
        }
        // The ellipse spans the full bounds, padding included, so a 100x60 view gets a 100x60
        // ellipse.
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addOval(rect, Path.Direction.CW);
        // save and restore keep the clip limited to this view's own content drawing.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
