package com.white.med.util.live;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class TCUtils {
    /** Display length of text: a non-ASCII character (e.g. Chinese) counts 2, others 1. */
    public static int getCharacterNum(String content) {
        if (content == null) return 0;
        int num = 0;
        for (int i = 0; i < content.length(); i++) num += content.charAt(i) > 0x7F ? 2 : 1;
        return num;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
