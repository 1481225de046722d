/* Stand-in for TUIKit ConversationManagerKit: the signed-in user's unread total from the in-memory IM store. */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.IMStore;

public class ConversationManagerKit {
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    public static ConversationManagerKit getInstance() { return INSTANCE; }

    public int getUnreadTotal() { return IMStore.unreadTotal(IMStore.currentUser()); }
}
