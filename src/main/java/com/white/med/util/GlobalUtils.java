/*
 * Holds one static share listener that reports success, failure or cancellation with a toast.
 */
package com.white.med.util;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class GlobalUtils {
    /** Tells the user how a Umeng share ended. */
    public static final UMShareListener shareListener = new UMShareListener() {
        // Nothing is shown when a share starts.
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The toasts use the application context, since the listener is static and holds no
            // activity.
            Toast.makeText(Utils.getApp(), "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(Utils.getApp(), "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(Utils.getApp(), "分享取消", Toast.LENGTH_SHORT).show();
        }
    };
}
