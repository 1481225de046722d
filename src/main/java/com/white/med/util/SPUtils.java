package com.white.med.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.white.med.ui.activity.login.LoginBean;

/**
 * SharedPreferences store of the session: "token", "user_sig", "user_info" (Gson of the user) and
 * "his_list" (search history).
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Stores a String, Integer, Boolean, Float or Long; anything else is stored as its toString. */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object == null ? null : object.toString());
        }
        editor.apply();
    }

    /** Reads key with the type of defaultObject, which is returned when the key is absent. */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }

    /** The session token, "" when signed out. */
    public static String getToken(Context context) {
        String token = (String) get(context, "token", "");
        return token == null ? "" : token;
    }

    /** The signed-in user; an empty user (all fields null) when none is stored. */
    public static LoginBean.DataBean.UserBean getUser(Context context) {
        String json = (String) get(context, "user_info", "");
        LoginBean.DataBean.UserBean user = TextUtils.isEmpty(json) ? null
                : new Gson().fromJson(json, LoginBean.DataBean.UserBean.class);
        return user == null ? new LoginBean.DataBean.UserBean() : user;
    }
}
