// Stand-in for BGAQRCode-Android's ZXing scanner view (cn.bingoogolapple.qrcode.zxing.ZXingView;
// the library is not served): frames played into it are decoded with zxing core.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String decode(Bitmap frame) {
        return QRCodeDecoder.syncDecodeQRCode(frame);
    }
}
