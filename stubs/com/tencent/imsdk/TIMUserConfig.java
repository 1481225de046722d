/* Stand-in for Tencent IM (v1) TIMUserConfig: the listeners TIMManager calls. */
package com.tencent.imsdk;

public class TIMUserConfig {
    TIMUserStatusListener statusListener;
    TIMConnListener connListener;
    TIMGroupEventListener groupEventListener;
    TIMRefreshListener refreshListener;
    boolean readReceipt;

    public TIMUserConfig setUserStatusListener(TIMUserStatusListener l) { statusListener = l; return this; }
    public TIMUserConfig setConnectionListener(TIMConnListener l) { connListener = l; return this; }
    public TIMUserConfig setGroupEventListener(TIMGroupEventListener l) { groupEventListener = l; return this; }
    public TIMUserConfig setRefreshListener(TIMRefreshListener l) { refreshListener = l; return this; }
    /**
     * The flag is only stored, and nothing reads it. Tencent IM sends read receipts when it is
     * enabled.
     */
    public TIMUserConfig enableReadReceipt(boolean enable) { readReceipt = enable; return this; }
}
