// Stand-in for the app's backend (part of StubServer): the rules of the home part's calls that the
// generic handling cannot derive. Search (rooms, their families, users) and the make-friend lists
// read the profiles and rooms; a family ("combine") is a room made by /api/chamber/create, owned by
// its creator, with members, roles, shares and sign/leave requests kept here; the rankings (a room's:
// those sent in it), the anchor centre's records and the family data add up the gifts sent through
// the server; the daily sign-in is a seven-day cycle whose reward is credited as gold; posts
// (dynamics) carry their pictures, likes and comments as the app's DynamicBean reads them (no
// moderation here: a published post is approved at once).
package com.mobile.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class HomeRules implements ApiHandler.Rules {
    private static final String MEMBERS = "familyMembers";
    private static final String ROLES = "familyRoles";
    private static final String REQUESTS = "familyRequests";
    /** The gifts sent (sender, receiver, roomId, giftId, giftNum, gold, time), by id in the order sent. */
    static final String GIFTS = "giftsSent";
    private static final String SIGNINS = "dailySignIns";
    private static final String COMMENTS = "dynamicComments";
    /** A request's type, as the review lists read it: 1 to sign (join), 0 to withdraw (leave). */
    private static final int SIGN = 1;
    private static final int LEAVE = 0;
    private static final String[] RIGHTS = {"sign", "audit", "appoint", "manage", "report", "room"};

    /** Set while a gift send runs through the generic handling, so this rule lets it pass. */
    private final ThreadLocal<Boolean> sending = ThreadLocal.withInitial(() -> false);
    private final Catalog catalog = new Catalog("");

    @Override
    public JsonObject answer(ApiHandler api, ApiHandler.Call call) {
        String path = call.path.toLowerCase(Locale.ROOT);
        Store store = api.store();
        switch (path) {
            case "/api/system/search":
                return search(api, call);
            case "/api/system/makefriend/list":
            case "/api/system/makefriend/plazalist":
            case "/api/system/makefriend/popularityanchorlist":
                return ApiHandler.ok(users(api, call.caller, null));
            case "/api/chamber/create":
                // The create screen names the room and its logo as the family's.
                call.params.putIfAbsent("roomName", call.params.getOrDefault("familyName", ""));
                call.params.putIfAbsent("logo", call.params.getOrDefault("familyLogo", ""));
                call.params.putIfAbsent("notice", call.params.getOrDefault("familyDesc", ""));
                // A new room keeps no share of its flow until the family sets one (room/updateRate).
                call.params.putIfAbsent("roomRate", "0");
                // A room made here is a party room (RoomInfo.type 1, whose seats the app re-reads on room
                // events; RoomConfig.roomType 1, which may PK: a radio room is roomType 2).
                call.params.putIfAbsent("type", "1");
                call.params.putIfAbsent("roomType", "1");
                return null;
            case "/api/chamber/update": {
                // The family introduction page names no room: the caller's family's, kept as its room's notice.
                JsonObject own = call.params.containsKey("roomId") ? null : familyOf(store, call.caller);
                if (own != null && call.params.containsKey("familyDesc")) {
                    call.params.put("roomId", str(own, "roomId"));
                    call.params.put("notice", call.params.remove("familyDesc"));
                }
                return null;
            }
            case "/api/chamber/mine": {
                // The caller's own room; a user without one is refused, as the callers read "no room".
                List<JsonObject> own = store.where(Store.ROOMS, "uid", String.valueOf(call.caller));
                return own.isEmpty() ? ApiHandler.envelope(RoomSocket.ERR_NO_ROOM, "no room", JsonNull.INSTANCE)
                        : ApiHandler.ok(api.roomView(own.get(0)));
            }
            case "/api/chamber/list":
                return familyRooms(api, call.params.get("familyId"));
            case "/api/chamber/room/heatlist":
                return ApiHandler.ok(heatList(api, call.params));
            case "/api/gift/user/sendv2":
                return sendGift(api, call);
            case "/api/system/makefriend/sendmessage":
                // A gift in a private chat (to targetUid) counts like any gift; other messages pass.
                return call.params.containsKey("giftId") ? sendGift(api, call) : null;
            case "/api/rank/global/list":
                return ApiHandler.ok(rank(store, (int) parse(call.params.get("rankType")), (int) parse(call.params.get("dateType"))));
            case "/api/rank/global/listuserfamilyrank": {
                // The home strip: today's rooms by gifts sent in them, and today's biggest spenders.
                JsonObject top = new JsonObject();
                top.add("familyRank", rank(store, 3, 1));
                top.add("howeRank", rank(store, 1, 1));
                return ApiHandler.ok(top);
            }
            case "/api/room/pk/getrank": {
                // No ranking of finished PK battles is kept here, so the caller's room has none yet.
                JsonObject own = familyOf(store, call.caller);
                JsonObject pk = new JsonObject();
                pk.add("rankList", new JsonArray());
                pk.addProperty("roomName", str(own, "roomName"));
                pk.addProperty("logo", str(own, "logo"));
                pk.addProperty("rank", 0);
                pk.addProperty("parentScore", 0);
                return ApiHandler.ok(pk);
            }
            case "/api/v2/act/daily/getinfo":
                return ApiHandler.ok(tasks(store, call.caller));
            case "/api/v2/act/daily/signin":
                return signIn(api, call.caller);
            case "/api/stat/room/data":
            case "/api/stat/anchor/data":
                return weekStats(api, call, path.contains("/room/"));
            case "/api/stat/family/data":
            case "/api/stat/room/list":
            case "/api/stat/anchor/list":
                return familyStats(api, call, path);
            default:
                if (path.startsWith("/api/dynamic/")) {
                    return dynamic(api, call, path.substring("/api/dynamic/".length()));
                }
                return path.startsWith("/api/combine/") ? family(api, call, path.substring("/api/combine/".length())) : null;
        }
    }

    /** The rooms by heat, a page at a time (pageNum, pageSize 40): no heat is kept here, so the newest first. */
    private static JsonArray heatList(ApiHandler api, Map<String, String> p) {
        List<JsonObject> rooms = api.store().all(Store.ROOMS);
        rooms.sort((a, b) -> Long.compare(b.get("roomId").getAsLong(), a.get("roomId").getAsLong()));
        int size = (int) Math.max(1, parse(p.getOrDefault("pageSize", "40")));
        int from = (int) Math.min(rooms.size(), Math.max(0, parse(p.getOrDefault("pageNum", "1")) - 1) * size);
        JsonArray list = new JsonArray();
        for (JsonObject room : rooms.subList(from, Math.min(rooms.size(), from + size))) {
            list.add(api.roomView(room));
        }
        return list;
    }

    // ---- search and the user lists ----

    private JsonObject search(ApiHandler api, ApiHandler.Call call) {
        String text = call.params.getOrDefault("searchText", "").trim();
        JsonArray found = new JsonArray();
        if (text.isEmpty()) {
            return ApiHandler.ok(found);
        }
        for (JsonObject room : api.store().all(Store.ROOMS)) {
            if (str(room, "roomName").contains(text) || str(room, "roomNo").equals(text)) {
                JsonObject r = new JsonObject();
                r.addProperty("type", 0);
                r.add("id", room.get("roomId"));
                r.add("roomId", room.get("roomId"));
                r.addProperty("nickname", str(room, "roomName"));
                r.addProperty("image", str(room, "logo"));
                r.add("accountNo", room.get("roomNo"));
                r.addProperty("familyType", 1);
                r.addProperty("userNum", String.valueOf(api.roomView(room).get("onlineNum").getAsInt()));
                r.addProperty("realPerson", "0");
                found.add(r);
            }
        }
        for (JsonObject room : api.store().all(Store.ROOMS)) {
            // Each room is also its owner's family (type 1), a party room (familyType 1): the row enters it.
            if (str(room, "roomName").contains(text) || str(room, "roomNo").equals(text)) {
                JsonObject f = familyView(api, room, false);
                JsonObject r = new JsonObject();
                r.addProperty("type", 1);
                r.add("id", f.get("familyId"));
                r.add("roomId", room.get("roomId"));
                r.addProperty("familyType", 1);
                r.addProperty("nickname", str(f, "familyName"));
                r.addProperty("image", str(f, "familyLogo"));
                r.add("accountNo", f.get("familyNo"));
                r.addProperty("userNum", String.valueOf(f.get("userNum").getAsInt()));
                r.addProperty("realPerson", "0");
                found.add(r);
            }
        }
        for (JsonElement e : users(api, call.caller, text)) {
            JsonObject u = e.getAsJsonObject();
            JsonObject r = new JsonObject();
            r.addProperty("type", 2);
            r.add("id", u.get("uid"));
            r.addProperty("nickname", str(u, "nickname"));
            r.addProperty("image", str(u, "avatar"));
            r.add("accountNo", u.get("chatNo"));
            r.addProperty("gender", u.has("gender") ? u.get("gender").getAsInt() : 0);
            r.add("online", u.get("online"));
            r.addProperty("realPerson", "0");
            r.addProperty("haveLiked", api.store().get(Store.FOLLOWS, call.caller + ":follow:" + str(u, "uid")) != null);
            found.add(r);
        }
        return ApiHandler.ok(found);
    }

    /** Other users as others see them, those whose nickname or number holds [text] when given. */
    private static JsonArray users(ApiHandler api, long caller, String text) {
        JsonArray list = new JsonArray();
        for (JsonObject p : api.store().all(Store.PROFILES)) {
            long uid = p.get("uid").getAsLong();
            if (uid != caller && (text == null || str(p, "nickname").contains(text) || str(p, "chatNo").equals(text))) {
                JsonObject view = api.profileView(uid);
                view.add("userPhoto", new JsonArray());
                list.add(view);
            }
        }
        return list;
    }

    // ---- families: a room and its owner, members, roles and requests ----

    private JsonObject family(ApiHandler api, ApiHandler.Call call, String action) {
        Store store = api.store();
        Map<String, String> p = call.params;
        long caller = call.caller;
        JsonObject own = familyOf(store, caller);
        String ownId = own == null ? null : str(own, "roomId");
        switch (action) {
            case "list": {
                JsonArray list = new JsonArray();
                for (JsonObject room : store.all(Store.ROOMS)) {
                    list.add(familyView(api, room, true));
                }
                return ApiHandler.ok(list);
            }
            case "mine":
                // A user in no family is told so (the app's "no family" path is its failure path).
                return own == null ? ApiHandler.envelope(400, "not in a family", JsonNull.INSTANCE)
                        : ApiHandler.ok(familyView(api, own, false));
            case "detail": {
                JsonObject room = store.get(Store.ROOMS, p.get("familyId"));
                return room == null ? ApiHandler.envelope(400, "no such family", JsonNull.INSTANCE)
                        : ApiHandler.ok(familyView(api, room, false));
            }
            case "role/mine":
                return ApiHandler.ok(rights(store, own, caller));
            case "user/list": {
                String familyId = p.getOrDefault("familyId", ownId);
                String text = p.get("searchText");
                JsonArray list = new JsonArray();
                for (long uid : members(store, familyId)) {
                    JsonObject view = api.profileView(uid);
                    if (view != null && (text == null || str(view, "nickname").contains(text))) {
                        JsonObject role = roleOf(store, familyId, uid);
                        view.addProperty("familyId", Long.parseLong(familyId));
                        view.addProperty("roleId", role == null ? 0 : role.get("roleId").getAsInt());
                        view.addProperty("roleName", role == null ? "" : str(role, "roleName"));
                        // type: 0 the owner (leader), 1 a member holding a role, 7 a plain member.
                        view.addProperty("type", str(store.get(Store.ROOMS, familyId), "uid").equals(String.valueOf(uid)) ? 0 : role == null ? 7 : 1);
                        view.addProperty("userRate", share(store, familyId, uid));
                        list.add(view);
                    }
                }
                return ApiHandler.ok(list);
            }
            case "sign/apply":
            case "escape/apply": {
                int type = action.startsWith("sign") ? SIGN : LEAVE;
                String familyId = type == SIGN ? p.get("familyId") : ownId;
                if (familyId == null || store.get(Store.ROOMS, familyId) == null
                        || (type == SIGN) == (own != null)) {
                    return ApiHandler.envelope(400, type == SIGN ? "already in a family" : "not in a family", JsonNull.INSTANCE);
                }
                JsonObject request = new JsonObject();
                long id = store.nextId();
                request.addProperty("id", id);
                request.addProperty("familyId", Long.parseLong(familyId));
                request.addProperty("uid", caller);
                request.addProperty("type", type);
                request.addProperty("status", 0);
                request.addProperty("createTime", System.currentTimeMillis());
                JsonObject view = api.profileView(caller);
                request.addProperty("nickname", str(view, "nickname"));
                request.addProperty("avatar", str(view, "avatar"));
                request.addProperty("content", "");
                store.put(REQUESTS, id, request);
                return ApiHandler.ok(new JsonPrimitive(String.valueOf(id)));
            }
            case "sign/list":
            case "audit/list":
                return ApiHandler.ok(requests(store, ownId, action.startsWith("sign") ? SIGN : LEAVE, false));
            case "handlenum": {
                JsonObject n = new JsonObject();
                n.addProperty("signNum", requests(store, ownId, SIGN, true).size());
                n.addProperty("auditNum", requests(store, ownId, LEAVE, true).size());
                n.addProperty("success", 0);
                return ApiHandler.ok(n);
            }
            case "sign/audit":
            case "audit/submit": {
                JsonObject request = store.get(REQUESTS, p.get("id"));
                String right = action.startsWith("sign") ? "sign" : "audit";
                if (request == null || !str(request, "familyId").equals(ownId)
                        || !rights(store, own, caller).get(right).getAsBoolean()) {
                    return ApiHandler.envelope(403, "no right to handle this request", JsonNull.INSTANCE);
                }
                int status = Integer.parseInt(p.getOrDefault("status", "2"));
                if (request.get("status").getAsInt() == 0) {
                    request.addProperty("status", status);
                    request.addProperty("opUid", caller);
                    request.addProperty("opName", str(api.profileView(caller), "nickname"));
                    request.addProperty("opTime", System.currentTimeMillis());
                    String member = ownId + ":" + str(request, "uid");
                    if (status == 1 && request.get("type").getAsInt() == SIGN) {
                        JsonObject m = new JsonObject();
                        m.addProperty("roleId", 0);
                        store.put(MEMBERS, member, m);
                    } else if (status == 1) {
                        store.remove(MEMBERS, member);
                    }
                }
                return ApiHandler.ok(request);
            }
            case "sign/status":
                return ApiHandler.ok(new JsonPrimitive(pending(store, caller, SIGN)));
            case "v2/audit/status": {
                JsonObject s = new JsonObject();
                s.addProperty("force", false);
                s.addProperty("normal", pending(store, caller, LEAVE));
                return ApiHandler.ok(s);
            }
            case "role/list": {
                JsonArray list = new JsonArray();
                for (JsonObject role : roles(store, ownId)) {
                    list.add(role);
                }
                return ApiHandler.ok(list);
            }
            case "role/group": {
                JsonArray list = new JsonArray();
                for (JsonObject role : roles(store, ownId)) {
                    JsonObject group = new JsonObject();
                    group.add("roleId", role.get("roleId"));
                    group.add("roleName", role.get("roleName"));
                    JsonArray users = new JsonArray();
                    for (long uid : members(store, ownId)) {
                        JsonObject r = roleOf(store, ownId, uid);
                        if (r != null && r.get("roleId").equals(role.get("roleId"))) {
                            users.add(api.profileView(uid));
                        }
                    }
                    group.add("userList", users);
                    list.add(group);
                }
                return ApiHandler.ok(list);
            }
            case "user/updaterate":
            case "room/updaterate":
                return updateRate(store, own, caller, action.startsWith("room"), p);
            case "role/add":
            case "role/update":
            case "role/delete":
            case "role/appoint":
            case "user/detach": {
                if (own == null || !rights(store, own, caller).get(action.startsWith("role") ? "appoint" : "manage").getAsBoolean()) {
                    return ApiHandler.envelope(403, "no right in this family", JsonNull.INSTANCE);
                }
                return ApiHandler.ok(new JsonPrimitive(change(store, ownId, action, p)));
            }
            default:
                return null;
        }
    }

    /**
     * Sets a share (rate, a fraction from 0 to 1) of the caller's family: a member's (targetUid, the
     * "manage" right) or a room's (roomId, the "room" right), which later reads answer as userRate /
     * roomRate.
     */
    private static JsonObject updateRate(Store store, JsonObject own, long caller, boolean room, Map<String, String> p) {
        if (own == null || !rights(store, own, caller).get(room ? "room" : "manage").getAsBoolean()) {
            return ApiHandler.envelope(403, "no right in this family", JsonNull.INSTANCE);
        }
        double rate;
        try {
            rate = Double.parseDouble(p.getOrDefault("rate", ""));
        } catch (NumberFormatException e) {
            rate = -1;
        }
        String ownId = str(own, "roomId");
        JsonObject target = room ? store.get(Store.ROOMS, p.get("roomId")) : store.get(MEMBERS, ownId + ":" + p.get("targetUid"));
        if (target == null || room && !str(target, "familyId").equals(ownId) || !(rate >= 0 && rate <= 1)) {
            return ApiHandler.envelope(400, "no such member or room, or a rate out of range", JsonNull.INSTANCE);
        }
        target.addProperty(room ? "roomRate" : "userRate", rate);
        return ApiHandler.ok(new JsonPrimitive(true));
    }

    /** A member's share of what he takes in (0 for the owner and until one is set). */
    private static double share(Store store, String familyId, long uid) {
        JsonObject m = store.get(MEMBERS, familyId + ":" + uid);
        return m != null && m.has("userRate") ? m.get("userRate").getAsDouble() : 0;
    }

    /** Adds, edits or drops a role, appoints a member to one, or removes a member. */
    private static boolean change(Store store, String familyId, String action, Map<String, String> p) {
        switch (action) {
            case "role/add":
            case "role/update": {
                String id = action.equals("role/add") || !p.containsKey("roleId") ? String.valueOf(store.nextId()) : p.get("roleId");
                JsonObject role = new JsonObject();
                role.addProperty("roleId", Integer.parseInt(id));
                role.addProperty("familyId", familyId);
                role.addProperty("roleName", p.getOrDefault("roleName", ""));
                for (String right : RIGHTS) {
                    role.addProperty(right, Boolean.parseBoolean(p.getOrDefault(right, "false")));
                }
                store.put(ROLES, familyId + ":" + role.get("roleId").getAsString(), role);
                return true;
            }
            case "role/delete":
                store.remove(ROLES, familyId + ":" + p.get("roleId"));
                for (long uid : members(store, familyId)) {
                    JsonObject m = store.get(MEMBERS, familyId + ":" + uid);
                    if (m != null && str(m, "roleId").equals(p.get("roleId"))) {
                        m.addProperty("roleId", 0);
                    }
                }
                return true;
            case "role/appoint": {
                JsonObject m = store.get(MEMBERS, familyId + ":" + p.get("targetUid"));
                if (m == null || store.get(ROLES, familyId + ":" + p.get("roleId")) == null) {
                    return false;
                }
                m.addProperty("roleId", Integer.parseInt(p.get("roleId")));
                return true;
            }
            default:
                return store.remove(MEMBERS, familyId + ":" + p.get("targetUid")) != null;
        }
    }

    /** The family (room) the user owns or is a member of, or null. */
    static JsonObject familyOf(Store store, long uid) {
        for (JsonObject room : store.all(Store.ROOMS)) {
            if (str(room, "uid").equals(String.valueOf(uid)) || store.get(MEMBERS, str(room, "roomId") + ":" + uid) != null) {
                return room;
            }
        }
        return null;
    }

    /** The owner first, then the members taken in. */
    private static List<Long> members(Store store, String familyId) {
        List<Long> list = new ArrayList<>();
        JsonObject room = familyId == null ? null : store.get(Store.ROOMS, familyId);
        if (room == null) {
            return list;
        }
        list.add(room.get("uid").getAsLong());
        for (String key : store.kind(MEMBERS).keySet()) {
            if (key.startsWith(familyId + ":")) {
                list.add(Long.parseLong(key.substring(familyId.length() + 1)));
            }
        }
        return list;
    }

    private static List<JsonObject> roles(Store store, String familyId) {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : store.kind(ROLES).entrySet()) {
            if (familyId != null && e.getKey().startsWith(familyId + ":")) {
                list.add(e.getValue());
            }
        }
        return list;
    }

    private static JsonObject roleOf(Store store, String familyId, long uid) {
        JsonObject m = store.get(MEMBERS, familyId + ":" + uid);
        return m == null ? null : store.get(ROLES, familyId + ":" + str(m, "roleId"));
    }

    /** What the user may do in the family: all for its owner, a member's role, else nothing. */
    private static JsonObject rights(Store store, JsonObject family, long uid) {
        String familyId = family == null ? "" : str(family, "roomId");
        boolean owner = family != null && str(family, "uid").equals(String.valueOf(uid));
        JsonObject role = family == null ? null : roleOf(store, familyId, uid);
        JsonObject r = new JsonObject();
        r.addProperty("familyId", familyId);
        r.addProperty("roleId", owner ? "0" : role == null ? "" : str(role, "roleId"));
        r.addProperty("roleName", role == null ? "" : str(role, "roleName"));
        for (String right : RIGHTS) {
            r.addProperty(right, owner || role != null && role.get(right).getAsBoolean());
        }
        return r;
    }

    private static JsonArray requests(Store store, String familyId, int type, boolean pendingOnly) {
        JsonArray list = new JsonArray();
        for (JsonObject r : store.all(REQUESTS)) {
            if (str(r, "familyId").equals(familyId) && r.get("type").getAsInt() == type
                    && (!pendingOnly || r.get("status").getAsInt() == 0)) {
                list.add(r);
            }
        }
        return list;
    }

    private static boolean pending(Store store, long uid, int type) {
        for (JsonObject r : store.all(REQUESTS)) {
            if (str(r, "uid").equals(String.valueOf(uid)) && r.get("type").getAsInt() == type && r.get("status").getAsInt() == 0) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject familyView(ApiHandler api, JsonObject room, boolean withRooms) {
        Store store = api.store();
        JsonObject owner = api.profileView(room.get("uid").getAsLong());
        JsonObject f = new JsonObject();
        f.add("familyId", room.get("roomId"));
        f.add("familyNo", room.get("roomNo"));
        f.addProperty("familyName", str(room, "roomName"));
        f.addProperty("familyLogo", str(room, "logo"));
        f.addProperty("familyDesc", str(room, "notice"));
        f.add("uid", room.get("uid"));
        f.addProperty("nickname", str(owner, "nickname"));
        f.addProperty("avatar", str(owner, "avatar"));
        f.add("chatNo", owner == null ? JsonNull.INSTANCE : owner.get("chatNo"));
        f.addProperty("country", str(owner, "country"));
        f.add("createTime", withRooms ? room.get("createTime") : new JsonPrimitive(str(room, "createTime")));
        f.addProperty("status", 1);
        f.addProperty("roomNum", 1);
        f.addProperty("userNum", members(store, str(room, "roomId")).size());
        if (withRooms) {
            JsonArray rooms = new JsonArray();
            rooms.add(api.roomView(room));
            f.add("roomList", rooms);
        }
        return f;
    }

    private static JsonObject familyRooms(ApiHandler api, String familyId) {
        JsonArray list = new JsonArray();
        for (JsonObject room : api.store().all(Store.ROOMS)) {
            if (str(room, "familyId").equals(familyId)) {
                list.add(api.roomView(room));
            }
        }
        return ApiHandler.ok(list);
    }

    // ---- gifts and the rankings ----

    /** Sends through the generic handling (which charges the sender); a sent gift is kept for the rankings. */
    private JsonObject sendGift(ApiHandler api, ApiHandler.Call call) {
        if (sending.get()) {
            return null;
        }
        JsonObject reply;
        sending.set(true);
        try {
            reply = api.answer(call.path, call.method, call.params, call.endpoint);
        } finally {
            sending.set(false);
        }
        if (reply.get("code").getAsInt() == ApiHandler.OK) {
            long each = Math.max(0, catalog.giftPrice(call.params.getOrDefault("giftId", ""))) * Math.max(1, parse(call.params.get("giftNum")));
            String receivers = call.params.getOrDefault("receiveUid", call.params.getOrDefault("targetUid", ""));
            for (String receiver : receivers.split(",")) {
                JsonObject gift = new JsonObject();
                gift.addProperty("sender", call.caller);
                gift.addProperty("receiver", parse(receiver));
                gift.addProperty("roomId", call.params.getOrDefault("roomId", "0"));
                gift.addProperty("gold", each);
                gift.addProperty("day", LocalDate.now(ZoneOffset.UTC).toEpochDay());
                gift.addProperty("time", System.currentTimeMillis());
                gift.addProperty("giftId", call.params.getOrDefault("giftId", ""));
                gift.addProperty("giftNum", Math.max(1, parse(call.params.get("giftNum"))));
                api.store().put(GIFTS, api.store().nextId(), gift);
                // The receiver gets the gift's worth in diamonds.
                JsonObject wallet = api.wallet(parse(receiver));
                wallet.addProperty("diamondNum", wallet.get("diamondNum").getAsDouble() + each);
                // The pair's intimacy grew: each of the two hears it (intimacyIncrNotice), naming the
                // one who started their talk as sendUid and the other as targetUid, as the chat reads
                // it (haveInitiator); before any talk, each hears the other as sendUid.
                for (long[] pair : new long[][] {{call.caller, parse(receiver)}, {parse(receiver), call.caller}}) {
                    JsonObject notice = api.intimacy(pair[0], String.valueOf(pair[1]));
                    boolean started = api.initiated(pair[0], pair[1]);
                    notice.addProperty("sendUid", started ? pair[0] : pair[1]);
                    notice.addProperty("targetUid", started ? pair[1] : pair[0]);
                    api.socket().notifyUser(pair[0], "intimacyIncrNotice", notice);
                }
            }
            RoomRules.pkGift(api, call.params.getOrDefault("roomId", "0"), receivers, each);
        }
        return reply;
    }

    /**
     * rankType 1 gold spent by senders, 2 gold received, 3 gold sent in each room, 4 gifts received;
     * dateType 1 today, 2 this week, 3 this month (UTC).
     */
    private static JsonArray rank(Store store, int rankType, int dateType) {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        LocalDate from = dateType == 3 ? today.withDayOfMonth(1)
                : dateType == 2 ? today.minusDays(today.getDayOfWeek().getValue() - 1) : today;
        Map<String, Double> totals = new HashMap<>();
        for (JsonObject g : store.all(GIFTS)) {
            if (g.get("day").getAsLong() >= from.toEpochDay() && !(rankType == 3 && parse(str(g, "roomId")) == 0)) {
                String key = str(g, rankType == 1 ? "sender" : rankType == 3 ? "roomId" : "receiver");
                totals.merge(key, rankType == 4 ? 1.0 : g.get("gold").getAsDouble(), Double::sum);
            }
        }
        List<Map.Entry<String, Double>> order = new ArrayList<>(totals.entrySet());
        order.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Double> e : order) {
            JsonObject source = rankType == 3 ? store.get(Store.ROOMS, e.getKey()) : store.get(Store.PROFILES, e.getKey());
            JsonObject row = new JsonObject();
            long id = parse(e.getKey());
            row.addProperty("id", id);
            row.addProperty("uid", rankType == 3 ? 0 : id);
            row.addProperty("num", e.getValue());
            row.addProperty("nickname", str(source, "nickname"));
            row.addProperty("avatar", str(source, "avatar"));
            row.addProperty("name", str(source, "roomName"));
            row.addProperty("logo", str(source, "logo"));
            row.addProperty("accountNo", parse(str(source, rankType == 3 ? "roomNo" : "chatNo")));
            list.add(row);
        }
        return list;
    }

    // ---- the anchor centre and the family data (stat): from the gifts and messages held ----

    /** The days the stats count in: GMT+08:00 days, the ones the app's family data pages send. */
    private static final ZoneId STAT_ZONE = ZoneId.of("GMT+08:00");

    /**
     * A room's (roomId) or the caller's (as an anchor) records of this week (week 1) or the last:
     * weekData sums the week (startDate..endDate, Monday to Sunday), dataList has one row per day
     * up to today (countDay, newest first); roomData / anchorData say whose records they are.
     */
    private static JsonObject weekStats(ApiHandler api, ApiHandler.Call call, boolean ofRoom) {
        Store store = api.store();
        JsonObject room = ofRoom ? store.get(Store.ROOMS, call.params.get("roomId")) : null;
        if (ofRoom && room == null) {
            return ApiHandler.envelope(400, "no such room", JsonNull.INSTANCE);
        }
        long uid = call.caller;
        String roomId = str(room, "roomId");
        Predicate<JsonObject> picks = ofRoom ? g -> str(g, "roomId").equals(roomId) : g -> parse(str(g, "receiver")) == uid;
        LocalDate today = LocalDate.now(STAT_ZONE);
        boolean thisWeek = "1".equals(call.params.get("week"));
        LocalDate monday = today.minusDays(today.getDayOfWeek().getValue() - 1).minusWeeks(thisWeek ? 0 : 1);
        JsonObject week = statRow(store, picks, ofRoom ? 0 : uid, monday, monday.plusDays(6));
        week.addProperty("startDate", day(monday));
        week.addProperty("endDate", day(monday.plusDays(6)));
        week.addProperty("countDay", day(monday));
        JsonArray days = new JsonArray();
        for (LocalDate d = thisWeek ? today : monday.plusDays(6); !d.isBefore(monday); d = d.minusDays(1)) {
            JsonObject row = statRow(store, picks, ofRoom ? 0 : uid, d, d);
            row.addProperty("countDay", day(d));
            days.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("weekData", week);
        data.add("dataList", days);
        if (ofRoom) {
            JsonObject r = new JsonObject();
            r.addProperty("familyName", str(room, "roomName"));
            r.addProperty("logo", str(room, "logo"));
            r.addProperty("roomName", str(room, "roomName"));
            r.addProperty("roomRate", rate(room));
            data.add("roomData", r);
        } else {
            JsonObject me = api.profileView(uid);
            JsonObject family = familyOf(store, uid);
            JsonObject a = new JsonObject();
            a.addProperty("avatar", str(me, "avatar"));
            a.addProperty("nickname", str(me, "nickname"));
            a.addProperty("familyName", str(family, "roomName"));
            a.addProperty("userRate", family == null ? 0 : share(store, str(family, "roomId"), uid));
            data.add("anchorData", a);
        }
        return ApiHandler.ok(data);
    }

    /**
     * A family's (familyId) data between startDate and endDate (yyyy-MM-dd, each optional), of one
     * room (roomId) or all: room/list a row per room (its flow, and its share of it as the income it
     * brings), anchor/list a row per member (gifts received as flow and diamonds, 1:1, and his share
     * of them), family/data the sums.
     */
    private static JsonObject familyStats(ApiHandler api, ApiHandler.Call call, String path) {
        Store store = api.store();
        Map<String, String> p = call.params;
        String familyId = p.get("familyId");
        if (familyId == null || store.get(Store.ROOMS, familyId) == null) {
            return ApiHandler.envelope(400, "no such family", JsonNull.INSTANCE);
        }
        LocalDate from = date(p.get("startDate"));
        LocalDate to = date(p.get("endDate"));
        String roomId = p.get("roomId");
        JsonArray rooms = new JsonArray();
        double flow = 0;
        double roomIncome = 0;
        for (JsonObject room : store.all(Store.ROOMS)) {
            String id = str(room, "roomId");
            if (str(room, "familyId").equals(familyId) && (roomId == null || roomId.equals(id))) {
                JsonObject row = statRow(store, g -> str(g, "roomId").equals(id), 0, from, to);
                double gold = row.get("goldNum").getAsDouble();
                row.addProperty("roomId", parse(id));
                row.addProperty("roomName", str(room, "roomName"));
                row.addProperty("roomNo", str(room, "roomNo"));
                row.addProperty("logo", str(room, "logo"));
                row.addProperty("roomRate", amount(rate(room)));
                row.addProperty("familyDiamond", amount(gold * rate(room)));
                flow += gold;
                roomIncome += gold * rate(room);
                rooms.add(row);
            }
        }
        JsonArray anchors = new JsonArray();
        double diamonds = 0;
        double anchorIncome = 0;
        for (long uid : members(store, familyId)) {
            JsonObject who = api.profileView(uid);
            JsonObject row = statRow(store, g -> parse(str(g, "receiver")) == uid
                    && (roomId == null || str(g, "roomId").equals(roomId)), uid, from, to);
            double gold = row.get("goldNum").getAsDouble();
            double share = share(store, familyId, uid);
            row.addProperty("nickname", str(who, "nickname"));
            row.addProperty("avatar", str(who, "avatar"));
            row.addProperty("chatNo", str(who, "chatNo"));
            row.addProperty("userRate", amount(share));
            row.addProperty("familyDiamond", amount(gold * share));
            diamonds += gold;
            anchorIncome += gold * share;
            anchors.add(row);
        }
        if (path.endsWith("/family/data")) {
            JsonObject sums = new JsonObject();
            sums.addProperty("goldNum", amount(flow));
            sums.addProperty("roomFamilyDiamond", amount(roomIncome));
            sums.addProperty("diamondNum", amount(diamonds));
            sums.addProperty("familyDiamond", amount(anchorIncome));
            return ApiHandler.ok(sums);
        }
        return ApiHandler.ok(path.contains("/room/") ? rooms : anchors);
    }

    /**
     * The figures of the gifts [picks] takes and of the messages sent to [chatsTo] (0: none) from
     * [from] to [to] (inclusive; null: open): gold and the gifts' count, givers, diamonds (1:1) and
     * chatting users. No entries, mic time, invitations or top-ups are recorded here, so those stay 0.
     */
    private static JsonObject statRow(Store store, Predicate<JsonObject> picks, long chatsTo, LocalDate from, LocalDate to) {
        long gold = 0;
        int gifts = 0;
        Set<String> givers = new HashSet<>();
        for (JsonObject g : store.all(GIFTS)) {
            if (picks.test(g) && within(g, from, to)) {
                gold += g.get("gold").getAsLong();
                gifts++;
                givers.add(str(g, "sender"));
            }
        }
        Set<String> chatters = new HashSet<>();
        for (JsonObject m : store.all(Store.MESSAGES)) {
            if (chatsTo != 0 && str(m, "to").equals(String.valueOf(chatsTo)) && within(m, from, to)) {
                chatters.add(str(m, "uid"));
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("goldNum", String.valueOf(gold));
        row.addProperty("consumeNum", String.valueOf(gifts));
        row.addProperty("consumeGoldNum", String.valueOf(gold));
        row.addProperty("consumeUserNum", String.valueOf(givers.size()));
        row.addProperty("diamondNum", String.valueOf(gold));
        row.addProperty("chatUserNum", String.valueOf(chatters.size()));
        for (String none : new String[] {"enterUserNum", "initUserNum", "openSeconds", "activeSeconds", "activeDay",
                "inviteUserNum", "chargeGoldNum", "chargeUserNum"}) {
            row.addProperty(none, "0");
        }
        return row;
    }

    /** Whether a record's time (ms) falls on a day from [from] to [to]. */
    private static boolean within(JsonObject record, LocalDate from, LocalDate to) {
        LocalDate d = Instant.ofEpochMilli(parse(str(record, "time"))).atZone(STAT_ZONE).toLocalDate();
        return (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
    }

    private static double rate(JsonObject room) {
        return room != null && room.has("roomRate") ? room.get("roomRate").getAsDouble() : 0;
    }

    private static String day(LocalDate d) {
        return d.format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    private static LocalDate date(String s) {
        try {
            return s == null || s.isEmpty() ? null : LocalDate.parse(s);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static String amount(double x) {
        return BigDecimal.valueOf(x).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    // ---- the daily sign-in ----

    /**
     * Seven days, the reward growing by 10 gold a day; status 1 signed, 3 today's still to sign, 2 the
     * rest. A missed day starts the cycle over.
     */
    private static JsonObject tasks(Store store, long uid) {
        JsonObject s = signIns(store, uid);
        long today = LocalDate.now(ZoneOffset.UTC).toEpochDay();
        boolean doneToday = s.get("last").getAsLong() == today;
        int signed = s.get("last").getAsLong() >= today - 1 ? s.get("days").getAsInt() % 7 : 0;
        if (doneToday && signed == 0) {
            signed = 7;
        }
        JsonArray normal = new JsonArray();
        JsonArray vip = new JsonArray();
        for (int day = 1; day <= 7; day++) {
            int status = day <= signed ? 1 : day == signed + 1 && !doneToday ? 3 : 2;
            normal.add(taskDay(day, status, 10L * day));
            vip.add(taskDay(day, 2, 20L * day));
        }
        JsonObject info = new JsonObject();
        info.add("normalList", normal);
        info.add("vipList", vip);
        return info;
    }

    private static JsonObject taskDay(int day, int status, long gold) {
        JsonObject t = new JsonObject();
        t.addProperty("dayNum", day);
        t.addProperty("type", 1);
        t.addProperty("num", 1);
        t.addProperty("value", gold);
        t.addProperty("status", status);
        t.addProperty("done", status == 1);
        t.addProperty("desc", gold + " gold");
        t.addProperty("picUrl", "");
        t.addProperty("taskTime", "");
        return t;
    }

    private static JsonObject signIn(ApiHandler api, long uid) {
        Store store = api.store();
        JsonObject s = signIns(store, uid);
        long today = LocalDate.now(ZoneOffset.UTC).toEpochDay();
        if (s.get("last").getAsLong() == today) {
            return ApiHandler.envelope(400, "already signed in today", JsonNull.INSTANCE);
        }
        int days = s.get("last").getAsLong() == today - 1 ? s.get("days").getAsInt() % 7 + 1 : 1;
        s.addProperty("days", days);
        s.addProperty("last", today);
        JsonObject wallet = api.wallet(uid);
        wallet.addProperty("goldNum", wallet.get("goldNum").getAsLong() + 10L * days);
        return ApiHandler.ok(new JsonPrimitive(String.valueOf(10L * days)));
    }

    private static JsonObject signIns(Store store, long uid) {
        JsonObject s = store.get(SIGNINS, uid);
        if (s == null) {
            s = new JsonObject();
            s.addProperty("days", 0);
            s.addProperty("last", Long.MIN_VALUE / 2);
            store.put(SIGNINS, uid, s);
        }
        return s;
    }

    // ---- posts (dynamics), their likes and comments ----

    private static JsonObject dynamic(ApiHandler api, ApiHandler.Call call, String action) {
        Store store = api.store();
        Map<String, String> p = call.params;
        JsonObject post = store.get(Store.POSTS, p.get("dynamicId"));
        switch (action) {
            case "publishdynamic": {
                if (post == null || !str(post, "uid").equals(String.valueOf(call.caller))) {
                    long id = store.nextId();
                    post = new JsonObject();
                    post.addProperty("dynamicId", id);
                    post.addProperty("uid", call.caller);
                    post.addProperty("createTime", System.currentTimeMillis());
                    post.add("praisers", new JsonArray());
                    store.put(Store.POSTS, id, post);
                }
                JsonArray images = new JsonArray();
                for (String url : p.getOrDefault("images", "").split(",")) {
                    if (!url.trim().isEmpty()) {
                        images.add(url.trim());
                    }
                }
                post.addProperty("dynamicText", p.getOrDefault("dynamicText", ""));
                post.add("originalArray", images);
                post.add("thumbnailArray", images.deepCopy());
                post.addProperty("status", 1);
                return ApiHandler.ok(new JsonPrimitive(true));
            }
            case "dynamiclist":
            case "dynamiclistbyuser": {
                int type = (int) parse(p.get("type"));
                List<JsonObject> posts = new ArrayList<>();
                for (JsonObject d : store.all(Store.POSTS)) {
                    String author = str(d, "uid");
                    if (action.endsWith("byuser") ? author.equals(p.get("publishUid"))
                            : type != 0 || store.get(Store.FOLLOWS, call.caller + ":follow:" + author) != null) {
                        posts.add(d);
                    }
                }
                posts.sort((a, b) -> type == 1 && !action.endsWith("byuser")
                        ? Integer.compare(b.getAsJsonArray("praisers").size(), a.getAsJsonArray("praisers").size())
                        : Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
                int size = (int) Math.max(1, parse(p.getOrDefault("pageSize", "50")));
                int from = (int) Math.max(0, parse(p.getOrDefault("pageNum", "1")) - 1) * size;
                JsonArray list = new JsonArray();
                for (int i = from; i < Math.min(posts.size(), from + size); i++) {
                    list.add(postView(api, posts.get(i), call.caller));
                }
                return ApiHandler.ok(list);
            }
            case "dynamicdetails":
                return ApiHandler.ok(post == null ? JsonNull.INSTANCE : postView(api, post, call.caller));
            case "dynamichandle": {
                if (post == null) {
                    return ApiHandler.envelope(400, "no such post", JsonNull.INSTANCE);
                }
                JsonArray praisers = post.getAsJsonArray("praisers");
                if (!praisers.contains(new JsonPrimitive(call.caller))) {
                    praisers.add(call.caller);
                }
                return ApiHandler.ok(new JsonPrimitive(praisers.size()));
            }
            case "reviewdynamic": {
                String text = p.getOrDefault("commentContent", "").trim();
                if (post == null || text.isEmpty()) {
                    return ApiHandler.envelope(400, "nothing to comment on", JsonNull.INSTANCE);
                }
                JsonObject target = store.get(COMMENTS, p.get("commentId"));
                JsonObject c = new JsonObject();
                long id = store.nextId();
                c.addProperty("id", id);
                c.add("dynamicId", post.get("dynamicId"));
                c.addProperty("uid", call.caller);
                c.addProperty("parent", target == null ? 0 : target.get("parent").getAsLong() == 0 ? target.get("id").getAsLong() : target.get("parent").getAsLong());
                // A comment on the post is addressed to its author, a reply to the comment's writer.
                c.addProperty("toUid", target == null ? post.get("uid").getAsLong() : target.get("uid").getAsLong());
                c.addProperty("commentContent", text);
                // Shown as given: the time as text, in this server's time zone.
                c.addProperty("commentTime", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
                store.put(COMMENTS, id, c);
                return ApiHandler.ok(new JsonPrimitive(true));
            }
            case "reviewlist": {
                JsonArray list = new JsonArray();
                for (JsonObject c : comments(store, p.get("dynamicId"), 0)) {
                    JsonObject view = commentView(api, c);
                    JsonArray replies = new JsonArray();
                    for (JsonObject r : comments(store, p.get("dynamicId"), c.get("id").getAsLong())) {
                        replies.add(commentView(api, r));
                    }
                    view.add("childComment", replies);
                    list.add(view);
                }
                return ApiHandler.ok(list);
            }
            default:
                return null;
        }
    }

    /** A post's comments under [parent] (0: on the post itself), oldest first. */
    private static List<JsonObject> comments(Store store, String dynamicId, long parent) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : store.all(COMMENTS)) {
            if (str(c, "dynamicId").equals(dynamicId) && c.get("parent").getAsLong() == parent) {
                list.add(c);
            }
        }
        list.sort((a, b) -> Long.compare(a.get("id").getAsLong(), b.get("id").getAsLong()));
        return list;
    }

    private static JsonObject commentView(ApiHandler api, JsonObject c) {
        JsonObject v = c.deepCopy();
        JsonObject author = api.profileView(c.get("uid").getAsLong());
        JsonObject to = api.profileView(c.get("toUid").getAsLong());
        v.addProperty("nickName", str(author, "nickname"));
        v.addProperty("avatar", str(author, "avatar"));
        v.addProperty("toNickName", str(to, "nickname"));
        v.addProperty("toAvatar", str(to, "avatar"));
        v.add("childComment", new JsonArray());
        return v;
    }

    /** A post as the caller sees it: its author, whether the caller liked it, likes and first comments. */
    private static JsonObject postView(ApiHandler api, JsonObject post, long caller) {
        Store store = api.store();
        JsonObject v = post.deepCopy();
        v.remove("praisers");
        String id = str(post, "dynamicId");
        JsonObject author = api.profileView(post.get("uid").getAsLong());
        v.addProperty("nickName", str(author, "nickname"));
        v.addProperty("avatar", str(author, "avatar"));
        v.addProperty("gender", author != null && author.has("gender") ? author.get("gender").getAsInt() : 0);
        v.add("inOnline", author == null ? new JsonPrimitive(false) : author.get("online"));
        v.addProperty("fans", store.get(Store.FOLLOWS, caller + ":follow:" + str(post, "uid")) != null);
        JsonArray praisers = post.getAsJsonArray("praisers");
        v.addProperty("praise", praisers.contains(new JsonPrimitive(caller)));
        v.addProperty("praiseNum", praisers.size());
        JsonArray praiseList = new JsonArray();
        for (JsonElement uid : praisers) {
            JsonObject who = api.profileView(uid.getAsLong());
            JsonObject pr = new JsonObject();
            pr.add("uid", uid);
            pr.addProperty("dynamicId", parse(id));
            pr.addProperty("nickName", str(who, "nickname"));
            pr.addProperty("avatar", str(who, "avatar"));
            praiseList.add(pr);
        }
        v.add("praiseList", praiseList);
        List<JsonObject> top = comments(store, id, 0);
        int all = 0;
        JsonArray commentList = new JsonArray();
        for (JsonObject c : store.all(COMMENTS)) {
            all += str(c, "dynamicId").equals(id) ? 1 : 0;
        }
        for (int i = 0; i < Math.min(3, top.size()); i++) {
            commentList.add(commentView(api, top.get(i)));
        }
        v.add("commentList", commentList);
        v.addProperty("reviewNum", all);
        v.addProperty("viewNum", 0);
        v.addProperty("inRoom", false);
        v.addProperty("roomId", 0);
        v.addProperty("auditTime", post.get("createTime").getAsLong());
        return v;
    }

    // ---- helpers ----

    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static long parse(String s) {
        try {
            return Long.parseLong(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
