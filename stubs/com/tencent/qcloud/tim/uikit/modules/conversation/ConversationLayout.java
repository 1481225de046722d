/* Stand-in for TUIKit ConversationLayout: a title bar (id conversation_title, looked up in the app's resources) over the
   conversation list; deleting removes the conversation from the in-memory IM store. */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.IMStore;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public class ConversationLayout extends LinearLayout {
    private ConversationListLayout conversationList;

    public ConversationLayout(Context context) { this(context, null); }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void initDefault() {
        removeAllViews();
        TitleBarLayout titleBar = new TitleBarLayout(getContext());
        int id = getResources().getIdentifier("conversation_title", "id", getContext().getPackageName());
        titleBar.setId(id != 0 ? id : View.NO_ID);
        titleBar.setTitle("会话", ITitleBarLayout.POSITION.MIDDLE);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        conversationList = new ConversationListLayout(getContext());
        addView(conversationList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public ConversationListLayout getConversationList() { return conversationList; }

    /**
     * The position argument is ignored in this stub: the row goes away only because refresh
     * rebuilds the whole list from the store, whereas TUIKit's own method passes the position on
     * to its conversation manager.
     */
    public void deleteConversation(int position, ConversationInfo info) {
        IMStore.deleteConversation(IMStore.currentUser(), info.getId());
        conversationList.refresh();
    }
}
