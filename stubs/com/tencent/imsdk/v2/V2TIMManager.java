/* Stand-in for Tencent IM V2TIMManager: group join/quit and text sends for the signed-in user, against the in-memory
   IMStore; callbacks are synchronous, received messages reach the simple-message listeners on the main thread. */
package com.tencent.imsdk.v2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private final List<V2TIMSimpleMsgListener> simpleListeners = new CopyOnWriteArrayList<>();

    private V2TIMManager() {
        IMStore.addListener(new IMStore.Listener() {
            @Override
            public void onMessage(V2TIMMessage m) {
                String me = IMStore.currentUser();
                if (me == null || me.equals(m.getSender())) return;
                String text = m.getTextElem().getText();
                if (m.getGroupID() != null) {
                    if (!IMStore.isMember(me, m.getGroupID())) return;
                    for (V2TIMSimpleMsgListener l : simpleListeners)
                        l.onRecvGroupTextMessage(m.getMsgID(), m.getGroupID(), new V2TIMGroupMemberInfo(m.getSender()), text);
                } else if (me.equals(m.getUserID())) {
                    for (V2TIMSimpleMsgListener l : simpleListeners)
                        l.onRecvC2CTextMessage(m.getMsgID(), new V2TIMUserInfo(m.getSender()), text);
                }
            }
        });
    }

    public static V2TIMManager getInstance() { return INSTANCE; }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener l) { if (l != null && !simpleListeners.contains(l)) simpleListeners.add(l); }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener l) { simpleListeners.remove(l); }

    public String getLoginUser() { return IMStore.currentUser(); }

    /**
     * The message argument is ignored here, while Tencent IM sends it along with the join request;
     * joining also always succeeds once a user is signed in and the id is not empty.
     */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        String me = IMStore.currentUser();
        if (me == null) { if (callback != null) callback.onError(IMStore.ERR_NOT_LOGGED_IN, "not logged in"); return; }
        if (groupID == null || groupID.isEmpty()) { if (callback != null) callback.onError(IMStore.ERR_INVALID_PARAMETERS, "groupID is empty"); return; }
        IMStore.join(me, groupID);
        if (callback != null) callback.onSuccess();
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        String me = IMStore.currentUser();
        if (me == null) { if (callback != null) callback.onError(IMStore.ERR_NOT_LOGGED_IN, "not logged in"); return; }
        if (!IMStore.quit(me, groupID)) { if (callback != null) callback.onError(IMStore.ERR_NOT_GROUP_MEMBER, "not a group member"); return; }
        if (callback != null) callback.onSuccess();
    }

    /**
     * Priority is ignored here, while Tencent IM uses it to rank the delivery of group messages.
     */
    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        String me = IMStore.currentUser();
        if (me == null) { if (callback != null) callback.onError(IMStore.ERR_NOT_LOGGED_IN, "not logged in"); return null; }
        if (text == null || text.isEmpty() || groupID == null || groupID.isEmpty()) {
            if (callback != null) callback.onError(IMStore.ERR_INVALID_PARAMETERS, "text or groupID is empty");
            return null;
        }
        V2TIMMessage m = IMStore.sendGroup(me, groupID, text);
        if (m == null) { if (callback != null) callback.onError(IMStore.ERR_NOT_GROUP_MEMBER, "not a group member"); return null; }
        if (callback != null) callback.onSuccess(m);
        return m.getMsgID();
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        String me = IMStore.currentUser();
        if (me == null) { if (callback != null) callback.onError(IMStore.ERR_NOT_LOGGED_IN, "not logged in"); return null; }
        if (text == null || text.isEmpty() || userID == null || userID.isEmpty()) {
            if (callback != null) callback.onError(IMStore.ERR_INVALID_PARAMETERS, "text or userID is empty");
            return null;
        }
        V2TIMMessage m = IMStore.send(me, userID, text);
        if (callback != null) callback.onSuccess(m);
        return m.getMsgID();
    }
}
