/* Stand-in for Umeng UMImage: a share thumbnail, scaled down to the thumb size (longest side, px). */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public static final int THUMB_SIZE = 150;
    private static int thumbSize = THUMB_SIZE;
    private final Bitmap bitmap;

    public static void setThumbSize(int size) { thumbSize = size; }

    public UMImage(Context context, Bitmap source) {
        int max = Math.max(source.getWidth(), source.getHeight());
        bitmap = max <= thumbSize ? source : Bitmap.createScaledBitmap(source,
                Math.max(1, source.getWidth() * thumbSize / max), Math.max(1, source.getHeight() * thumbSize / max), true);
    }

    public Bitmap getBitmap() { return bitmap; }
}
