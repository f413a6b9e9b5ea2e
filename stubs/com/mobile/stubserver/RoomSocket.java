// Stand-in for the app's backend (part of StubServer): the room WebSocket the app's ConnectManager /
// SocketManager talk to. A request is {route, id, data, param}; the answer echoes id and route and
// carries the result both as {code, message, data} and as res_data {errno, errmsg, data}, the two
// shapes the app's callbacks read. "login" checks the ticket the HTTP side issued; enterRoom /
// enterChatRoom / reconnectChatRoom join a room that the HTTP side created, exitRoom / exitChatRoom /
// exitPublicRoom (or a dropped connection) leave it and its seat, pollQueue / updateQueue keep the
// room's mic queue, heartbeat answers; any other route inside a room is passed on to the room's
// members as "<route>Notice" (a custom message, sendMessage, as the JSON content in its data; a mute
// or a kick names the member acted on as data.user; the room keeps its mutes, and a kick takes him
// off his seat), except a refused invitation to a seat (rejectInviteQueue), which goes to the
// inviter alone.
package com.mobile.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class RoomSocket extends WebSocketServer {
    static final int ERR_LOGIN = 100100;
    static final int ERR_NOT_LOGGED_IN = 100101;
    static final int ERR_NO_ROOM = 10001;

    /** What the server knows of one connection. */
    private static final class Client {
        Long uid;
        String roomId;
    }

    private final Store store;
    /** roomId → uids in the room. */
    private final Map<String, Set<Long>> members = new ConcurrentHashMap<>();
    /** roomId → mic position → uid. */
    private final Map<String, Map<String, Long>> queues = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);

    RoomSocket(Store store, int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.store = store;
        setReuseAddr(true);
    }

    void awaitStarted() throws InterruptedException {
        if (!started.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("WebSocket server did not start");
        }
    }

    Set<Long> members(String roomId) {
        Set<Long> set = members.get(roomId);
        return set == null ? Collections.emptySet() : set;
    }

    boolean isOnline(long uid) {
        for (WebSocket conn : getConnections()) {
            Client c = conn.getAttachment();
            if (c != null && c.uid != null && c.uid == uid) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        conn.setAttachment(new Client());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Client c = conn.getAttachment();
        if (c != null) {
            synchronized (store) {
                leave(c);
            }
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        // A broken connection is closed by the library; nothing is kept for it.
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        // The HTTP calls share the records: one at a time (ApiHandler.answer).
        synchronized (store) {
            receive(conn, text);
        }
    }

    private void receive(WebSocket conn, String text) {
        JsonObject request;
        try {
            request = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        Client client = conn.getAttachment();
        String route = str(request, "route");
        JsonObject data = request.has("data") && request.get("data").isJsonObject()
                ? request.getAsJsonObject("data") : new JsonObject();
        JsonElement id = request.get("id");
        if (route.equals("heartbeat")) {
            reply(conn, id, route, 0, "", new JsonObject());
            return;
        }
        if (route.equals("login")) {
            Long uid = store.uidOf(str(data, "ticket"));
            if (uid == null || !String.valueOf(uid).equals(str(data, "uid"))) {
                reply(conn, id, route, ERR_LOGIN, "login failed", JsonNull.INSTANCE);
                return;
            }
            client.uid = uid;
            JsonObject result = new JsonObject();
            result.addProperty("uid", uid);
            reply(conn, id, route, 0, "", result);
            return;
        }
        if (client.uid == null) {
            reply(conn, id, route, ERR_NOT_LOGGED_IN, "not logged in", JsonNull.INSTANCE);
            return;
        }
        String roomId = data.has("roomId") ? str(data, "roomId") : client.roomId;
        switch (route) {
            case "enterRoom":
            case "enterChatRoom":
            case "reconnectChatRoom": {
                JsonObject room = store.get(Store.ROOMS, roomId);
                if (room == null) {
                    reply(conn, id, route, ERR_NO_ROOM, "no such room", JsonNull.INSTANCE);
                    return;
                }
                int refusal = Store.roomAccess(room, client.uid);
                if (refusal != 0) {
                    reply(conn, id, route, refusal, "may not enter the room", JsonNull.INSTANCE);
                    return;
                }
                if (client.roomId != null && !client.roomId.equals(roomId)) {
                    leave(client);
                }
                client.roomId = roomId;
                members.computeIfAbsent(roomId, k -> ConcurrentHashMap.newKeySet()).add(client.uid);
                JsonObject view = room.deepCopy();
                view.addProperty("onlineNum", members(roomId).size());
                reply(conn, id, route, 0, "", view);
                JsonObject notice = new JsonObject();
                notice.addProperty("roomId", roomId);
                JsonObject profile = store.get(Store.PROFILES, client.uid);
                notice.add("userVO", profile == null ? new JsonObject() : profile);
                // Everyone in the room hears of the entry, the one entering too (after the reply).
                broadcast(roomId, "enterRoomNotice", null, notice, null);
                return;
            }
            case "exitRoom":
            case "exitChatRoom":
            case "exitPublicRoom": {
                leave(client);
                reply(conn, id, route, 0, "", new JsonObject());
                return;
            }
            case "pollQueue":
            case "updateQueue": {
                if (roomId == null || store.get(Store.ROOMS, roomId) == null) {
                    reply(conn, id, route, ERR_NO_ROOM, "no such room", JsonNull.INSTANCE);
                    return;
                }
                Map<String, Long> queue = queues.computeIfAbsent(roomId, k -> new ConcurrentHashMap<>());
                String key = str(data, "key");
                long uid = data.has("uid") ? data.get("uid").getAsLong() : client.uid;
                if (!key.isEmpty()) {
                    queue.values().removeIf(u -> u == uid);
                    queue.put(key, uid);
                }
                JsonObject result = new JsonObject();
                queue.forEach((k, v) -> result.addProperty(k, v));
                reply(conn, id, route, 0, "", result);
                return;
            }
            default: {
                if (roomId == null || !members(roomId).contains(client.uid)) {
                    reply(conn, id, route, ERR_NO_ROOM, "not in a room", JsonNull.INSTANCE);
                    return;
                }
                reply(conn, id, route, 0, "", data);
                JsonObject room = store.get(Store.ROOMS, roomId);
                if (route.equals("rejectInviteQueue") && data.has("uid")) {
                    // The inviter (data.uid) hears who refused his invitation to a seat.
                    JsonObject refusal = new JsonObject();
                    refusal.addProperty("roomId", Long.parseLong(roomId));
                    refusal.addProperty("uid", client.uid);
                    JsonObject profile = store.get(Store.PROFILES, client.uid);
                    refusal.add("user", profile == null ? new JsonObject() : profile);
                    notifyUser(data.get("uid").getAsLong(), route + "Notice", refusal);
                    return;
                }
                JsonObject payload = data.deepCopy();
                if (route.equals("sendMessage") && data.has("data") && data.get("data").isJsonPrimitive()
                        && data.get("data").getAsString().trim().startsWith("{")) {
                    // A custom message (a gift, a seat application) reaches the room as the content it carries.
                    payload = JsonParser.parseString(data.get("data").getAsString()).getAsJsonObject();
                }
                if (!payload.has("uid")) {
                    payload.addProperty("uid", client.uid);
                }
                if (ACTED_ON.contains(route) && data.has("uid")) {
                    payload.addProperty("roomId", roomId);
                    payload.add("user", actedOn(data, route));
                    if (room != null && !route.equals("roomMemberKicked")) {
                        // The room keeps who may not send messages (memberMutes) or speak (micMutes).
                        String field = route.equals("roomMemberMute") ? "memberMutes" : "micMutes";
                        if (room.has(field)) {
                            room.getAsJsonArray(field).remove(new JsonPrimitive(data.get("uid").getAsLong()));
                        }
                        if (data.has("muteType") && data.get("muteType").getAsInt() > 0) {
                            Store.listAdd(room, field, data.get("uid").getAsLong());
                        }
                    }
                }
                broadcast(roomId, route + "Notice", str(data, "customRoute"), payload, null);
                if (route.equals("roomMemberKicked") && data.has("uid")) {
                    // The kicked user leaves the room and his seat, and may not come back.
                    long kicked = data.get("uid").getAsLong();
                    if (room != null) {
                        Store.listAdd(room, "kicked", kicked);
                        if (room.has("seats")) {
                            ApiHandler.leaveSeat(room.getAsJsonObject("seats"), kicked);
                        }
                    }
                    for (WebSocket other : getConnections()) {
                        Client c = other.getAttachment();
                        if (c != null && c.uid != null && c.uid == kicked && roomId.equals(c.roomId)) {
                            leave(c);
                        }
                    }
                    roomChanged(roomId);
                }
            }
        }
    }

    /** Routes on a member (mute talk, mute mic, kick) whose notice names him as data.user. */
    private static final Set<String> ACTED_ON = Set.of("roomMemberMute", "roomMicMute", "roomMemberKicked");

    /** The member a request acts on as the app reads him: who he is, the tip (content) and a mute's new state. */
    private JsonObject actedOn(JsonObject data, String route) {
        long uid = data.get("uid").getAsLong();
        JsonObject profile = store.get(Store.PROFILES, uid);
        JsonObject user = new JsonObject();
        for (String field : new String[] {"nickname", "avatar", "gender", "chatNo"}) {
            if (profile != null && profile.has(field)) {
                user.add(field, profile.get(field));
            }
        }
        user.addProperty("uid", uid);
        user.addProperty("content", str(data, "content"));
        if (!route.equals("roomMemberKicked")) {
            user.addProperty(route.equals("roomMemberMute") ? "memberMute" : "micMute", data.has("muteType") ? data.get("muteType").getAsInt() : 0);
        }
        return user;
    }

    /** A notice from the HTTP side to everyone in the room (e.g. roomEventNotice after a seat change). */
    void notifyRoom(String roomId, String route, JsonObject data) {
        broadcast(roomId, route, null, data, null);
    }

    /** Tells the room it changed (roomEventNotice), on which the app re-reads the room and its seats. */
    void roomChanged(String roomId) {
        JsonObject event = new JsonObject();
        event.addProperty("roomId", roomId);
        notifyRoom(roomId, "roomEventNotice", event);
    }

    /** A notice from the server to one user, wherever he is (e.g. an invitation to a seat). */
    void notifyUser(long uid, String route, JsonObject data) {
        JsonObject notice = new JsonObject();
        notice.addProperty("route", route);
        notice.add("data", data);
        for (WebSocket conn : getConnections()) {
            Client c = conn.getAttachment();
            if (c != null && c.uid != null && c.uid == uid && conn.isOpen()) {
                conn.send(notice.toString());
            }
        }
    }

    private void leave(Client client) {
        String roomId = client.roomId;
        if (roomId == null || client.uid == null) {
            return;
        }
        client.roomId = null;
        members(roomId).remove(client.uid);
        // The leaver gets up from his seat; the others re-read the seats on exitRoomNotice.
        JsonObject room = store.get(Store.ROOMS, roomId);
        if (room != null && room.has("seats")) {
            ApiHandler.leaveSeat(room.getAsJsonObject("seats"), client.uid);
        }
        Map<String, Long> queue = queues.get(roomId);
        if (queue != null) {
            queue.values().removeIf(u -> u.equals(client.uid));
        }
        JsonObject notice = new JsonObject();
        notice.addProperty("roomId", roomId);
        notice.addProperty("uid", client.uid);
        broadcast(roomId, "exitRoomNotice", null, notice, client.uid);
    }

    /** Sends a notice to every member of the room but skip (null: all). */
    private void broadcast(String roomId, String route, String customRoute, JsonObject data, Long skip) {
        JsonObject notice = new JsonObject();
        notice.addProperty("route", route);
        if (customRoute != null && !customRoute.isEmpty()) {
            notice.addProperty("customRoute", customRoute);
        }
        notice.add("data", data);
        String text = notice.toString();
        List<WebSocket> targets = new ArrayList<>();
        for (WebSocket conn : getConnections()) {
            Client c = conn.getAttachment();
            if (c != null && roomId.equals(c.roomId) && c.uid != null && !c.uid.equals(skip)) {
                targets.add(conn);
            }
        }
        for (WebSocket conn : targets) {
            if (conn.isOpen()) {
                conn.send(text);
            }
        }
    }

    private static void reply(WebSocket conn, JsonElement id, String route, int errno, String message, JsonElement data) {
        JsonObject res = new JsonObject();
        res.addProperty("errno", errno);
        res.addProperty("errmsg", message);
        res.add("data", data);
        JsonObject out = new JsonObject();
        if (id != null) {
            out.add("id", id);
        }
        out.addProperty("route", route);
        out.addProperty("code", errno == 0 ? ApiHandler.OK : errno);
        out.addProperty("message", message);
        out.add("data", data);
        out.add("res_data", res);
        if (conn.isOpen()) {
            conn.send(out.toString());
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
