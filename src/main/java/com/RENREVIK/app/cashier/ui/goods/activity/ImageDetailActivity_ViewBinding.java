/*
 * Butter Knife binding for ImageDetailActivity. The constructor looks up the title and banner
 * views and wires the delete button to deleteIv. unbind clears those fields and the click
 * listener.
 */
package com.RENREVIK.app.cashier.ui.goods.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.BannerLayout;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

/**
 * 查看图片详情
 */
public class ImageDetailActivity_ViewBinding implements Unbinder {
    /**
     * This is null after unbind. A second unbind uses that state to detect the repeat call.
     */
    private ImageDetailActivity target;

    private View deleteIvView;

    public ImageDetailActivity_ViewBinding(ImageDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks this id or the view has a different
        // type.
        target.title_imgDetail = Utils.findRequiredViewAsType(source, R.id.title_imgDetail, "field 'title_imgDetail'"
                , TemplateTitle.class);
        target.banner_imgDetail = Utils.findRequiredViewAsType(source, R.id.banner_imgDetail, "field " +
                "'banner_imgDetail'", BannerLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.deleteIv_imgDetail, "method 'deleteIv'");
        // The button is kept so that unbind can remove its listener.
        deleteIvView = view;
        // DebouncingOnClickListener ignores quick repeat taps, so one tap calls deleteIv once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.deleteIv();
            }
        });
    }

    @Override
    public void unbind() {
        ImageDetailActivity target = this.target;
        // Calling unbind twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_imgDetail = null;
        target.banner_imgDetail = null;

        deleteIvView.setOnClickListener(null);
        deleteIvView = null;
    }
}
