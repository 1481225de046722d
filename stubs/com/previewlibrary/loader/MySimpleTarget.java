/* Stand-in for ZoomPreviewPicture's MySimpleTarget: how the app's loader reports that an image loaded or failed. */
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public interface MySimpleTarget {
    void onResourceReady();
    void onLoadFailed(@Nullable Drawable errorDrawable);
}
