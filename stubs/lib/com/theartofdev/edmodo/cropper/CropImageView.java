// Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo.cropper; the library
// is not served): shows a bitmap with a movable crop window and crops it for real.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class CropImageView extends View {
    /** loads and crops run in order on one background thread */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "CropImageView");
            t.setDaemon(true);
            return t;
        }
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Bitmap bitmap;
    /** crop window in bitmap pixels */
    private final Rect cropRect = new Rect();
    private final Matrix matrix = new Matrix();
    private final Paint shadePaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCropImageCompleteListener listener;
    private float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadePaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Decodes the image at uri (at most about 2048 px a side) off the main thread, then shows it. */
    public void setImageUriAsync(final Uri uri) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap decoded = decode(uri);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failed decode is dropped here without any callback, whereas the
                        // library reports the outcome of a URI load, error included, through its
                        // set-image-URI completion listener.
                        if (decoded != null)
                            setImageBitmap(decoded);
                    }
                });
            }
        });
    }

    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = getContext().getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048)
                options.inSampleSize *= 2;
            options.inJustDecodeBounds = false;
            in = getContext().getContentResolver().openInputStream(uri);
            Bitmap decoded = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return decoded;
        } catch (Exception e) {
            return null;
        }
    }

    /** Shows bitmap with the crop window set 10% inside each edge. */
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        int dx = bitmap.getWidth() / 10, dy = bitmap.getHeight() / 10;
        cropRect.set(dx, dy, bitmap.getWidth() - dx, bitmap.getHeight() - dy);
        invalidate();
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * Crops the crop window out of the shown bitmap off the main thread and hands the result
     * (reqWidth x reqHeight for RESIZE_EXACT) to the listener on the main thread. With no image
     * or an empty window the result is unsuccessful.
     */
    public void getCroppedImageAsync(final int reqWidth, final int reqHeight, RequestSizeOptions options) {
        final Bitmap source = bitmap;
        final Rect rect = new Rect(cropRect);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap cropped = null;
                if (source != null && !rect.isEmpty()) {
                    cropped = Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height());
                    // The options argument is ignored, so the crop is always scaled to exactly
                    // reqWidth x reqHeight; in the library only RESIZE_EXACT does that, and its
                    // other options (NONE, SAMPLING, RESIZE_INSIDE, RESIZE_FIT) keep or only bound
                    // the size.
                    cropped = Bitmap.createScaledBitmap(cropped, reqWidth, reqHeight, true);
                }
                final CropResult result = new CropResult(cropped);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null)
                            listener.onCropImageComplete(CropImageView.this, result);
                    }
                });
            }
        });
    }

    /** bitmap to view: fit centre */
    private float updateMatrix() {
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        return scale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null)
            return;
        updateMatrix();
        canvas.drawBitmap(bitmap, matrix, null);
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF window = new RectF(cropRect);
        matrix.mapRect(image);
        matrix.mapRect(window);
        canvas.drawRect(image.left, image.top, image.right, window.top, shadePaint);
        canvas.drawRect(image.left, window.bottom, image.right, image.bottom, shadePaint);
        canvas.drawRect(image.left, window.top, window.left, window.bottom, shadePaint);
        canvas.drawRect(window.right, window.top, image.right, window.bottom, shadePaint);
        canvas.drawRect(window, framePaint);
    }

    /** Dragging moves the crop window inside the image. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || cropRect.isEmpty())
            return false;
        // Dragging only moves the window here, while the library also lets its corners and edges
        // be dragged to resize it.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float scale = updateMatrix();
            int dx = Math.round((event.getX() - lastX) / scale), dy = Math.round((event.getY() - lastY) / scale);
            dx = Math.max(-cropRect.left, Math.min(bitmap.getWidth() - cropRect.right, dx));
            dy = Math.max(-cropRect.top, Math.min(bitmap.getHeight() - cropRect.bottom, dy));
            cropRect.offset(dx, dy);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    public enum RequestSizeOptions {
        RESIZE_EXACT
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /**
     * Holds only the bitmap, whereas the library's result also carries the error of a failed crop
     * and the image URIs.
     */
    public static class CropResult {
        private final Bitmap bitmap;

        CropResult(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public boolean isSuccessful() {
            return bitmap != null;
        }

        /** the cropped bitmap, null when unsuccessful */
        public Bitmap getBitmap() {
            return bitmap;
        }
    }
}
