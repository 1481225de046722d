/* Stand-in for Tencent LiteAV TXLivePusher: sends no media; keeps a process-wide registry of the
   streams being pushed, so that TXLivePlayer stand-ins on the same stream see it begin and end. */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TXLivePusher {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Pushed stream name -> players watching it. */
    static final Map<String, List<TXLivePlayer>> STREAMS = new HashMap<>();

    private ITXLivePushListener listener;
    private TXCloudVideoView preview;
    private boolean frontCamera = true;
    private String stream;

    public TXLivePusher(Context context) {
    }

    /** The stream name: last path segment of the URL, without query or extension. */
    static String streamName(String url) {
        int q = url.indexOf('?');
        String s = q < 0 ? url : url.substring(0, q);
        s = s.substring(s.lastIndexOf('/') + 1);
        int dot = s.lastIndexOf('.');
        return dot > 0 ? s.substring(0, dot) : s;
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        preview = view;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        preview = null;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public int startPusher(String url) {
        if (url == null || url.isEmpty()) return -1;
        stopPusher();
        stream = streamName(url);
        synchronized (STREAMS) {
            STREAMS.put(stream, new ArrayList<>());
        }
        MAIN.post(() -> {
            ITXLivePushListener l = listener;
            if (l != null && stream != null) l.onPushEvent(TXLiveConstants.PUSH_EVT_PUSH_BEGIN, new Bundle());
        });
        return 0;
    }

    /** Ends the stream: every player on it gets PLAY_EVT_PLAY_END. */
    public void stopPusher() {
        if (stream == null) return;
        List<TXLivePlayer> players;
        synchronized (STREAMS) {
            players = STREAMS.remove(stream);
        }
        stream = null;
        if (players != null) for (TXLivePlayer p : players) p.report(TXLiveConstants.PLAY_EVT_PLAY_END);
    }

    /** Pausing keeps the stream up (the real SDK sends a still picture meanwhile). */
    public void pausePusher() {
    }

    public void resumePusher() {
    }
}
