/* Stand-in for Tencent LiteAV TXLivePlayer: renders nothing; a stream is "live" while a
   TXLivePusher stand-in in this process pushes it (see TXLivePusher.STREAMS). */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;

    private ITXLivePlayListener listener;
    private TXCloudVideoView view;
    private String stream;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    /**
     * The play type is ignored in this stub. A stream that no pusher in this process is sending
     * gets PLAY_ERR_NET_DISCONNECT at once, while the SDK connects over the network.
     */
    public int startPlay(String url, int type) {
        if (url == null || url.isEmpty()) return -1;
        stopPlay(true);
        String name = TXLivePusher.streamName(url);
        List<TXLivePlayer> players;
        synchronized (TXLivePusher.STREAMS) {
            players = TXLivePusher.STREAMS.get(name);
            if (players != null) players.add(this);
        }
        if (players == null) {
            report(TXLiveConstants.PLAY_ERR_NET_DISCONNECT);
        } else {
            stream = name;
            report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
        }
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        if (stream != null) {
            synchronized (TXLivePusher.STREAMS) {
                List<TXLivePlayer> players = TXLivePusher.STREAMS.get(stream);
                if (players != null) players.remove(this);
            }
            stream = null;
        }
        return 0;
    }

    void report(int event) {
        if (event == TXLiveConstants.PLAY_EVT_PLAY_END) stream = null;
        TXLivePusher.MAIN.post(() -> {
            ITXLivePlayListener l = listener;
            if (l != null) l.onPlayEvent(event, new Bundle());
        });
    }
}
