/* Stand-in for the app's customised LiteAV demo SuperPlayerView: decodes no video (a dark frame showing the title, the
   stream address and bullet comments, with text buttons for its controls); keeps player state and mode and, while
   playing, reports progress once a second (duration 0: unknown, nothing is decoded). */
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperPlayerView extends FrameLayout {
    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();
        void onStopFullScreenPlay();
        void onClickSmallReturnBtn();
        void onClickFloatCloseBtn();
        void onStartFloatWindowPlay();
        /** 1 collect, 2 share, 3 cast */
        void onSmallCSListener(int type);
        void onFullProject();
        void onOBSEND();
        void onSendDialog();
        void onDanMuToggle(boolean on);
        void onPlayProgress(long current, long duration);
    }

    private static final int MAX_DANMAKU_LINES = 5;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView title, live, collect, cast, danMuToggle, send, full, playPause;
    private final LinearLayout danMaKuLines;
    private OnSuperPlayerViewCallback callback;
    private SuperPlayerDef.PlayerState state = SuperPlayerDef.PlayerState.END;
    private SuperPlayerDef.PlayerMode mode = SuperPlayerDef.PlayerMode.WINDOW;
    private boolean danMaKu, sendEnabled = true, sendGone;
    private long current;
    /**
     * current counts the seconds spent playing since the last playWithModel or resetPlayer, as
     * ticks of this timer, not a decoded media position as the real player reports.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (state != SuperPlayerDef.PlayerState.PLAYING) return;
            current++;
            if (callback != null) callback.onPlayProgress(current, 0);
            handler.postDelayed(this, 1000);
        }
    };

    public SuperPlayerView(Context context) { this(context, null); }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
        LinearLayout top = row(Gravity.TOP);
        button(top, "返回", v -> {
            if (mode == SuperPlayerDef.PlayerMode.FULLSCREEN) switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
            else if (callback != null) callback.onClickSmallReturnBtn();
        });
        title = button(top, "", null);
        live = button(top, "直播", null);
        danMaKuLines = new LinearLayout(context);
        danMaKuLines.setOrientation(LinearLayout.VERTICAL);
        addView(danMaKuLines, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        LinearLayout bottom = row(Gravity.BOTTOM);
        playPause = button(bottom, "播放", v -> {
            if (state == SuperPlayerDef.PlayerState.PLAYING) onPause();
            else onResume();
        });
        collect = button(bottom, "收藏", v -> { if (callback != null) callback.onSmallCSListener(1); });
        button(bottom, "分享", v -> { if (callback != null) callback.onSmallCSListener(2); });
        cast = button(bottom, "投屏", v -> {
            if (callback == null) return;
            if (mode == SuperPlayerDef.PlayerMode.FULLSCREEN) callback.onFullProject();
            else callback.onSmallCSListener(3);
        });
        danMuToggle = button(bottom, "弹幕:关", v -> {
            danMaKu = !danMaKu;
            update();
            if (callback != null) callback.onDanMuToggle(danMaKu);
        });
        send = button(bottom, "发弹幕", v -> { if (callback != null) callback.onSendDialog(); });
        full = button(bottom, "全屏", v -> switchPlayMode(mode == SuperPlayerDef.PlayerMode.FULLSCREEN
                ? SuperPlayerDef.PlayerMode.WINDOW : SuperPlayerDef.PlayerMode.FULLSCREEN));
        update();
    }

    private LinearLayout row(int gravity) {
        LinearLayout l = new LinearLayout(getContext());
        l.setGravity(Gravity.CENTER_VERTICAL);
        addView(l, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return l;
    }

    private TextView button(LinearLayout parent, String text, View.OnClickListener l) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        if (l != null) tv.setOnClickListener(l);
        parent.addView(tv);
        return tv;
    }

    private void update() {
        playPause.setText(state == SuperPlayerDef.PlayerState.PLAYING ? "暂停" : "播放");
        danMuToggle.setText(danMaKu ? "弹幕:开" : "弹幕:关");
        send.setVisibility(sendEnabled && !sendGone ? VISIBLE : GONE);
        full.setText(mode == SuperPlayerDef.PlayerMode.FULLSCREEN ? "退出全屏" : "全屏");
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) { this.callback = callback; }

    /** Whether viewers may send bullet comments. */
    public void switchSendDanMaKu(boolean enable) { sendEnabled = enable; update(); }

    /** Shows or hides the live badge. */
    public void setVG(boolean visible) { live.setVisibility(visible ? VISIBLE : GONE); }

    /** 1 not collected yet (offers 收藏), 2 collected. */
    public void switchCollect(int type) { collect.setText(type == 1 ? "收藏" : "已收藏"); }

    /** Shows or hides the cast button. */
    public void setProVG(boolean visible) { cast.setVisibility(visible ? VISIBLE : GONE); }

    /** Hides the bullet-comment send button (room not live). */
    public void setVisGone(boolean gone) { sendGone = gone; update(); }

    public SuperPlayerDef.PlayerState getPlayerState() { return state; }

    public SuperPlayerDef.PlayerMode getPlayerMode() { return mode; }

    public void switchPlayMode(SuperPlayerDef.PlayerMode newMode) {
        if (newMode == mode) return;
        SuperPlayerDef.PlayerMode old = mode;
        mode = newMode;
        update();
        if (callback == null) return;
        if (newMode == SuperPlayerDef.PlayerMode.FULLSCREEN) callback.onStartFullScreenPlay();
        else if (old == SuperPlayerDef.PlayerMode.FULLSCREEN) callback.onStopFullScreenPlay();
        if (newMode == SuperPlayerDef.PlayerMode.FLOAT) callback.onStartFloatWindowPlay();
    }

    public boolean getDanMaKu() { return danMaKu; }

    public void setDanMaKuText(String text, boolean mine) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(mine ? Color.YELLOW : Color.WHITE);
        danMaKuLines.addView(tv);
        if (danMaKuLines.getChildCount() > MAX_DANMAKU_LINES) danMaKuLines.removeViewAt(0);
    }

    /** Plays the model's url, or its first quality url; with neither nothing plays. */
    public void playWithModel(SuperPlayerModel model) {
        handler.removeCallbacks(tick);
        String url = model.url;
        if ((url == null || url.isEmpty()) && model.multiURLs != null && !model.multiURLs.isEmpty()) url = model.multiURLs.get(0).url;
        title.setText(model.title);
        current = 0;
        if (url == null || url.isEmpty()) {
            state = SuperPlayerDef.PlayerState.END;
        } else {
            title.setText((model.title == null ? "" : model.title + "  ") + url);
            state = SuperPlayerDef.PlayerState.PLAYING;
            handler.postDelayed(tick, 1000);
        }
        update();
    }

    public void onResume() {
        if (state != SuperPlayerDef.PlayerState.PAUSE) return;
        state = SuperPlayerDef.PlayerState.PLAYING;
        handler.postDelayed(tick, 1000);
        update();
    }

    public void onPause() {
        if (state != SuperPlayerDef.PlayerState.PLAYING) return;
        state = SuperPlayerDef.PlayerState.PAUSE;
        handler.removeCallbacks(tick);
        update();
    }

    /**
     * Only stops the progress timer and leaves state and mode as they are, while the real view
     * frees its player here.
     */
    public void release() { handler.removeCallbacks(tick); }

    public void resetPlayer() {
        handler.removeCallbacks(tick);
        state = SuperPlayerDef.PlayerState.END;
        current = 0;
        update();
    }
}
