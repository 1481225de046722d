/* Stand-in for the Lebo casting SDK (LelinkSourceSDK): no network receivers can be reached here, so browsing finds one
   local receiver (this device); connect and play report to the listeners on the main thread. */
package com.hpplay.sdk.source.api;

import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LelinkSourceSDK {
    public static final int BROWSE_SUCCESS = 1, BROWSE_STOP = 2, CONNECT_TYPE_LOCAL = 1, PLAY_ERROR_NO_MEDIA = 210000;
    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();
    private final LelinkServiceInfo local = new LelinkServiceInfo("本机 (" + Build.MODEL + ")");
    private IBrowseListener browseListener;
    private IConnectListener connectListener;
    private ILelinkPlayerListener playListener;
    private boolean browsing;
    private LelinkServiceInfo connected;

    public static LelinkSourceSDK getInstance() { return INSTANCE; }

    public void setBrowseResultListener(IBrowseListener l) { browseListener = l; }

    public void setConnectListener(IConnectListener l) { connectListener = l; }

    public void setPlayListener(ILelinkPlayerListener l) { playListener = l; }

    public void startBrowse() {
        browsing = true;
        post(() -> {
            if (browsing && browseListener != null) browseListener.onBrowse(BROWSE_SUCCESS, found());
        });
    }

    public void stopBrowse() {
        if (!browsing) return;
        browsing = false;
        post(() -> { if (browseListener != null) browseListener.onBrowse(BROWSE_STOP, found()); });
    }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    private List<LelinkServiceInfo> found() { return new ArrayList<>(Collections.singletonList(local)); }

    public void connect(LelinkServiceInfo info) {
        connected = info;
        post(() -> { if (connectListener != null) connectListener.onConnect(info, CONNECT_TYPE_LOCAL); });
    }

    /** true when info was the connected receiver. */
    public boolean disconnect(LelinkServiceInfo info) {
        if (info == null || info != connected) return false;
        connected = null;
        return true;
    }

    public void startPlayMediaImmed(LelinkServiceInfo info, String url, int mediaType, boolean isLocalFile) {
        post(() -> {
            if (playListener == null) return;
            if (info == null || info != connected || url == null || Uri.parse(url).getScheme() == null) {
                playListener.onError(PLAY_ERROR_NO_MEDIA, 0);
                return;
            }
            playListener.onLoading();
            // Nothing is actually cast. After onLoading and onStart, this stub reports no position
            // updates, pause, completion or stop, whereas the real SDK plays on the receiver and
            // reports its progress.
            playListener.onStart();
        });
    }
}
