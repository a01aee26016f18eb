/*
 * Custom view that draws two overlapping white wave shapes, the second translucent, and animates
 * them by asking for a redraw about every 16 ms. Each onDraw shifts a shared phase and rebuilds
 * both paths from the bottom-left corner, along the wave tops, down to the bottom-right corner. It
 * then fills both paths and reports every sampled height of the first wave to the listener. A
 * listener must be set before the first draw, because onDraw calls it without a null check.
 */
package com.RENREVIK.app.cashier.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {
	private Path firstWavePath = new Path();
	private Path secondWavePath = new Path();

	private Paint firstPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint secondPaint;

	private float phase;

	private DrawFilter drawFilter;

	private OnWaveAnimationListener listener ;

	public WaveView(Context context, AttributeSet attr) {
		super(context, attr);

		firstPaint.setDither(true);
		firstPaint.setStyle(Paint.Style.FILL);
		firstPaint.setColor(Color.WHITE);

		secondPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		secondPaint.setDither(true);
		secondPaint.setStyle(Paint.Style.FILL);
		secondPaint.setColor(Color.WHITE);
		// An alpha of 80 out of 255 makes the second wave show through over the first.
		secondPaint.setAlpha(80);

		// The filter adds anti-aliasing and bitmap filtering to every draw on the canvas.
		drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.setDrawFilter(drawFilter);

		firstWavePath.reset();
		secondWavePath.reset();

		// Decreasing the phase by 0.1 radians each frame moves both waves one step per redraw.
		phase -= 0.1f;
		// Gives 1.5 cosine periods across the width; for example, a width of 600 gives about
		// 0.0157 radians per pixel.
		double omega = Math.PI * 3 / getWidth();
		firstWavePath.moveTo(0, getHeight());
		secondWavePath.moveTo(0, getHeight());
		// Samples are taken every 5 px, so the last one can fall short of the width; the lineTo
		// calls below close each shape at the right edge.
		for (float i = 0; i <= getWidth(); i+=5) {
			// The first wave spans y 0 to 24 px from the top and the second spans 0 to 20, a
			// quarter period apart.
			final float heightFirst = (float) (Math.cos(i * omega + phase) * 12 + 12);
			final float heightSecond = (float) (Math.sin(i * omega + phase) * 10 + 10);
			firstWavePath.lineTo(i, heightFirst);
			secondWavePath.lineTo(i, heightSecond);
			listener.onWaveHeight(heightFirst);
		}
		firstWavePath.lineTo(getWidth(), getHeight());
		secondWavePath.lineTo(getWidth(), getHeight());

		canvas.drawPath(firstWavePath, firstPaint);
		canvas.drawPath(secondWavePath, secondPaint);
		// Each frame schedules the next one, so the animation runs for as long as the view keeps
		// drawing.
		postInvalidateDelayed(16);
	}

	public void setOnWaveAnimationListener(OnWaveAnimationListener listener) {
		this.listener = listener;
	}

	public interface OnWaveAnimationListener {
		void onWaveHeight(float y);
	}
}
