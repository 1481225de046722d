/* Stand-in for Umeng UMImage: a share thumbnail. ShareAction hands on text only, so nothing of it is kept. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public static final int THUMB_SIZE = 150;

    public static void setThumbSize(int size) {}

    public UMImage(Context context, Bitmap source) {}
}
