/*
 * Stateless static wrappers around Glide that differ only in caching and placeholder handling.
 */
package com.RENREVIK.app.cashier.component;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

/**
 * Glide 3.7 图片加载
 */
public class ImageLoader {

    /**
     * 加载中和失败时显示placeholderId; listener可为null
     */
    public static void loadImageWithOptions(Context context, String url, ImageView imageView, int placeholderId,
                                            RequestListener<String, GlideDrawable> listener) {
        // The same resource covers both the loading state and the error state.
        Glide.with(context).load(url)
                .placeholder(placeholderId)
                .error(placeholderId)
                .listener(listener)
                .into(imageView);
    }

    /**
     * 网络图片, 缓存在磁盘
     */
    public static void loadRemoteImage(Context context, String url, ImageView imageView) {
        // DiskCacheStrategy.ALL keeps both the downloaded source and the resized result on disk,
        // so later loads of the same URL can skip the network.
        Glide.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 本地图片文件; 同一路径的文件可能被替换, 所以不缓存
     */
    public static void loadFileImage(Context context, String path, ImageView imageView) {
        // Both the memory cache and the disk cache are bypassed, so each call rereads the file and
        // a replaced file at the same path shows its new content.
        Glide.with(context).load(new File(path))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(imageView);
    }
}
