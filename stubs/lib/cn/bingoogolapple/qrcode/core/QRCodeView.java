// Stand-in for BGAQRCode-Android's scanner view (cn.bingoogolapple.qrcode.core.QRCodeView; the
// library is not served). The camera is a device: here it is a plain view whose camera calls only
// keep state, and frames are handed in by playFrame(Bitmap), decoded by the subclass and passed to
// the Delegate.
package cn.bingoogolapple.qrcode.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    private Delegate delegate;
    private boolean cameraOpen;
    private boolean spotting;
    private boolean rectShown;
    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.BLACK);
        rectPaint.setColor(Color.WHITE);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Opens the camera; without the CAMERA permission it stays closed and the Delegate is told. */
    public void startCamera() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            if (delegate != null)
                delegate.onScanQRCodeOpenCameraError();
            return;
        }
        cameraOpen = true;
    }

    public void stopCamera() {
        spotting = false;
        rectShown = false;
        cameraOpen = false;
        invalidate();
    }

    public void showScanRect() {
        rectShown = true;
        invalidate();
    }

    /** Starts decoding preview frames; stops after the first decoded code. */
    public void startSpot() {
        spotting = true;
    }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /**
     * Plays one camera preview frame. When the camera is open and spotting, the frame is decoded;
     * a decoded text stops spotting (as after a real scan) and is handed to the Delegate.
     *
     * @return the text handed to the Delegate, or null (not spotting, or nothing decoded)
     */
    public String playFrame(Bitmap frame) {
        if (!cameraOpen || !spotting)
            return null;
        String text = decode(frame);
        if (text == null || text.isEmpty())
            return null;
        spotting = false;
        if (delegate != null)
            delegate.onScanQRCodeSuccess(text);
        return text;
    }

    protected abstract String decode(Bitmap frame);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!rectShown)
            return;
        float side = Math.min(getWidth(), getHeight()) * 0.65f;
        float left = (getWidth() - side) / 2, top = (getHeight() - side) / 2;
        canvas.drawRect(left, top, left + side, top + side, rectPaint);
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
