/* Stand-in for TUIKit ChatLayout: title bar, the messages of a one-to-one chat from the in-memory IM store, and an
   input that sends through V2TIMManager; opening the chat marks it read. */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.imsdk.v2.IMStore;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

public class ChatLayout extends LinearLayout {
    private TitleBarLayout titleBar;
    private MessageLayout messageLayout;
    private EditText input;
    private ChatInfo chatInfo;

    public ChatLayout(Context context) { this(context, null); }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        IMStore.refreshWhileAttached(this, this::refresh);
    }

    /**
     * Builds only a plain text box and a send button, unlike TUIKit's input, which also offers
     * voice, emoji and more panels.
     */
    public void initDefault() {
        removeAllViews();
        titleBar = new TitleBarLayout(getContext());
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageLayout = new MessageLayout(getContext());
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(getContext());
        input = new EditText(getContext());
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(v -> send());
        bar.addView(send);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        if (info == null) return;
        titleBar.setTitle(info.getChatName(), ITitleBarLayout.POSITION.MIDDLE);
        IMStore.setTitle(IMStore.currentUser(), info.getId(), info.getChatName());
        refresh();
    }

    public TitleBarLayout getTitleBar() { return titleBar; }

    public MessageLayout getMessageLayout() { return messageLayout; }

    private void send() {
        String text = input.getText().toString();
        if (chatInfo == null || text.trim().isEmpty()) return;
        V2TIMManager.getInstance().sendC2CTextMessage(text, chatInfo.getId(), new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) { input.setText(""); }

            @Override
            public void onError(int code, String desc) { Toast.makeText(getContext(), desc, Toast.LENGTH_SHORT).show(); }
        });
    }

    private void refresh() {
        if (chatInfo == null || messageLayout == null) return;
        String me = IMStore.currentUser();
        IMStore.markRead(me, chatInfo.getId());
        messageLayout.setMessages(IMStore.messages(me, chatInfo.getId()));
    }
}
