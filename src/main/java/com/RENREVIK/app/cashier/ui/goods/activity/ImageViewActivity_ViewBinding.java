/*
 * Butter Knife binding for ImageViewActivity. It looks up the image view, sends root-view taps to
 * clickView, and on unbind clears the field and the listener.
 */
package com.RENREVIK.app.cashier.ui.goods.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;

/**
 * 查看图片
 */
public class ImageViewActivity_ViewBinding implements Unbinder {

    private ImageViewActivity target;
    /**
     * The root view is kept so that unbind can detach its click listener.
     */
    private View rootView;

    public ImageViewActivity_ViewBinding(ImageViewActivity target, View source) {
        this.target = target;

        // This lookup throws if the layout lacks iv_imageView or the view is not an ImageView.
        target.iv_imageView = Utils.findRequiredViewAsType(source,R.id.iv_imageView,
                "field 'iv_imageView'", ImageView.class);


        View view=Utils.findRequiredView(source, R.id.root_imageView, "method 'clickView'");
        rootView=view;
        // Quick repeat taps are debounced, so clickView and finish run once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickView();
            }
        });
    }

    @Override
    public void unbind() {
        ImageViewActivity target = this.target;
        // A second call to unbind throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_imageView = null;

        rootView.setOnClickListener(null);
        rootView = null;
    }
}
