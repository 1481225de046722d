/* Stand-in for Tencent IM V2TIMUserInfo: the sender of a C2C message (no profile service here, so the id only). */
package com.tencent.imsdk.v2;

public class V2TIMUserInfo {
    private final String userID;
    V2TIMUserInfo(String userID) { this.userID = userID; }
    public String getUserID() { return userID; }
}
