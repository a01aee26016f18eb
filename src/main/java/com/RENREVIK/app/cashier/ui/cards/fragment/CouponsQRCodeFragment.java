/*
 * Shows one coupon's QR code together with the shop name, merchant logo and coupon title, and lets
 * the user save the code as an image. The host calls showCouponData with a coupon, which passes
 * the card value to the presenter and sets the title. showMerchantLogo and showQrCode are
 * ErrorContract.View2 callbacks. showQrCode encodes the bitmap on the executor and sets it on the
 * UI thread. showEmpty keeps the saved bitmap so that onDestroy can recycle it, and both back
 * paths return the host CouponsActivity to its coupon data view.
 */
package com.RENREVIK.app.cashier.ui.cards.fragment;

import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.component.ImageLoader;
import com.RENREVIK.app.cashier.model.bean.CouponsBean;
import com.RENREVIK.app.cashier.presenter.QrCodePresenter;
import com.RENREVIK.app.cashier.callback.ErrorContract;
import com.RENREVIK.app.cashier.text.PrefsManager;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ToastUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.ui.cards.activity.CouponsActivity;
import com.RENREVIK.app.cashier.widget.TemplateTitle;
import com.RENREVIK.app.cashier.widget.roundiv.RoundedImageView;

public class CouponsQRCodeFragment extends BFragment<QrCodePresenter> implements ErrorContract.View2 {

    @BindView(R.id.title_couponQr)
    TemplateTitle title_couponQr;

    @BindView(R.id.couponNameTv_couponsQr)
    TextView couponNameTv_couponsQr;

    @BindView(R.id.shopNameTv_couponsQr)
    TextView shopNameTv_couponsQr;

    @BindView(R.id.qrCodeIv_couponsQr)
    ImageView qrCodeIv_couponsQr;
    @BindView(R.id.logoIv_couponsQr)
    RoundedImageView logoIv_couponsQr;

    /**
     * Holds the bitmap returned by showEmpty when the QR view is saved; it stays null until then
     * and is recycled in onDestroy.
     */
    private Bitmap qrCodeBitmap;


    @Override
    protected void initViews() {
        // Injection sets presenter, which initData and every later callback use, so it has to
        // happen before any of them run.
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_coupons_qr;
    }

    @Override
    protected void initData() {
        // The title's back button and the system back in onBackPressed both call showCouponsData,
        // so the two ways out behave the same.
        title_couponQr.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((CouponsActivity) activity).showCouponsData();
            }
        });
        // The shop name comes from stored preferences, not from the coupon bean.
        shopNameTv_couponsQr.setText(PrefsManager.getInstance().getName());
        presenter.loadMerchantLogo();
    }

    @Override
    public void showToast(String s) {
        SnackbarUtil.showLong(title_couponQr, s);
    }

    @Override
    public void hideLoading() {

    }

    @OnClick(R.id.saveQrBtn_couponsQr)
    public void saveQrCode() {

        // A new instance is built from the host activity on each click and handed to the
        // presenter, which performs the save.
        com.a.a.b_2 imagePicker = new com.a.a.b_2(activity);

        presenter.saveQrCodeImage(imagePicker);
    }

    @Override
    public boolean onBackPressed() {
        ((CouponsActivity) activity).showCouponsData();
        // Always reports the press as consumed after switching the host back to its coupon data
        // view.
        return true;
    }

    @Override
    public void showEmpty() {
        // Saves the QR code view as an image and keeps the bitmap to recycle it later
        qrCodeBitmap = ViewUtils.saveViewAsImage(activity, qrCodeIv_couponsQr, "领券二维码.png");
    }

    @Override
    public void showMerchantLogo(String msg) {

        ImageLoader.loadRemoteImage(activity, msg, logoIv_couponsQr);
    }

    @Override
    public void showQrCode(final String content) {
        // Encode off the UI thread, then show the result on it
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Encoding is synchronous and can be slow, so it runs here rather than on the UI
                // thread; the size is 180dp converted to pixels, drawn in black.
                final Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(content, ViewUtils.dp2px(180.0F), ContextCompat.getColor(context, android.R.color.black));
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null bitmap means encoding failed; a null view means the bindings were
                        // cleared by unbind while encoding ran, so the bitmap has nowhere to go
                        // and a failure toast is shown instead.
                        if (bitmap == null || qrCodeIv_couponsQr == null) {
                            ToastUtil.showLong(R.string.encodeQR_failure);
                        } else {
                            qrCodeIv_couponsQr.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycles only a bitmap that showEmpty actually produced, and skips it if it was already
        // recycled.
        if (qrCodeBitmap != null && !qrCodeBitmap.isRecycled()) {
            qrCodeBitmap.recycle();
        }
    }

    public void showCouponData(CouponsBean.DataBean bean) {
        // A null bean throws here; couponNameTv_couponsQr must already be bound, so this works
        // only after the fragment's views exist.
        presenter.deliverQrCode(bean.getCard());
        couponNameTv_couponsQr.setText(bean.getTitle());
    }

}
