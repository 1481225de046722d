/* Stand-in for Tencent IM (v1) TIMConnListener: onConnected once a user is signed in to the in-memory store. */
package com.tencent.imsdk;

public interface TIMConnListener {
    void onConnected();
    void onDisconnected(int code, String desc);
    void onWifiNeedAuth(String name);
}
