// Part of the Tencent IM stand-in (com.tencent.imsdk.v2): the in-process IM "server" behind V2TIMManager
// and its managers. It keeps, per user, the conversations and the messages waiting for that user's next
// login, and the groups with their members. A sent message is stored in the sender's and each
// recipient's conversation; a recipient who is the logged-in user gets it at once through the
// registered listeners, others get it when they log in. Callbacks and listeners run on the main thread.
// The app's backend (here the stand-in server) imports its accounts with their nicknames and pictures
// (importAccount), which one-to-one conversations with them show.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.conversation.Conversation;
import com.tencent.imsdk.message.ImageElement;
import com.tencent.imsdk.message.Message;
import com.tencent.imsdk.message.MessageBaseElement;
import com.tencent.imsdk.message.SoundElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every user, conversation, queued message and group is kept in static maps inside this one
 * process. None of it survives the process, and another device or process cannot see it. The
 * Tencent IM cloud, by contrast, stores these on its servers and syncs them to each of a user's
 * devices.
 */
public final class IMServer {
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_GROUP_PERMISSION_DENIED = 10007;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_GROUP_ID_IN_USE = 10021;

    static final int RECEIVE_NOT_MESSAGE = 1;

    private static final Object LOCK = new Object();
    /** Made on first use: the stand-in server may import accounts in a process without a main looper. */
    private static Handler main;
    private static final ExecutorService WORKER = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "im-worker");
        t.setDaemon(true);
        return t;
    });

    private static boolean initialized;
    private static String loginUser;
    private static V2TIMSDKListener sdkListener;
    private static long orderCounter;
    private static V2TIMOfflinePushConfig pushConfig;
    static final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    static final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    static final List<V2TIMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();

    /** user id → conversation id ("c2c_x" / "group_y") → conversation */
    private static final Map<String, LinkedHashMap<String, Conversation>> conversations = new HashMap<>();
    /** user id → messages received while that user was not logged in */
    private static final Map<String, List<Message>> pending = new HashMap<>();
    private static final Map<String, Group> groups = new LinkedHashMap<>();
    /** user id → {nickname, face url}, as the backend imported them */
    private static final Map<String, String[]> accounts = new HashMap<>();
    /** "user/group" → receive option */
    private static final Map<String, Integer> receiveOpts = new HashMap<>();

    private static final class Group {
        final V2TIMGroupInfo info;
        final Set<String> members = new LinkedHashSet<>();

        Group(V2TIMGroupInfo info) {
            this.info = info;
        }
    }

    private IMServer() {
    }

    static void post(Runnable r) {
        if (main == null) main = new Handler(Looper.getMainLooper());
        main.post(r);
    }

    static ExecutorService worker() {
        return WORKER;
    }

    static void fail(V2TIMCallback cb, int code, String desc) {
        if (cb != null) post(() -> cb.onError(code, desc));
    }

    static void fail(V2TIMValueCallback<?> cb, int code, String desc) {
        if (cb != null) post(() -> cb.onError(code, desc));
    }

    static void ok(V2TIMCallback cb) {
        if (cb != null) post(cb::onSuccess);
    }

    static <T> void ok(V2TIMValueCallback<T> cb, T value) {
        if (cb != null) post(() -> cb.onSuccess(value));
    }

    /** null when a logged-in user may act, else the error code. */
    private static Integer checkLogin() {
        if (!initialized) return ERR_SDK_NOT_INITIALIZED;
        if (loginUser == null) return ERR_SDK_NOT_LOGGED_IN;
        return null;
    }

    private static String describe(int code) {
        switch (code) {
            case ERR_SDK_NOT_INITIALIZED: return "sdk not initialized";
            case ERR_SDK_NOT_LOGGED_IN: return "not logged in";
            case ERR_GROUP_PERMISSION_DENIED: return "not a member of the group";
            case ERR_GROUP_NOT_FOUND: return "group not found";
            case ERR_GROUP_ID_IN_USE: return "group id already in use";
            default: return "invalid parameters";
        }
    }

    static String newID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- SDK and account ----

    /** Any app id is taken: the in-process server has no accounts to check it against (the app's is 0). */
    static boolean init(int sdkAppID, V2TIMSDKListener listener) {
        V2TIMSDKListener l;
        synchronized (LOCK) {
            initialized = true;
            if (listener != null) sdkListener = listener;
            l = sdkListener;
        }
        if (l != null) {
            post(l::onConnecting);
            post(l::onConnectSuccess);
        }
        return true;
    }

    static void unInit() {
        synchronized (LOCK) {
            initialized = false;
            loginUser = null;
        }
    }

    static String loginUser() {
        synchronized (LOCK) {
            return loginUser;
        }
    }

    static void login(String userID, String userSig, V2TIMCallback cb) {
        List<Message> inbox;
        List<V2TIMConversation> changed = new ArrayList<>();
        synchronized (LOCK) {
            if (!initialized) {
                fail(cb, ERR_SDK_NOT_INITIALIZED, describe(ERR_SDK_NOT_INITIALIZED));
                return;
            }
            // This only checks that the userID and userSig are present. The Tencent IM service
            // also verifies that the userSig was signed for this user and app, and rejects a login
            // when it was not. That check never happens here, so any non-empty signature logs any
            // user in.
            if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
                fail(cb, ERR_INVALID_PARAMETERS, "invalid userID or userSig");
                return;
            }
            loginUser = userID;
            inbox = pending.remove(userID);
            if (inbox != null) {
                for (Conversation c : userConversations(userID).values()) changed.add(new V2TIMConversation(c.copy()));
            }
        }
        ok(cb);
        notifyConversations(changed);
        if (inbox != null) {
            for (Message m : inbox) notifyNewMessage(m);
        }
    }

    static void logout(V2TIMCallback cb) {
        synchronized (LOCK) {
            if (!initialized) {
                fail(cb, ERR_SDK_NOT_INITIALIZED, describe(ERR_SDK_NOT_INITIALIZED));
                return;
            }
            loginUser = null;
        }
        ok(cb);
    }

    static void setPushConfig(V2TIMOfflinePushConfig config, V2TIMCallback cb) {
        synchronized (LOCK) {
            Integer err = checkLogin();
            if (err != null) {
                fail(cb, err, describe(err));
                return;
            }
            // The config is only stored. No offline push is ever delivered to users who are not
            // logged in; they see their messages only when they next log in. The real service
            // sends offline pushes through the vendor push channels.
            pushConfig = config;
        }
        ok(cb);
    }

    static void checkedOk(V2TIMCallback cb) {
        Integer err;
        synchronized (LOCK) {
            err = checkLogin();
        }
        if (err != null) fail(cb, err, describe(err));
        else ok(cb);
    }

    // ---- conversations ----

    private static LinkedHashMap<String, Conversation> userConversations(String user) {
        LinkedHashMap<String, Conversation> map = conversations.get(user);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(user, map);
        }
        return map;
    }

    private static Conversation conversation(String user, boolean group, String id) {
        String key = (group ? "group_" : "c2c_") + id;
        LinkedHashMap<String, Conversation> map = userConversations(user);
        Conversation c = map.get(key);
        if (c == null) {
            c = new Conversation(group ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C, id);
            if (group) {
                Group g = groups.get(id);
                if (g != null) {
                    c.setGroupName(g.info.getGroupName());
                    c.setGroupFaceUrl(g.info.getFaceUrl());
                }
            } else if (accounts.containsKey(id)) {
                c.setC2cNickname(accounts.get(id)[0]);
                c.setC2cFaceUrl(accounts.get(id)[1]);
            }
            map.put(key, c);
        }
        return c;
    }

    private static void notifyConversations(List<V2TIMConversation> changed) {
        if (changed.isEmpty()) return;
        post(() -> {
            for (V2TIMConversationListener l : conversationListeners) l.onConversationChanged(new ArrayList<>(changed));
        });
    }

    private static void notifyNewMessage(Message m) {
        post(() -> {
            for (V2TIMAdvancedMsgListener l : msgListeners) l.onRecvNewMessage(new V2TIMMessage(m.copy()));
        });
    }

    static void deleteConversation(String conversationID, V2TIMCallback cb) {
        synchronized (LOCK) {
            Integer err = checkLogin();
            if (err != null) {
                fail(cb, err, describe(err));
                return;
            }
            userConversations(loginUser).remove(conversationID);
        }
        ok(cb);
    }

    static void totalUnread(V2TIMValueCallback<Long> cb) {
        long total = 0;
        synchronized (LOCK) {
            Integer err = checkLogin();
            if (err != null) {
                fail(cb, err, describe(err));
                return;
            }
            for (Conversation c : userConversations(loginUser).values()) total += c.getUnreadMessageCount();
        }
        ok(cb, total);
    }

    interface ConversationEdit {
        void apply(Conversation c);
    }

    /** Changes one existing conversation of the logged-in user and reports it changed. */
    static void editConversation(String conversationID, V2TIMCallback cb, ConversationEdit edit) {
        V2TIMConversation changed;
        synchronized (LOCK) {
            Integer err = checkLogin();
            if (err != null) {
                fail(cb, err, describe(err));
                return;
            }
            Conversation c = userConversations(loginUser).get(conversationID);
            if (c == null) {
                fail(cb, ERR_INVALID_PARAMETERS, "conversation not found");
                return;
            }
            edit.apply(c);
            changed = new V2TIMConversation(c.copy());
        }
        ok(cb);
        List<V2TIMConversation> list = new ArrayList<>();
        list.add(changed);
        notifyConversations(list);
    }

    /** Clears the unread count of the matching conversations ("c2c_x", "group_y" or all when null). */
    static void markRead(String conversationID, V2TIMCallback cb) {
        List<V2TIMConversation> changed = new ArrayList<>();
        synchronized (LOCK) {
            Integer err = checkLogin();
            if (err != null) {
                fail(cb, err, describe(err));
                return;
            }
            for (Map.Entry<String, Conversation> e : userConversations(loginUser).entrySet()) {
                if (conversationID != null && !conversationID.equals(e.getKey())) continue;
                Conversation c = e.getValue();
                if (c.getUnreadMessageCount() > 0) {
                    c.setUnreadMessageCount(0);
                    changed.add(new V2TIMConversation(c.copy()));
                }
                if (c.getConversationType() == V2TIMConversation.V2TIM_C2C) {
                    // the peer's copy of the chat now shows its last message as read
                    Conversation peer = conversations.containsKey(c.getC2cUserID())
                            ? userConversations(c.getC2cUserID()).get("c2c_" + loginUser) : null;
                    if (peer != null && peer.getLastMessage() != null && peer.getLastMessage().isMessageSender()) {
                        peer.getLastMessage().setPeerRead(true);
                    }
                }
            }
        }
        ok(cb);
        notifyConversations(changed);
    }

    /**
     * The backend's account import and profile update: the user's nickname and picture, which every
     * one-to-one conversation with the user shows from then on (the logged-in user's are reported changed).
     */
    public static void importAccount(String userID, String nickname, String faceUrl) {
        List<V2TIMConversation> changed = new ArrayList<>();
        synchronized (LOCK) {
            accounts.put(userID, new String[]{nickname, faceUrl});
            for (Map.Entry<String, LinkedHashMap<String, Conversation>> e : conversations.entrySet()) {
                Conversation c = e.getValue().get("c2c_" + userID);
                if (c != null) {
                    c.setC2cNickname(nickname);
                    c.setC2cFaceUrl(faceUrl);
                    if (e.getKey().equals(loginUser)) changed.add(new V2TIMConversation(c.copy()));
                }
            }
        }
        notifyConversations(changed);
    }

    // ---- messages ----

    static V2TIMMessage create(MessageBaseElement element) {
        Message m = new Message();
        m.getMessageBaseElements().add(element);
        m.setMessageStatus(V2TIMMessage.V2TIM_MSG_STATUS_SENDING);
        m.setMessageSender(true);
        return new V2TIMMessage(m);
    }

    private static boolean hasMedia(Message m) {
        for (MessageBaseElement e : m.getMessageBaseElements()) {
            if (e instanceof ImageElement || e instanceof SoundElement) return true;
        }
        return false;
    }

    /** The recipient's copy: not sent by them, and without the sender's local file paths. */
    private static Message received(Message m, boolean group) {
        Message copy = m.copy();
        copy.setMessageSender(false);
        copy.setPeerRead(false);
        copy.setLocalCustomData(null);
        copy.setLocalCustomInt(0);
        if (!group) copy.setUserID(m.getSender());
        for (MessageBaseElement e : copy.getMessageBaseElements()) {
            if (e instanceof ImageElement) ((ImageElement) e).setOriginalImagePath(null);
            if (e instanceof SoundElement) ((SoundElement) e).setSoundPath(null);
        }
        return copy;
    }

    private static void storeIn(Conversation c, Message m, boolean countUnread) {
        if (!m.isExcludedFromLastMessage()) c.setLastMessage(m.copy());
        if (countUnread && !m.isExcludedFromUnreadCount()) c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
        c.setOrderKey(++orderCounter);
    }

    static String send(V2TIMMessage v2msg, String receiver, String groupID, V2TIMValueCallback<V2TIMMessage> cb) {
        final Message m = v2msg.getMessage();
        final boolean group = groupID != null && !groupID.isEmpty();
        List<V2TIMConversation> changed = new ArrayList<>();
        List<Message> live = new ArrayList<>();
        synchronized (LOCK) {
            Integer err = checkLogin();
            if (err == null && !group && (receiver == null || receiver.isEmpty())) err = ERR_INVALID_PARAMETERS;
            Group g = group ? groups.get(groupID) : null;
            if (err == null && group && g == null) err = ERR_GROUP_NOT_FOUND;
            if (err == null && group && !g.members.contains(loginUser)) err = ERR_GROUP_PERMISSION_DENIED;
            if (err != null) {
                m.setMessageStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL);
                fail(cb, err, describe(err));
                return m.getMsgID();
            }
            if (m.getMsgID() == null) m.setMsgID(newID());
            m.setSender(loginUser);
            m.setMessageSender(true);
            m.setUserID(group ? null : receiver);
            m.setGroupID(group ? groupID : null);
            m.setTimestamp(now());
            m.setMessageStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC);

            Conversation own = conversation(loginUser, group, group ? groupID : receiver);
            storeIn(own, m, false);

            List<String> recipients = new ArrayList<>();
            if (group) {
                for (String member : g.members) if (!member.equals(loginUser)) recipients.add(member);
            } else {
                recipients.add(receiver);
            }
            for (String r : recipients) {
                Integer opt = group ? receiveOpts.get(r + "/" + groupID) : null;
                if (opt != null && opt == RECEIVE_NOT_MESSAGE) continue;
                Message copy = received(m, group);
                storeIn(conversation(r, group, group ? groupID : loginUser), copy, true);
                if (r.equals(loginUser)) {
                    live.add(copy);
                } else {
                    List<Message> inbox = pending.get(r);
                    if (inbox == null) {
                        inbox = new ArrayList<>();
                        pending.put(r, inbox);
                    }
                    inbox.add(copy);
                }
            }
            changed.add(new V2TIMConversation(own.copy()));
        }
        final boolean media = hasMedia(m);
        if (cb != null) {
            post(() -> {
                // A message with an image or sound element gets one progress report of 100 just
                // before success. The real SDK reports upload progress in steps while the file is
                // sent to the cloud.
                if (media && cb instanceof V2TIMSendCallback) ((V2TIMSendCallback<V2TIMMessage>) cb).onProgress(100);
                cb.onSuccess(v2msg);
            });
        }
        notifyConversations(changed);
        for (Message copy : live) notifyNewMessage(copy);
        return m.getMsgID();
    }

    static void insertGroupLocal(V2TIMMessage v2msg, String groupID, String sender, V2TIMValueCallback<V2TIMMessage> cb) {
        Message m = v2msg.getMessage();
        V2TIMConversation changed;
        synchronized (LOCK) {
            Integer err = checkLogin();
            if (err == null && (groupID == null || groupID.isEmpty())) err = ERR_INVALID_PARAMETERS;
            if (err != null) {
                fail(cb, err, describe(err));
                return;
            }
            if (m.getMsgID() == null) m.setMsgID(newID());
            m.setSender(sender);
            m.setMessageSender(loginUser.equals(sender));
            m.setUserID(null);
            m.setGroupID(groupID);
            m.setTimestamp(now());
            m.setMessageStatus(V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_IMPORTED);
            Conversation c = conversation(loginUser, true, groupID);
            storeIn(c, m, false);
            changed = new V2TIMConversation(c.copy());
        }
        ok(cb, v2msg);
        List<V2TIMConversation> list = new ArrayList<>();
        list.add(changed);
        notifyConversations(list);
    }

    // ---- groups ----

    static void createGroup(V2TIMGroupInfo info, V2TIMValueCallback<String> cb) {
        String id;
        synchronized (LOCK) {
            Integer err = checkLogin();
            if (err == null && info == null) err = ERR_INVALID_PARAMETERS;
            id = info == null ? null : info.getGroupID();
            if (err == null && id != null && !id.isEmpty() && groups.containsKey(id)) err = ERR_GROUP_ID_IN_USE;
            if (err != null) {
                fail(cb, err, describe(err));
                return;
            }
            if (id == null || id.isEmpty()) id = "@TGS#" + newID().substring(0, 10);
            V2TIMGroupInfo stored = info.copy(loginUser);
            stored.setGroupID(id);
            Group g = new Group(stored);
            g.members.add(loginUser);
            groups.put(id, g);
        }
        ok(cb, id);
    }

    /** Joins a group; a group the app's own server made (unknown here) is registered on first join. */
    static void joinGroup(String groupID, V2TIMCallback cb) {
        synchronized (LOCK) {
            Integer err = checkLogin();
            if (err == null && (groupID == null || groupID.isEmpty())) err = ERR_INVALID_PARAMETERS;
            if (err != null) {
                fail(cb, err, describe(err));
                return;
            }
            // The real service fails a join to a group ID it does not hold. Here any ID succeeds
            // and becomes a group with only that ID set.
            Group g = groups.get(groupID);
            if (g == null) {
                V2TIMGroupInfo info = new V2TIMGroupInfo();
                info.setGroupID(groupID);
                g = new Group(info.copy(null));
                groups.put(groupID, g);
            }
            g.members.add(loginUser);
        }
        // No member-enter or member-leave event reaches the other members' group listeners here,
        // either on a join or on a quit. The real SDK reports these through the onMemberEnter and
        // onMemberLeave callbacks of V2TIMGroupListener.
        ok(cb);
    }

    static void quitGroup(String groupID, V2TIMCallback cb) {
        synchronized (LOCK) {
            Integer err = checkLogin();
            Group g = groups.get(groupID);
            if (err == null && g == null) err = ERR_GROUP_NOT_FOUND;
            if (err == null && !g.members.contains(loginUser)) err = ERR_GROUP_PERMISSION_DENIED;
            if (err != null) {
                fail(cb, err, describe(err));
                return;
            }
            g.members.remove(loginUser);
        }
        ok(cb);
    }

    static void dismissGroup(String groupID, V2TIMCallback cb) {
        boolean member;
        String by;
        synchronized (LOCK) {
            Integer err = checkLogin();
            Group g = groups.get(groupID);
            if (err == null && g == null) err = ERR_GROUP_NOT_FOUND;
            if (err == null && g.info.getOwner() != null && !g.info.getOwner().equals(loginUser)) err = ERR_GROUP_PERMISSION_DENIED;
            if (err != null) {
                fail(cb, err, describe(err));
                return;
            }
            member = g.members.contains(loginUser);
            by = loginUser;
            groups.remove(groupID);
        }
        ok(cb);
        if (member) {
            post(() -> {
                for (V2TIMGroupListener l : groupListeners) l.onGroupDismissed(groupID, new V2TIMGroupMemberInfo(by));
            });
        }
    }

    static void groupsInfo(List<String> ids, V2TIMValueCallback<List<V2TIMGroupInfoResult>> cb) {
        List<V2TIMGroupInfoResult> results = new ArrayList<>();
        synchronized (LOCK) {
            Integer err = checkLogin();
            if (err != null) {
                fail(cb, err, describe(err));
                return;
            }
            if (ids != null) {
                for (String id : ids) {
                    Group g = groups.get(id);
                    results.add(g == null
                            ? new V2TIMGroupInfoResult(ERR_GROUP_NOT_FOUND, describe(ERR_GROUP_NOT_FOUND), null)
                            : new V2TIMGroupInfoResult(0, "", g.info.copy(g.info.getOwner())));
                }
            }
        }
        ok(cb, results);
    }

    static void joinedGroups(V2TIMValueCallback<List<V2TIMGroupInfo>> cb) {
        List<V2TIMGroupInfo> list = new ArrayList<>();
        synchronized (LOCK) {
            Integer err = checkLogin();
            if (err != null) {
                fail(cb, err, describe(err));
                return;
            }
            for (Group g : groups.values()) {
                if (g.members.contains(loginUser)) list.add(g.info.copy(g.info.getOwner()));
            }
        }
        ok(cb, list);
    }

    static void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback cb) {
        synchronized (LOCK) {
            Integer err = checkLogin();
            Group g = info == null ? null : groups.get(info.getGroupID());
            if (err == null && g == null) err = ERR_GROUP_NOT_FOUND;
            if (err != null) {
                fail(cb, err, describe(err));
                return;
            }
            if (info.getGroupName() != null) g.info.setGroupName(info.getGroupName());
            if (info.getFaceUrl() != null) g.info.setFaceUrl(info.getFaceUrl());
            for (LinkedHashMap<String, Conversation> map : conversations.values()) {
                Conversation c = map.get("group_" + info.getGroupID());
                if (c != null) {
                    c.setGroupName(g.info.getGroupName());
                    c.setGroupFaceUrl(g.info.getFaceUrl());
                }
            }
        }
        // Only stored conversations pick up the new name and picture. No conversation-changed
        // event is posted, and group listeners hear nothing. The real SDK tells the group's
        // members of the change through onGroupInfoChanged.
        ok(cb);
    }

    static void setReceiveOpt(String groupID, int opt, V2TIMCallback cb) {
        synchronized (LOCK) {
            Integer err = checkLogin();
            if (err == null && !groups.containsKey(groupID)) err = ERR_GROUP_NOT_FOUND;
            if (err != null) {
                fail(cb, err, describe(err));
                return;
            }
            receiveOpts.put(loginUser + "/" + groupID, opt);
            Conversation c = userConversations(loginUser).get("group_" + groupID);
            if (c != null) c.setRecvOpt(opt);
        }
        ok(cb);
    }

    static <T> void addListener(List<T> list, T listener) {
        if (listener != null && !list.contains(listener)) list.add(listener);
    }
}
