/*
 * Runs a single live room per process: one shared instance keeps the pusher, the player, the room
 * id and whether this side is the anchor. An anchor previews with startLocalPreview, then
 * createRoom starts pushing and joins the group once pushing begins. A viewer calls enterRoom,
 * which starts playback, then joins the group and announces the entry. While in a room,
 * msgListener turns group texts into listener calls. exitRoom announces the leave, stops the
 * media, clears roomId and quits the group, with each Callback result delivered on the main
 * thread.
 */
package com.white.med.live_room;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.white.med.util.live.TCUserMgr;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One live room at a time: the anchor pushes its camera (TXLivePusher), the audience plays the
 * stream (TXLivePlayer), and both talk in the IM group named after the room id. Room messages are
 * JSON texts {cmd, name, avatar, msg} so the sender's name and avatar travel with them; cmd "text"
 * is chat, "like" a heart, "enter"/"quit" an audience member, "stop" the anchor ending the live.
 */
public class MLVBLiveRoom {
    /**
     * Values of each message's cmd field. Any cmd other than text, enter, quit and stop, like
     * included, reaches onRecvRoomCustomMsg.
     */
    public static final String CMD_TEXT = "text", CMD_LIKE = "like", CMD_ENTER = "enter", CMD_QUIT = "quit", CMD_STOP = "stop";

    public interface Callback {
        void onSuccess();

        void onError(int code, String msg);
    }

    public interface IMLVBLiveRoomListener {
        void onRecvRoomTextMsg(String userId, String userName, String userAvatar, String message);

        void onRecvRoomCustomMsg(String userId, String userName, String userAvatar, String cmd, String message);

        void onAudienceEnter(String userId, String userName, String userAvatar);

        void onAudienceExit(String userId, String userName);

        /** The anchor ended the live, or the stream was lost. */
        void onRoomDestroy(String roomId);
    }

    private static MLVBLiveRoom instance;
    private final Context context;
    /**
     * Callback results and the reactions to push and play events are posted through this
     * main-looper handler, so they run on the UI thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private TXLivePusher pusher;
    private TXLivePlayer player;
    private IMLVBLiveRoomListener listener;
    /**
     * Non-null only while in a room. msgListener drops every message while it is null, and
     * sendRoomCustomMsg refuses to send.
     */
    private String roomId;
    /**
     * Set by createRoom and cleared by enterRoom. It picks stop or quit in exitRoom and decides
     * whether a stop message ends the room.
     */
    private boolean anchor;

