/* Stand-in for TUIKit ConversationInfo: one row of the conversation list. */
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

public class ConversationInfo {
    private final String id, title, lastMessage;
    private final int unRead;

    public ConversationInfo(String id, String title, String lastMessage, int unRead) {
        this.id = id; this.title = title; this.lastMessage = lastMessage; this.unRead = unRead;
    }

    public String getId() { return id; }
    public String getTitle() { return title; }
    /**
     * Plain text in this stub; TUIKit returns a MessageInfo.
     */
    public String getLastMessage() { return lastMessage; }
    public int getUnRead() { return unRead; }
}
