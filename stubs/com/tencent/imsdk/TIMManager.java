/* Stand-in for Tencent IM (v1) TIMManager: auto-login and the user-config listeners, over the in-memory IMStore
   (com.tencent.imsdk.v2.IMStore); listeners are called on the main thread. */
package com.tencent.imsdk;

import com.tencent.imsdk.v2.IMStore;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private final List<TIMMessageUpdateListener> updateListeners = new CopyOnWriteArrayList<>();
    private TIMUserConfig config;

    private TIMManager() {
        IMStore.addListener(new IMStore.Listener() {
            @Override
            public void onLogin(String userID) {
                if (config != null && config.connListener != null) config.connListener.onConnected();
            }

            @Override
            public void onMessage(V2TIMMessage m) {
                String me = IMStore.currentUser();
                if (me == null || m.getGroupID() != null || !me.equals(m.getUserID()) || me.equals(m.getSender())) return;
                List<TIMMessage> l = Collections.singletonList(new TIMMessage(m));
                for (TIMMessageUpdateListener u : updateListeners) u.onMessagesUpdate(l);
            }

            @Override
            public void onChanged(String userID) {
                String me = IMStore.currentUser();
                if (me == null || config == null || config.refreshListener == null || (userID != null && !userID.equals(me))) return;
                List<TIMConversation> l = new ArrayList<>();
                // These conversations carry no peer or messages, unlike Tencent IM's, which can be
                // queried for them. Only their count follows the store.
                for (IMStore.Conversation c : IMStore.conversations(me)) l.add(new TIMConversation());
                config.refreshListener.onRefreshConversation(l);
            }

            @Override
            public void onGroupTips(String groupID, String userID, boolean joined) {
                String me = IMStore.currentUser();
                if (me == null || me.equals(userID) || !IMStore.isMember(me, groupID) || config == null || config.groupEventListener == null) return;
                config.groupEventListener.onGroupTipsEvent(new TIMGroupTipsElem(joined ? TIMGroupTipsElem.Type.Join : TIMGroupTipsElem.Type.Quit));
            }
        });
    }

    public static TIMManager getInstance() { return INSTANCE; }

    /** Signs the user in again with the signature kept from an earlier login (any non-empty id here). */
    public void autoLogin(String identifier, TIMCallBack cb) {
        if (identifier == null || identifier.isEmpty()) {
            if (cb != null) cb.onError(IMStore.ERR_INVALID_PARAMETERS, "identifier is empty");
            return;
        }
        IMStore.login(identifier);
        // The callback runs before autoLogin returns, while Tencent IM reports the outcome later,
        // once its server replies.
        if (cb != null) cb.onSuccess();
    }

    public void addMessageUpdateListener(TIMMessageUpdateListener l) { if (l != null) updateListeners.add(l); }

    public void removeMessageUpdateListener(TIMMessageUpdateListener l) { updateListeners.remove(l); }

    public void setUserConfig(TIMUserConfig userConfig) {
        config = userConfig;
        if (IMStore.currentUser() != null && config != null && config.connListener != null) config.connListener.onConnected();
    }
}
