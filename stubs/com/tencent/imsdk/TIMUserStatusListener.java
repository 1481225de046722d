/* Stand-in for Tencent IM (v1) TIMUserStatusListener (never fired here: one device, signatures don't expire). */
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();
    void onUserSigExpired();
}
