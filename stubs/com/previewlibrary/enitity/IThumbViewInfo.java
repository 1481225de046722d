/* Stand-in for ZoomPreviewPicture's IThumbViewInfo: one image to preview (its url, the thumbnail's bounds, a video url). */
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();
    Rect getBounds();
    @Nullable
    String getVideoUrl();
}
