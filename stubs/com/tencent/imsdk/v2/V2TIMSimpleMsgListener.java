/* Stand-in for Tencent IM V2TIMSimpleMsgListener: text messages from other users reaching the signed-in user
   (C2C to them, or in a group they joined); override what you need. */
package com.tencent.imsdk.v2;

public abstract class V2TIMSimpleMsgListener {
    public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {}
    public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {}
}
