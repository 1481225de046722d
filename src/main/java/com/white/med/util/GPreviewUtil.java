/*
 * Opens a full-screen viewer over a list of ImageBean images through the preview library's
 * builder, using a single static call.
 */
package com.white.med.util;

import android.app.Activity;

import com.previewlibrary.GPreviewBuilder;
import com.white.med.ui.bean.ImageBean;

import java.util.List;

public class GPreviewUtil {
    /** Full-screen preview of images, opened at position, with dot paging. */
    public static void gPreview(Activity activity, List<ImageBean> images, int position) {
        GPreviewBuilder.from(activity)
                .setData(images)
                .setCurrentIndex(position)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .start();
    }
}
