/* Stand-in for Umeng ShareAction: hands the page (title, description, url) as text to the platform's app with
   ACTION_SEND. The listener gets onStart, then onResult once the app is started, or onError when the app isn't
   installed (as here) or no platform was set. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    private UMWeb web;

    public ShareAction(Activity activity) { this.activity = activity; }

    public ShareAction setPlatform(SHARE_MEDIA platform) { this.platform = platform; return this; }

    public ShareAction setCallback(UMShareListener listener) { this.listener = listener; return this; }

    public ShareAction withMedia(UMWeb web) { this.web = web; return this; }

    public void share() {
        if (listener != null) listener.onStart(platform);
        if (platform == null) {
            if (listener != null) listener.onError(null, new IllegalStateException("no share platform set"));
            return;
        }
        StringBuilder text = new StringBuilder();
        if (web != null) {
            if (web.getTitle() != null) text.append(web.getTitle()).append('\n');
            if (web.getDescription() != null) text.append(web.getDescription()).append('\n');
            text.append(web.getUrl());
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(platform.getPackageName())
                .putExtra(Intent.EXTRA_TEXT, text.toString());
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            if (listener != null) listener.onError(platform, new IllegalStateException(platform + " app (" + platform.getPackageName() + ") is not installed"));
            return;
        }
        activity.startActivity(intent);
        if (listener != null) listener.onResult(platform);
    }
}