    private final V2TIMSimpleMsgListener msgListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
            // Texts from any other group, or arriving with no room or no listener, are dropped.
            if (roomId == null || !roomId.equals(groupID) || listener == null) return;
            // A missing sender gives an empty user id, which is then also the fallback name.
            String userId = sender == null ? "" : sender.getUserID();
            String cmd = CMD_TEXT, name = userId, avatar = "", msg = text;
            // A JSON object supplies cmd, name, avatar and msg, and absent fields fall back to
            // chat, the sender id and empty strings. For example, {"cmd":"like","name":"X"}
            // becomes a custom message with cmd like, name X, and empty avatar and msg.
            try {
                JSONObject o = new JSONObject(text);
                cmd = o.optString("cmd", CMD_TEXT);
                name = o.optString("name", userId);
                avatar = o.optString("avatar");
                msg = o.optString("msg");
            } catch (JSONException ignored) {
                // a plain text from another client is chat
            }
            switch (cmd) {
                case CMD_TEXT:
                    listener.onRecvRoomTextMsg(userId, name, avatar, msg);
                    break;
                case CMD_ENTER:
                    listener.onAudienceEnter(userId, name, avatar);
                    break;
                case CMD_QUIT:
                    listener.onAudienceExit(userId, name);
                    break;
                case CMD_STOP:
                    // A stop reaching the anchor side is ignored; the anchor's room ends through
                    // its own exitRoom.
                    if (!anchor) listener.onRoomDestroy(roomId);
                    break;
                default:
                    listener.onRecvRoomCustomMsg(userId, name, avatar, cmd, msg);
            }
        }
    };

    private MLVBLiveRoom(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so concurrent first calls build one instance; the context passed on later calls
     * is ignored.
     */
    public static synchronized MLVBLiveRoom sharedInstance(Context context) {
        if (instance == null) instance = new MLVBLiveRoom(context);
        return instance;
    }

    public void setListener(IMLVBLiveRoomListener listener) {
        this.listener = listener;
    }

    /**
     * Lazily creates the pusher; switchCamera and createRoom reuse whichever one startLocalPreview
     * left.
     */
    private TXLivePusher pusher() {
        if (pusher == null) pusher = new TXLivePusher(context);
        return pusher;
    }

    /** A fresh pusher per preview, so the camera always starts on the side asked for. */
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        if (pusher != null) pusher.stopCameraPreview(true);
        pusher = new TXLivePusher(context);
        pusher.startCameraPreview(view);
        if (!frontCamera) pusher.switchCamera();
    }

    public void stopLocalPreview() {
        if (pusher != null) pusher.stopCameraPreview(true);
    }

    public void switchCamera() {
        pusher().switchCamera();
    }

    /**
     * Anchor: pushes to pushUrl (the preview must be running) and opens the room's group. Succeeds
     * once the pusher reports that pushing began.
     */
    public void createRoom(final String roomId, String pushUrl, final Callback callback) {
        this.roomId = roomId;
        this.anchor = true;
        final TXLivePusher p = pusher();
        // A one-element array lets the anonymous listener set a flag, so a repeated begin event
        // cannot join the group twice.
        final boolean[] begun = {false};
        p.setPushListener(new ITXLivePushListener() {
            @Override
            public void onPushEvent(int event, Bundle param) {
                if (event == TXLiveConstants.PUSH_EVT_PUSH_BEGIN && !begun[0]) {
                    begun[0] = true;
                    // Joining runs on the main thread with no announcement, so the anchor is never
                    // broadcast as an entering viewer.
                    main.post(() -> joinGroup(roomId, null, callback));
                } else if (event < 0) {
                    p.setPushListener(null);
                    post(callback, event, "推流失败");
                }
            }

            @Override
            public void onNetStatus(Bundle status) {
            }
        });
        int ret = p.startPusher(pushUrl);
        if (ret != 0) post(callback, ret, "推流失败");
    }

    /**
     * Audience: plays the room's stream into view and joins its group, announcing the entry.
     */
    public void enterRoom(final String roomId, String playUrl, TXCloudVideoView view, final Callback callback) {
        this.roomId = roomId;
        this.anchor = false;
        player = new TXLivePlayer(context);
        player.setPlayerView(view);
        player.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                if (event == TXLiveConstants.PLAY_EVT_PLAY_END || event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
                    main.post(() -> {
                        if (listener != null) listener.onRoomDestroy(roomId);
                    });
                }
            }

            @Override
            public void onNetStatus(Bundle status) {
            }
        });
        // URLs starting with rtmp play as RTMP; anything else, null included, plays as FLV.
        int type = playUrl != null && playUrl.startsWith("rtmp") ? TXLivePlayer.PLAY_TYPE_LIVE_RTMP : TXLivePlayer.PLAY_TYPE_LIVE_FLV;
        int ret = player.startPlay(playUrl, type);
        // If playback cannot start, the group is never joined and callback gets startPlay's return
        // code.
        if (ret != 0) {
            post(callback, ret, "播放失败");
            return;
        }
        joinGroup(roomId, CMD_ENTER, callback);
    }

    private void joinGroup(final String groupId, final String announce, final Callback callback) {
        // The message listener is in place before the join completes. It is added on every join
        // and removed only in exitRoom.
        V2TIMManager.getInstance().addSimpleMsgListener(msgListener);
        V2TIMManager.getInstance().joinGroup(groupId, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // A viewer broadcasts enter after a successful join. Callback succeeds without
                // waiting for that send, whose result is discarded.
                if (announce != null) sendRoomCustomMsg(announce, "", null);
                post(callback, 0, null);
            }

            @Override
            public void onError(int code, String desc) {
                post(callback, code, desc);
            }
        });
    }

    /**
     * Leaves the room: the anchor tells the audience and stops pushing, a viewer says goodbye and
     * stops playing. The callback runs once the group is left.
     */
    public void exitRoom(final Callback callback) {
        // Copied because roomId is cleared before quitGroup runs.
        final String room = roomId;
        // Outside a room, exit reports success at once, so a second call does nothing else.
        if (room == null) {
            post(callback, 0, null);
            return;
        }
        // Sent while roomId is still set, since sendRoomCustomMsg refuses once it is null; the
        // send's result is not awaited.
        sendRoomCustomMsg(anchor ? CMD_STOP : CMD_QUIT, "", null);
        // The pusher is stopped but kept; startLocalPreview replaces it, and pusher() would reuse
        // it.
        if (anchor && pusher != null) {
            pusher.setPushListener(null);
            pusher.stopPusher();
            pusher.stopCameraPreview(true);
        }
        if (player != null) {
            player.setPlayListener(null);
            player.stopPlay(true);
            player = null;
        }
        // With the listener removed and roomId cleared before the quit completes, no further room
        // message reaches the listener, even if quitGroup then fails.
        V2TIMManager.getInstance().removeSimpleMsgListener(msgListener);
        roomId = null;
        V2TIMManager.getInstance().quitGroup(room, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                post(callback, 0, null);
            }

            @Override
            public void onError(int code, String desc) {
                post(callback, code, desc);
            }
        });
    }

    public void pausePusher() {
        if (pusher != null) pusher.pausePusher();
    }

    public void resumePusher() {
        if (pusher != null) pusher.resumePusher();
    }

    public void sendRoomTextMsg(String message, Callback callback) {
        sendRoomCustomMsg(CMD_TEXT, message, callback);
    }

    public void sendRoomCustomMsg(String cmd, String message, final Callback callback) {
        // Sending requires a room; without one, callback gets code -1.
        if (roomId == null) {
            post(callback, -1, "未进入直播间");
            return;
        }
        String text;
        try {
            // The sender's nickname and avatar travel inside every message, which is where the
            // receiving msgListener reads name and avatar from. A JSONException reports -1 with
            // its message.
            text = new JSONObject().put("cmd", cmd).put("name", TCUserMgr.getInstance().getNickname())
                    .put("avatar", TCUserMgr.getInstance().getAvatar()).put("msg", message).toString();
        } catch (JSONException e) {
            post(callback, -1, e.getMessage());
            return;
        }
        V2TIMManager.getInstance().sendGroupTextMessage(text, roomId, V2TIMMessage.V2TIM_PRIORITY_NORMAL, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage m) {
                post(callback, 0, null);
            }

            @Override
            public void onError(int code, String desc) {
                post(callback, code, desc);
            }
        });
    }

    /** Reports on the main thread: code 0 is success. */
    private void post(final Callback callback, final int code, final String msg) {
        // A null callback makes the result silent, as for the enter and leave announcements.
        if (callback == null) return;
        main.post(() -> {
            // Code 0 maps to onSuccess; every other code, including SDK error codes, goes to
            // onError with msg.
            if (code == 0) callback.onSuccess();
            else callback.onError(code, msg);
        });
    }
}
