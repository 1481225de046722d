/* Stand-in for Tencent LiteAV TXLiveBase (native SDK, not runnable here): keeps the app id it is given. */
package com.tencent.rtmp;

public class TXLiveBase {
    private static String appId;

    public static void setAppID(String id) { appId = id; }
}
