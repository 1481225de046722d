/* Stand-in for the Tencent IM cloud (no servers or native library here): one process-wide in-memory store of the
   signed-in user, C2C conversations and groups. V2TIMManager, TIMManager and TUIKit all read and write it; listeners
   are called on the main thread. Other users' sends (e.g. from a test) go through send/sendGroup/join directly. */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.function.Function;

public final class IMStore {
    public static final int ERR_NOT_LOGGED_IN = 6014, ERR_INVALID_PARAMETERS = 6017, ERR_NOT_GROUP_MEMBER = 10007;

    public interface Listener {
        /** userID: whose conversations changed (null: everybody's, e.g. on login/logout). */
        default void onChanged(String userID) {}
        default void onMessage(V2TIMMessage m) {}
        default void onGroupTips(String groupID, String userID, boolean joined) {}
        default void onLogin(String userID) {}
    }

    public static final class Conversation {
        public final String peer;
        public final List<V2TIMMessage> messages = new ArrayList<>();
        public int unread;
        Conversation(String peer) { this.peer = peer; }
    }

    private static final Map<String, LinkedHashMap<String, Conversation>> convs = new HashMap<>();
    private static final Map<String, Map<String, String>> titles = new HashMap<>();
    private static Function<String, String> profiles = id -> null;
    private static final Map<String, Set<String>> groups = new HashMap<>();
    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private static String loginUser;
    private static long seq;

    private IMStore() {}

    public static void addListener(Listener l) { if (!listeners.contains(l)) listeners.add(l); }
    public static void removeListener(Listener l) { listeners.remove(l); }

    /** For TUIKit's views: refresh runs when view is attached, and on every change while it stays attached. */
    public static void refreshWhileAttached(View view, Runnable refresh) {
        Listener l = new Listener() {
            @Override
            public void onChanged(String userID) { refresh.run(); }
        };
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) { addListener(l); refresh.run(); }

            @Override
            public void onViewDetachedFromWindow(View v) { removeListener(l); }
        });
    }

    public static synchronized String currentUser() { return loginUser; }

    public static void login(String userID) {
        synchronized (IMStore.class) { loginUser = userID; }
        emit(l -> l.onLogin(userID));
        emit(l -> l.onChanged(null));
    }

    public static void logout() {
        synchronized (IMStore.class) { loginUser = null; }
        emit(l -> l.onChanged(null));
    }

    private static Conversation conv(String user, String peer) {
        LinkedHashMap<String, Conversation> m = convs.get(user);
        if (m == null) convs.put(user, m = new LinkedHashMap<>());
        Conversation c = m.remove(peer);
        if (c == null) c = new Conversation(peer);
        m.put(peer, c); // most recent last
        return c;
    }

    private static synchronized V2TIMMessage newMessage(String from, String to, String groupID, String text) {
        return new V2TIMMessage("msg-" + (++seq), from, to, groupID, text);
    }

    /** C2C text from one user to another; the receiver's conversation counts it as unread. */
    public static V2TIMMessage send(String from, String to, String text) {
        V2TIMMessage m = newMessage(from, to, null, text);
        synchronized (IMStore.class) {
            conv(from, to).messages.add(m);
            if (!from.equals(to)) {
                Conversation c = conv(to, from);
                c.messages.add(m);
                c.unread++;
            }
        }
        emit(l -> l.onMessage(m));
        emit(l -> l.onChanged(from));
        if (!from.equals(to)) emit(l -> l.onChanged(to));
        return m;
    }

    /** Group text; null when the sender is not a member. */
    public static V2TIMMessage sendGroup(String from, String groupID, String text) {
        V2TIMMessage m;
        synchronized (IMStore.class) {
            if (!isMember(from, groupID)) return null;
            m = newMessage(from, null, groupID, text);
        }
        emit(l -> l.onMessage(m));
        return m;
    }

    /** Joins (creating the group on first join); false when already a member. */
    public static boolean join(String userID, String groupID) {
        synchronized (IMStore.class) {
            if (!groups.containsKey(groupID)) groups.put(groupID, new LinkedHashSet<>());
            if (!groups.get(groupID).add(userID)) return false;
        }
        emit(l -> l.onGroupTips(groupID, userID, true));
        return true;
    }

    /** false when not a member. */
    public static boolean quit(String userID, String groupID) {
        synchronized (IMStore.class) {
            if (!isMember(userID, groupID)) return false;
            groups.get(groupID).remove(userID);
        }
        emit(l -> l.onGroupTips(groupID, userID, false));
        return true;
    }

    public static synchronized boolean isMember(String userID, String groupID) {
        Set<String> s = groups.get(groupID);
        return s != null && s.contains(userID);
    }

    /** The user's conversations, most recent first. */
    public static synchronized List<Conversation> conversations(String user) {
        List<Conversation> l = new ArrayList<>();
        if (user != null && convs.containsKey(user)) l.addAll(convs.get(user).values());
        Collections.reverse(l);
        return l;
    }

    public static synchronized List<V2TIMMessage> messages(String user, String peer) {
        LinkedHashMap<String, Conversation> m = user == null ? null : convs.get(user);
        Conversation c = m == null ? null : m.get(peer);
        return c == null ? new ArrayList<V2TIMMessage>() : new ArrayList<>(c.messages);
    }

    public static void markRead(String user, String peer) {
        synchronized (IMStore.class) {
            LinkedHashMap<String, Conversation> m = user == null ? null : convs.get(user);
            Conversation c = m == null ? null : m.get(peer);
            if (c == null || c.unread == 0) return;
            c.unread = 0;
        }
        emit(l -> l.onChanged(user));
    }

    public static void deleteConversation(String user, String peer) {
        synchronized (IMStore.class) {
            LinkedHashMap<String, Conversation> m = user == null ? null : convs.get(user);
            if (m == null || m.remove(peer) == null) return;
        }
        emit(l -> l.onChanged(user));
    }

    public static synchronized int unreadTotal(String user) {
        int n = 0;
        for (Conversation c : conversations(user)) n += c.unread;
        return n;
    }

    /** The name the user knows a peer by (set when a chat with it is opened), else the peer's nickname, else its id. */
    public static synchronized String title(String user, String peer) {
        Map<String, String> m = titles.get(user);
        String t = m == null ? null : m.get(peer);
        if (t == null || t.isEmpty()) t = profiles.apply(peer);
        return t == null || t.isEmpty() ? peer : t;
    }

    /** Where the accounts' nicknames come from: the app's backend, which imports its accounts into IM. */
    public static synchronized void setProfiles(Function<String, String> nicknameOf) { profiles = nicknameOf; }

    public static synchronized void setTitle(String user, String peer, String title) {
        if (user == null || peer == null) return;
        if (!titles.containsKey(user)) titles.put(user, new HashMap<String, String>());
        titles.get(user).put(peer, title);
    }

    private static void emit(Consumer<Listener> e) {
        Runnable r = () -> { for (Listener l : listeners) e.accept(l); };
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
