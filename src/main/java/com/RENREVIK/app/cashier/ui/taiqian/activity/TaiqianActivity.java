/*
 * Screen that shows a number and a remotely loaded code image inside a card, and can save that
 * card as a PNG. On start, initData asks the presenter to load the data, which comes back through
 * showTaiQian. Tapping the save button only starts the presenter's storage permission request.
 * showEmpty renders the card to a bitmap, stretches it to 650 by 800 and writes it under a name
 * built from the displayed number.
 */
package com.RENREVIK.app.cashier.ui.taiqian.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BActivity;
import com.RENREVIK.app.cashier.component.ImageLoader;
import com.RENREVIK.app.cashier.model.bean.TaiQianBean;
import com.RENREVIK.app.cashier.presenter.TaiQianPresenter;
import com.RENREVIK.app.cashier.callback.TaiQianContract;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.text.ToastUtil;
import com.a.a.b_2;

import java.io.IOException;

public class TaiqianActivity extends BActivity<TaiQianPresenter> implements TaiQianContract.View2 {

    @BindView(R.id.cardView_taiQian) CardView cardView_taiQian;
    @BindView(R.id.qrCodeIv_taiQian) ImageView qrCodeIv_taiQian;
    @BindView(R.id.numTv_taiQian) TextView numTv_taiQian;
    @BindView(R.id.saveBtn_taiQian) Button saveBtn_taiQian;

    @Override
    protected void initViews() {
        // Injection sets the presenter field; initData and the save click both depend on it being
        // set.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tai_qian;
    }

    @Override
    protected void initData() {
        presenter.loadTaiQian();
    }

    @Override
    public void showToast(String message) {
        // Messages appear as a long Snackbar attached to the save button's view, not as a Toast.
        SnackbarUtil.showLong(saveBtn_taiQian , message );
    }

    @Override
    public void hideLoading() {

    }

    @OnClick(R.id.saveBtn_taiQian)
    public void saveScreenShot(){
        // The click does not save anything here; it passes a new b_2 built around this activity to
        // the presenter's storage permission request.
        presenter.requestStoragePermission(new b_2(this));
    }

    @Override
    public void showTaiQian(TaiQianBean.DataBean data){
        // The number shown here is later reused by showEmpty as the PNG file name.
        numTv_taiQian.setText(data.getNo_number());
        ImageLoader.loadRemoteImage(activity , data.getBarcode_img() , qrCodeIv_taiQian);
    }

    @Override
    public void showEmpty(){
        cardView_taiQian.setDrawingCacheEnabled(true);
        // Measuring with UNSPECIFIED specs of 0 lets the card report its natural content size
        // before the cache is built.
        cardView_taiQian.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        cardView_taiQian.buildDrawingCache();
        Bitmap loadBitmap = cardView_taiQian.getDrawingCache();
        // 保存该view位图对象
        if(loadBitmap != null) {
            try {
                int width = loadBitmap.getWidth();
                int height = loadBitmap.getHeight();

                Matrix mx = new Matrix();
                // 创建缩放效果，适应图片尺寸
                float widthScale = 650;
                float heightScale = 800;
                // Scale factors stretch the capture to 650x800 whatever its aspect ratio: a
                // 325x400 card gives 2.0 and 2.0, while a 650x400 card gives 1.0 and 2.0.
                float shuaX = (float) (widthScale / width);
                float shuaY = (float) (heightScale / height);
                mx.postScale(shuaX, shuaY);
                Bitmap mBitmap = Bitmap.createBitmap(loadBitmap, 0, 0, width, height,
                        mx, true);// 根据图片大小，重新创建一个指定大小的图片
                // The file name comes from the displayed number, so a number of 1024 becomes
                // 1024_QRCode.png.
                ViewUtils.saveBitmap( activity , mBitmap , numTv_taiQian.getText() + "_QRCode.png");
                ToastUtil.showShort(R.string.save_success);
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.showShort(R.string.save_failure);
            }
        }
        // Runs whether or not the save succeeded, turning off the cache enabled above.
        cardView_taiQian.setDrawingCacheEnabled(false);
    }

}
