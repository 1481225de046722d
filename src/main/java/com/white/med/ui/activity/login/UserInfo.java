package com.white.med.ui.activity.login;

/**
 * The signed-in IM user of this process: id, name, avatar, token and whether the next start may
 * sign in on its own.
 */
public class UserInfo {
    private static final UserInfo INSTANCE = new UserInfo();
    private String token, userId, avatar, name;
    private boolean autoLogin;

    public static UserInfo getInstance() {
        return INSTANCE;
    }

    public String getToken() { return token; }

    public void setToken(String token) { this.token = token; }

    public String getUserId() { return userId; }

    public void setUserId(String userId) { this.userId = userId; }

    public String getAvatar() { return avatar; }

    public void setAvatar(String avatar) { this.avatar = avatar; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public boolean isAutoLogin() { return autoLogin; }

    public void setAutoLogin(boolean autoLogin) { this.autoLogin = autoLogin; }
}
