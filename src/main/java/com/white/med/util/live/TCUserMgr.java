package com.white.med.util.live;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the video cloud's sign-in (no such service here): the live-room account, who pushes
 * and watches streams (user id, nickname, avatar), signed in at once. login keeps it in preferences
 * so autoLogin can restore it on the next start.
 */
public class TCUserMgr {
    private static final TCUserMgr INSTANCE = new TCUserMgr();
    private String userId = "", nickname = "", avatar = "";

    public static TCUserMgr getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences("tc_user", Context.MODE_PRIVATE);
    }

    public void login(String userId, String nickname, String avatarUrl, String password, TCHTTPMgr.Callback callback) {
        if (TextUtils.isEmpty(userId)) {
            callback.onFailure(-1, "userId is empty");
            return;
        }
        sp().edit().putString("user_id", userId).putString("nickname", nickname)
                .putString("avatar", avatarUrl).apply();
        signIn(userId, nickname, avatarUrl, callback);
    }

    /** Signs the stored account in again; fails when none is stored. */
    public void autoLogin(TCHTTPMgr.Callback callback) {
        SharedPreferences sp = sp();
        String id = sp.getString("user_id", "");
        if (TextUtils.isEmpty(id)) {
            callback.onFailure(-2, "no saved live account");
            return;
        }
        signIn(id, sp.getString("nickname", ""), sp.getString("avatar", ""), callback);
    }

    private void signIn(String id, String nick, String avatarUrl, TCHTTPMgr.Callback callback) {
        userId = id;
        nickname = nick == null ? "" : nick;
        avatar = avatarUrl == null ? "" : avatarUrl;
        JSONObject data = new JSONObject();
        try {
            data.put("userId", userId).put("nickname", nickname).put("avatar", avatar);
        } catch (JSONException ignored) {
        }
        callback.onSuccess(data);
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
