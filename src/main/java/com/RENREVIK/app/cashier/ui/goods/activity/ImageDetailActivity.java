/*
 * Full-screen gallery for a list of photo URLs that lets the user delete the photo on display.
 * initData copies the URL list from the launching intent into imageUrls and hands it to the
 * banner. Deletions change imageUrls and rebuild the banner. Leaving by the title back button, by
 * system back, or by deleting the last photo sets RESULT_OK with the edited list under
 * "intent_data", so the caller gets the remaining URLs.
 */
package com.RENREVIK.app.cashier.ui.goods.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BActivity;
import com.RENREVIK.app.cashier.callback.GoodView;
import com.RENREVIK.app.cashier.presenter.StubPresenterThree;
import com.RENREVIK.app.cashier.widget.BannerLayout;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 查看多张图片
 */
public class ImageDetailActivity extends BActivity<StubPresenterThree> implements GoodView {

    @BindView(R.id.title_imgDetail)
    TemplateTitle title_imgDetail;
    @BindView(R.id.banner_imgDetail)
    BannerLayout banner_imgDetail;

    /**
     * This is the working list that deletions change and results return. It is created only in
     * initData.
     */
    private CopyOnWriteArrayList<String> imageUrls;

    @Override
    protected void initViews() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_detail;
    }

    @Override
    protected void initData() {
        // The URLs are copied into a new list, so deletions change only this copy and not the list
        // object held in the intent.
        imageUrls=new CopyOnWriteArrayList<>();
        // The launching intent carries the photo list (a Serializable CopyOnWriteArrayList) under
        // "intent_data". addAll throws when handed null.
        imageUrls.addAll((java.util.List<String>) intent.getSerializableExtra("intent_data"));
        banner_imgDetail.setViewUrls(imageUrls);
        // The title back button returns the same result as system back, so both exits report
        // deletions.
        title_imgDetail.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // putExtra receives the list as a Serializable. The caller reads it back under
                // "intent_data".
                setResult(RESULT_OK,new Intent().putExtra("intent_data",imageUrls));
                finish();
            }
        });
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void handleBackPressed() {
        // The result is set before super.handleBackPressed so that it is in place when the
        // activity closes.
        setResult(RESULT_OK,new Intent().putExtra("intent_data",imageUrls));
        super.handleBackPressed();
    }

    @OnClick(R.id.deleteIv_imgDetail)
    public void deleteIv() {
        // 删除当前图片
        int position=banner_imgDetail.getCurrentItem();
        // An index beyond the list end, or an empty list, makes the tap do nothing.
        if(imageUrls.size()>0&&position<imageUrls.size()) {
            // For example, with [a, b, c] and position 1, b is removed, the list becomes [a, c],
            // and the banner is rebuilt from it.
            imageUrls.remove(position);
            if(imageUrls.size()>0) {
                banner_imgDetail.setViewUrls(imageUrls);
            } else {
                // After the last photo is deleted, the banner is cleared and the activity returns
                // the empty list, so the caller sees that no photos remain.
                banner_imgDetail.removeAllViews();
                setResult(RESULT_OK,new Intent().putExtra("intent_data",imageUrls));
                finish();
            }
        }
    }

}
