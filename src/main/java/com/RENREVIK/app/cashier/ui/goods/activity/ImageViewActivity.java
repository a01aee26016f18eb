/*
 * Full-screen single-image viewer that closes on any tap on its root view. If the intent extra
 * "intent_data" equals "spec_sample", it shows the spec sample image. Otherwise the image view
 * keeps what the layout gives it.
 */
package com.RENREVIK.app.cashier.ui.goods.activity;

import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BActivity;
import com.RENREVIK.app.cashier.callback.CashierView;
import com.RENREVIK.app.cashier.presenter.StubPresenterFour;

/**
 * 查看图片
 */
public class ImageViewActivity extends BActivity<StubPresenterFour> implements CashierView {

    /**
     * Bound by ImageViewActivity_ViewBinding.
     */
    @BindView(R.id.iv_imageView)
    ImageView iv_imageView;
    @Override
    public void showToast(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initViews() {
        getActivityComponent().inject(this);
    }

    /**
     * The fullscreen flag is set here, before the layout id is returned, so that the window has no
     * status bar.
     */
    @Override
    protected int getLayoutId() {
        //全屏，隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_image_view;
    }

    @Override
    protected void initData() {
        String spec_sample= intent.getStringExtra("intent_data");
        // The constant comes first in equals, so a missing extra (null) simply skips the image.
        if("spec_sample".equals(spec_sample)) iv_imageView.setImageResource(R.mipmap.ic_sample_spec);
    }

    @OnClick(R.id.root_imageView)
    public void clickView() {
        // Any tap on the root view closes the viewer, and no result is set.
        finish();
    }

}
