/* Stand-in for Tencent IM V2TIMMessage: one text message held by the in-memory IMStore. */
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    private final String msgID, sender, userID, groupID;
    private final V2TIMTextElem textElem;

    V2TIMMessage(String msgID, String sender, String userID, String groupID, String text) {
        this.msgID = msgID; this.sender = sender; this.userID = userID; this.groupID = groupID;
        this.textElem = new V2TIMTextElem(text);
    }

    public String getMsgID() { return msgID; }
    public String getSender() { return sender; }
    /** C2C receiver; null for group messages. */
    public String getUserID() { return userID; }
    public String getGroupID() { return groupID; }
    public V2TIMTextElem getTextElem() { return textElem; }
    public boolean isSelf() { return sender.equals(IMStore.currentUser()); }
}
