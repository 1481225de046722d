package com.white.med.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/** Loads pictures and avatars into ImageViews through Glide; a null context or view does nothing. */
public class GlideUtil {
    private static final GlideUtil INSTANCE = new GlideUtil();

    public static GlideUtil getInstance() {
        return INSTANCE;
    }

    public void setPic(Context context, String url, ImageView imageView, RequestOptions options) {
        if (context == null || imageView == null) return;
        Glide.with(context).load(url).apply(options == null ? new RequestOptions() : options).into(imageView);
    }

    public void setPic(Context context, String url, ImageView imageView) {
        setPic(context, url, imageView, null);
    }

    /** Avatar: cropped to a circle unless options are given. */
    public void setHeadPic(Context context, String url, ImageView imageView, RequestOptions options) {
        setPic(context, url, imageView, options == null ? RequestOptions.circleCropTransform() : options);
    }
}
