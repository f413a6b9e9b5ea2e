// Stand-in for the app's backend (part of StubServer): the rules of the party room's calls that the
// generic handling cannot derive. Guards are bought at the catalog's prices for a number of days;
// the room rank adds up the gifts sent in the room (kept by HomeRules), and its gift records list
// them, newest first; a PK is an invitation from
// one room's owner to another room, started when that room's owner accepts and scored by the gifts
// sent in either room while it runs (both rooms hear each score), ended when its time is up or a
// room's owner quits it, with the result to both rooms; the lucky wheel is switched on and off per
// room by its owner or an admin; the song a room plays is kept and announced to the room.
package com.mobile.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import static com.mobile.stubserver.HomeRules.GIFTS;
import static com.mobile.stubserver.HomeRules.parse;
import static com.mobile.stubserver.HomeRules.str;

final class RoomRules implements ApiHandler.Rules {
    private static final String GUARDS = "roomGuards";
    private static final String PKS = "roomPks";
    private static final String WHEELS = "goldCircles";
    private static final String MUSIC = "roomMusic";
    private static final int INVITED = 0;
    private static final int RUNNING = 1;
    private static final int REFUSED = 2;
    private static final int ENDED = 3;

    @Override
    public JsonObject answer(ApiHandler api, ApiHandler.Call call) {
        Map<String, String> p = call.params;
        switch (call.path.toLowerCase(Locale.ROOT)) {
            case "/api/guard/buyguard":
                return buyGuard(api, call.caller, p);
            case "/api/guard/getguardlist":
                return ApiHandler.ok(guards(api, p.getOrDefault("toUid", "")));
            case "/api/rank/room/listsend":
            case "/api/rank/room/listreceive":
                return ApiHandler.ok(roomRank(api, p.getOrDefault("roomId", ""), call.path.endsWith("Send"), (int) parse(p.get("type"))));
            case "/api/room/getgiftrecord":
                return ApiHandler.ok(giftRecords(api, call.caller, p));
            case "/api/room/totalgiftgold":
                return ApiHandler.ok(giftTotals(api, call.caller, p));
            case "/api/room/pk/getinviteroomlist":
                return ApiHandler.ok(inviteRooms(api, p));
            case "/api/room/pk/invitepk":
                return invitePk(api, call.caller, p);
            case "/api/room/pk/invitehandle":
                return inviteHandle(api, call.caller, p);
            case "/api/room/pk/getroompkdata":
            case "/api/room/pk/getroompkdetails": {
                // Both rooms' sides of the caller's room's PK, its own first.
                String roomId = p.getOrDefault("roomId", "");
                JsonObject pk = runningPk(api.store(), roomId);
                JsonArray rooms = new JsonArray();
                if (pk != null) {
                    for (String side : new String[] {roomId, str(pk, "roomId").equals(roomId) ? str(pk, "toRoomId") : str(pk, "roomId")}) {
                        rooms.add(call.path.endsWith("Data") ? pkData(api, pk, side) : pkDetails(api, pk, side));
                    }
                }
                return ApiHandler.ok(rooms);
            }
            case "/api/room/pk/quitroompk":
            case "/api/room/pk/setroompkmute": {
                // The owner (or an admin) of a room in a PK ends it, or stops (type 1) or lets (0)
                // his room hear the other room (type 7, prohibitAudio).
                String roomId = p.getOrDefault("roomId", "");
                JsonObject pk = runningPk(api.store(), roomId);
                if (pk == null || !manages(api.store().get(Store.ROOMS, roomId), call.caller)) {
                    return ApiHandler.envelope(ApiHandler.BAD_REQUEST, "the room is not in a PK", JsonNull.INSTANCE);
                }
                if (call.path.endsWith("quitRoomPk")) {
                    endPk(api, pk);
                } else {
                    JsonObject notice = pkNotice(api, pk, 7);
                    notice.addProperty("prohibitAudio", "1".equals(p.get("type")));
                    api.socket().notifyRoom(roomId, "roomPkNotice", notice);
                }
                return ApiHandler.ok(new JsonPrimitive(true));
            }
            case "/api/goldcircle/onoff":
                return wheelOnOff(api, call.caller, p.getOrDefault("roomId", ""));
            case "/api/goldcircle/getstatus": {
                JsonObject status = new JsonObject();
                status.addProperty("status", 0);
                status.addProperty("open", wheel(api.store(), p.getOrDefault("roomId", "")).get("open").getAsInt());
                status.addProperty("totalGold", 0);
                status.addProperty("userNum", 0);
                status.addProperty("goldNum", api.wallet(call.caller).get("goldNum").getAsLong());
                status.add("userList", new JsonArray());
                return ApiHandler.ok(status);
            }
            case "/api/family/playmusic":
                return playMusic(api, call.caller, p);
            case "/api/family/playmusicinfo": {
                JsonObject music = api.store().get(MUSIC, p.get("familyId"));
                return ApiHandler.ok(music == null || music.get("flag").getAsInt() != 1 ? JsonNull.INSTANCE : music);
            }
            default:
                return null;
        }
    }

    // ---- guards ----

    /** Buys the guard guardId for toUid: its price in gold, its days added to any the caller still has of that tier. */
    private static JsonObject buyGuard(ApiHandler api, long caller, Map<String, String> p) {
        JsonObject guard = api.catalog().guard(p.getOrDefault("guardId", ""));
        long toUid = parse(p.get("toUid"));
        if (guard == null || api.profileView(toUid) == null) {
            return ApiHandler.envelope(ApiHandler.BAD_REQUEST, "no such guard", JsonNull.INSTANCE);
        }
        JsonObject refused = api.charge(caller, guard.get("price").getAsLong());
        if (refused != null) {
            return refused;
        }
        String key = toUid + ":" + caller + ":" + str(guard, "tier");
        JsonObject held = api.store().get(GUARDS, key);
        long now = System.currentTimeMillis();
        long from = held == null ? now : Math.max(now, held.get("until").getAsLong());
        JsonObject record = new JsonObject();
        record.addProperty("toUid", toUid);
        record.addProperty("uid", caller);
        record.addProperty("tier", str(guard, "tier"));
        record.addProperty("until", from + guard.get("guardDay").getAsLong() * 86_400_000L);
        api.store().put(GUARDS, key, record);
        return ApiHandler.ok(new JsonPrimitive(true));
    }

    /** The users guarding toUid now, each with the tiers held and the seconds left of each. */
    private static JsonArray guards(ApiHandler api, String toUid) {
        Map<String, JsonObject> byUser = new HashMap<>();
        long now = System.currentTimeMillis();
        for (JsonObject g : api.store().where(GUARDS, "toUid", toUid)) {
            long left = g.get("until").getAsLong() - now;
            JsonObject who = api.profileView(g.get("uid").getAsLong());
            if (left <= 0 || who == null) {
                continue;
            }
            JsonObject row = byUser.computeIfAbsent(str(g, "uid"), k -> {
                JsonObject r = new JsonObject();
                r.add("uid", g.get("uid"));
                r.addProperty("nickName", str(who, "nickname"));
                r.addProperty("avatar", str(who, "avatar"));
                return r;
            });
            JsonObject tier = new JsonObject();
            tier.addProperty("countdown", left / 1000);
            tier.addProperty("guardName", str(g, "tier"));
            tier.addProperty("icon", "");
            row.add(str(g, "tier") + "Vo", tier);
        }
        JsonArray list = new JsonArray();
        byUser.values().forEach(list::add);
        return list;
    }

    // ---- the room rank ----

    /** Gold sent in the room by each sender (or received by each receiver); type 1 today, 2 this week, 3 this month, else all. */
    private static JsonArray roomRank(ApiHandler api, String roomId, boolean bySender, int type) {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        LocalDate from = type == 3 ? today.withDayOfMonth(1)
                : type == 2 ? today.minusDays(today.getDayOfWeek().getValue() - 1) : type == 1 ? today : LocalDate.MIN;
        Map<String, Double> totals = new HashMap<>();
        for (JsonObject g : api.store().where(GIFTS, "roomId", roomId)) {
            if (g.get("day").getAsLong() >= from.toEpochDay()) {
                totals.merge(str(g, bySender ? "sender" : "receiver"), g.get("gold").getAsDouble(), Double::sum);
            }
        }
        List<Map.Entry<String, Double>> order = new ArrayList<>(totals.entrySet());
        order.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Double> e : order) {
            JsonObject row = api.profileView(parse(e.getKey()));
            if (row != null) {
                row.addProperty("num", e.getValue());
                row.addProperty("id", parse(e.getKey()));
                row.addProperty("accountNo", parse(str(row, "chatNo")));
                list.add(row);
            }
        }
        return list;
    }

    // ---- the room's gift records ----

    /**
     * The gifts sent in the room, newest first, a page at a time, as GiftListData reads them: type 1
     * those the caller sent, 2 those he received, else all; names from the profiles, the gift's name
     * and picture from the catalog, its gold (the receiver's diamonds) and count.
     */
    private static JsonArray giftRecords(ApiHandler api, long caller, Map<String, String> p) {
        String roomId = p.getOrDefault("roomId", "");
        int type = (int) parse(p.get("type"));
        int size = (int) Math.max(1, parse(p.getOrDefault("pageSize", "40")));
        int skip = (int) Math.max(0, parse(p.getOrDefault("pageNum", "1")) - 1) * size;
        List<Map.Entry<String, JsonObject>> sent = new ArrayList<>(api.store().kind(GIFTS).entrySet());
        sent.sort((a, b) -> Long.compare(parse(b.getKey()), parse(a.getKey())));
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonObject> e : sent) {
            JsonObject g = e.getValue();
            long sender = g.get("sender").getAsLong();
            long receiver = g.get("receiver").getAsLong();
            if (!str(g, "roomId").equals(roomId) || type == 1 && sender != caller || type == 2 && receiver != caller || skip-- > 0) {
                continue;
            }
            if (list.size() == size) {
                break;
            }
            JsonObject gift = api.catalog().gift(str(g, "giftId"));
            JsonObject row = new JsonObject();
            row.addProperty("uid", sender);
            row.addProperty("receiveUid", receiver);
            row.addProperty("senderName", str(api.profileView(sender), "nickname"));
            row.addProperty("targetName", str(api.profileView(receiver), "nickname"));
            row.addProperty("giftId", parse(str(g, "giftId")));
            row.addProperty("giftName", str(gift, "giftName"));
            row.addProperty("picUrl", str(gift, "picUrl"));
            row.add("num", g.get("giftNum"));
            row.add("totalGold", g.get("gold"));
            row.addProperty("diamond", str(g, "gold"));
            row.add("createTime", g.get("time"));
            row.addProperty("isSender", sender == caller);
            row.addProperty("lang", "");
            row.addProperty("msg", "");
            list.add(row);
        }
        return list;
    }

    /** The gold of the gifts the caller sent (type 1) or received (type 2) in the room: today's and all. */
    private static JsonObject giftTotals(ApiHandler api, long caller, Map<String, String> p) {
        String roomId = p.getOrDefault("roomId", "");
        String who = "1".equals(p.get("type")) ? "sender" : "receiver";
        long today = LocalDate.now(ZoneOffset.UTC).toEpochDay();
        long total = 0;
        long todays = 0;
        for (JsonObject g : api.store().where(GIFTS, "roomId", roomId)) {
            if (g.get(who).getAsLong() == caller) {
                total += g.get("gold").getAsLong();
                todays += g.get("day").getAsLong() == today ? g.get("gold").getAsLong() : 0;
            }
        }
        JsonObject totals = new JsonObject();
        totals.addProperty("todayGold", String.valueOf(todays));
        totals.addProperty("totalGold", String.valueOf(total));
        return totals;
    }

    // ---- PK between two rooms ----

    /** Rooms the caller's room may invite: the others (by roomNo when one is searched), a page at a time. */
    private static JsonArray inviteRooms(ApiHandler api, Map<String, String> p) {
        String own = p.getOrDefault("roomId", "");
        String roomNo = p.getOrDefault("roomNo", "");
        int size = (int) Math.max(1, parse(p.getOrDefault("pageSize", "50")));
        int skip = (int) Math.max(0, parse(p.getOrDefault("pageNum", "1")) - 1) * size;
        List<JsonObject> rooms = api.store().all(Store.ROOMS);
        rooms.sort((a, b) -> Long.compare(a.get("roomId").getAsLong(), b.get("roomId").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject room : rooms) {
            if (!str(room, "roomId").equals(own) && (roomNo.isEmpty() || str(room, "roomNo").equals(roomNo))
                    && skip-- <= 0 && list.size() < size) {
                JsonObject row = api.roomView(room);
                row.addProperty("nickName", str(api.profileView(room.get("uid").getAsLong()), "nickname"));
                row.addProperty("pkStatus", runningPk(api.store(), str(room, "roomId")) != null ? 1 : 0);
                list.add(row);
            }
        }
        return list;
    }

    /** The owner (or an admin) of roomId invites toRoomId for pkTime minutes; the invited room hears of it (type 1). */
    private static JsonObject invitePk(ApiHandler api, long caller, Map<String, String> p) {
        Store store = api.store();
        String roomId = p.getOrDefault("roomId", "");
        String toRoomId = p.getOrDefault("toRoomId", "");
        long minutes = parse(p.get("pkTime"));
        if (!manages(store.get(Store.ROOMS, roomId), caller) || store.get(Store.ROOMS, toRoomId) == null
                || roomId.equals(toRoomId) || minutes <= 0 || runningPk(store, roomId) != null || runningPk(store, toRoomId) != null) {
            return ApiHandler.envelope(ApiHandler.BAD_REQUEST, "this PK cannot be started", JsonNull.INSTANCE);
        }
        long id = store.nextId();
        JsonObject pk = new JsonObject();
        pk.addProperty("inviteId", String.valueOf(id));
        pk.addProperty("uid", caller);
        pk.addProperty("roomId", roomId);
        pk.addProperty("toRoomId", toRoomId);
        pk.addProperty("pkTime", minutes * 60);
        pk.addProperty("againInvite", (int) parse(p.get("againInvite")));
        pk.addProperty("status", INVITED);
        store.put(PKS, id, pk);
        api.socket().notifyRoom(toRoomId, "roomPkNotice", pkNotice(api, pk, 1));
        return ApiHandler.ok(new JsonPrimitive(String.valueOf(id)));
    }

    /** The invited room's owner (or an admin) answers: type 1 accepts (both rooms hear the start, type 2), else refuses. */
    private static JsonObject inviteHandle(ApiHandler api, long caller, Map<String, String> p) {
        Store store = api.store();
        JsonObject pk = store.get(PKS, p.get("inviteId"));
        if (pk == null || pk.get("status").getAsInt() != INVITED || !manages(store.get(Store.ROOMS, str(pk, "toRoomId")), caller)) {
            return ApiHandler.envelope(ApiHandler.BAD_REQUEST, "no such PK invitation", JsonNull.INSTANCE);
        }
        if (!"1".equals(p.get("type"))) {
            pk.addProperty("status", REFUSED);
            return ApiHandler.ok(new JsonPrimitive(true));
        }
        if (runningPk(store, str(pk, "roomId")) != null || runningPk(store, str(pk, "toRoomId")) != null) {
            return ApiHandler.envelope(ApiHandler.BAD_REQUEST, "a room is already in a PK", JsonNull.INSTANCE);
        }
        pk.addProperty("status", RUNNING);
        // Gifts are kept under increasing ids: those after this mark were sent during the PK.
        pk.addProperty("mark", store.nextId());
        pk.addProperty("end", System.currentTimeMillis() + pk.get("pkTime").getAsLong() * 1000);
        notifyPk(api, pk, pkNotice(api, pk, 2));
        // When its time is up, the PK ends by itself (unless a room quit it before).
        CompletableFuture.delayedExecutor(pk.get("pkTime").getAsLong(), TimeUnit.SECONDS).execute(() -> {
            synchronized (store) {
                if (pk.get("status").getAsInt() == RUNNING) {
                    endPk(api, pk);
                }
            }
        });
        return ApiHandler.ok(new JsonPrimitive(true));
    }

    /** Both rooms of the PK hear the notice. */
    private static void notifyPk(ApiHandler api, JsonObject pk, JsonObject notice) {
        api.socket().notifyRoom(str(pk, "roomId"), "roomPkNotice", notice);
        api.socket().notifyRoom(str(pk, "toRoomId"), "roomPkNotice", notice);
    }

    /**
     * Ends the PK: both rooms hear the result (type 3, PKResultData: each room's total, 1 a tie, 2 a
     * win, 3 a loss, and its senders, the most gold first), then a room event, on which they re-read
     * their seats, the PK's no more.
     */
    private static void endPk(ApiHandler api, JsonObject pk) {
        pk.addProperty("status", ENDED);
        String[] rooms = {str(pk, "roomId"), str(pk, "toRoomId")};
        long[] totals = {total(api, pk, rooms[0]), total(api, pk, rooms[1])};
        JsonArray results = new JsonArray();
        for (int i = 0; i < 2; i++) {
            JsonObject room = api.store().get(Store.ROOMS, rooms[i]);
            JsonObject result = new JsonObject();
            result.add("roomId", room.get("roomId"));
            result.add("uid", room.get("uid"));
            result.addProperty("avatar", str(room, "logo"));
            result.addProperty("roomFamilyName", str(room, "roomName"));
            result.addProperty("totalScore", totals[i]);
            result.addProperty("pkResult", totals[i] == totals[1 - i] ? 1 : totals[i] > totals[1 - i] ? 2 : 3);
            result.add("pkRoomScoreData", pkScores(api, pk, rooms[i], "sender"));
            results.add(result);
        }
        JsonObject notice = pkNotice(api, pk, 3);
        notice.addProperty("interflowEndTimeStamp", 0);
        // In minutes, as an invitation to the same PK again takes it.
        notice.addProperty("pkTime", pk.get("pkTime").getAsLong() / 60);
        notice.add("resultData", results);
        notifyPk(api, pk, notice);
        for (String roomId : rooms) {
            api.socket().roomChanged(roomId);
        }
    }

    /** A gift sent in a room in a PK: both rooms hear the score (type 4, updateData: the room, the gold each receiver got). */
    static void pkGift(ApiHandler api, String roomId, String receivers, long each) {
        JsonObject pk = runningPk(api.store(), roomId);
        if (pk == null) {
            return;
        }
        JsonObject scored = new JsonObject();
        scored.addProperty("roomId", parse(roomId));
        scored.addProperty("goldNum", each);
        scored.addProperty("totalScore", total(api, pk, roomId));
        JsonArray list = new JsonArray();
        for (String receiver : receivers.split(",")) {
            JsonObject photo = new JsonObject();
            photo.addProperty("uid", parse(receiver));
            photo.addProperty("giftGold", each);
            list.add(photo);
        }
        scored.add("list", list);
        JsonObject notice = pkNotice(api, pk, 4);
        notice.getAsJsonArray("updateData").add(scored);
        notifyPk(api, pk, notice);
    }

    /** The PK a room is in now, or null. */
    private static JsonObject runningPk(Store store, String roomId) {
        for (JsonObject pk : store.all(PKS)) {
            if (pk.get("status").getAsInt() == RUNNING && pk.get("end").getAsLong() > System.currentTimeMillis()
                    && (str(pk, "roomId").equals(roomId) || str(pk, "toRoomId").equals(roomId))) {
                return pk;
            }
        }
        return null;
    }

    /** A roomPkNotice as PkNoticeVo reads it: the inviting room, the invited one and the PK's length. */
    private static JsonObject pkNotice(ApiHandler api, JsonObject pk, int type) {
        JsonObject from = api.store().get(Store.ROOMS, str(pk, "roomId"));
        JsonObject to = api.store().get(Store.ROOMS, str(pk, "toRoomId"));
        JsonObject n = new JsonObject();
        n.addProperty("type", type);
        n.add("inviteId", pk.get("inviteId"));
        n.add("matchId", pk.get("inviteId"));
        n.add("uid", pk.get("uid"));
        n.add("roomId", from.get("roomId"));
        n.addProperty("roomName", str(from, "roomName"));
        n.add("roomNo", from.get("roomNo"));
        n.addProperty("avatar", str(from, "logo"));
        n.add("toRoomId", to.get("roomId"));
        n.addProperty("toRoomName", str(to, "roomName"));
        n.addProperty("toAvatar", str(to, "logo"));
        n.add("pkTime", pk.get("pkTime"));
        n.addProperty("pkEndTimestamp", pk.has("end") ? pk.get("end").getAsLong() : 0);
        n.add("againInvite", pk.get("againInvite"));
        n.addProperty("prohibitAudio", false);
        n.add("updateData", new JsonArray());
        return n;
    }

    /** One room's side of a running PK (RoomPkData): its seats with what each received, its total and the time left. */
    private static JsonObject pkData(ApiHandler api, JsonObject pk, String roomId) {
        JsonObject room = api.store().get(Store.ROOMS, roomId);
        Map<Long, Long> received = new HashMap<>();
        for (JsonObject g : pkGifts(api, pk, roomId)) {
            received.merge(g.get("receiver").getAsLong(), g.get("gold").getAsLong(), Long::sum);
        }
        JsonObject seated = room.has("seats") ? room.getAsJsonObject("seats") : new JsonObject();
        JsonArray seats = new JsonArray();
        for (int i = 1; i <= ApiHandler.SEATS; i++) {
            long uid = seated.has(String.valueOf(i)) ? seated.get(String.valueOf(i)).getAsLong() : 0;
            JsonObject seat = uid == 0 ? null : api.profileView(uid);
            seat = seat == null ? new JsonObject() : seat;
            seat.addProperty("uid", uid);
            seat.addProperty("seatNo", String.valueOf(i));
            seat.addProperty("pkReceiveScore", received.getOrDefault(uid, 0L));
            seats.add(seat);
        }
        JsonObject d = new JsonObject();
        d.add("roomId", room.get("roomId"));
        d.addProperty("pkEndTimesSamp", pk.get("end").getAsLong() - System.currentTimeMillis());
        d.addProperty("interflowEndTimesSamp", 0);
        d.addProperty("pkStatus", 1);
        d.addProperty("roomFamilyName", str(room, "roomName"));
        d.add("roomSeatList", seats);
        d.addProperty("totalScore", total(api, pk, roomId));
        d.addProperty("prohibitAudio", false);
        return d;
    }

    /** The gifts sent in the room since the PK started (gifts are kept under increasing ids). */
    private static List<JsonObject> pkGifts(ApiHandler api, JsonObject pk, String roomId) {
        List<JsonObject> sent = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : api.store().kind(GIFTS).entrySet()) {
            if (parse(e.getKey()) > pk.get("mark").getAsLong() && str(e.getValue(), "roomId").equals(roomId)) {
                sent.add(e.getValue());
            }
        }
        return sent;
    }

    private static long total(ApiHandler api, JsonObject pk, String roomId) {
        long total = 0;
        for (JsonObject g : pkGifts(api, pk, roomId)) {
            total += g.get("gold").getAsLong();
        }
        return total;
    }

    /** The room's senders (or receivers) during the PK, the most gold first, as RoomPkScore and PKRoomScoreData read them. */
    private static JsonArray pkScores(ApiHandler api, JsonObject pk, String roomId, String field) {
        Map<Long, Long> gold = new HashMap<>();
        for (JsonObject g : pkGifts(api, pk, roomId)) {
            gold.merge(g.get(field).getAsLong(), g.get("gold").getAsLong(), Long::sum);
        }
        List<Map.Entry<Long, Long>> order = new ArrayList<>(gold.entrySet());
        order.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JsonArray list = new JsonArray();
        for (Map.Entry<Long, Long> e : order) {
            JsonObject who = api.profileView(e.getKey());
            JsonObject row = new JsonObject();
            row.addProperty("uid", e.getKey());
            row.addProperty("nickName", str(who, "nickname"));
            row.addProperty("avatar", str(who, "avatar"));
            row.addProperty("rank", list.size() + 1);
            row.addProperty("score", e.getValue());
            list.add(row);
        }
        return list;
    }

    /** One room's side of the PK's details (PKDetailsVo): the room and its senders and receivers. */
    private static JsonObject pkDetails(ApiHandler api, JsonObject pk, String roomId) {
        JsonObject room = api.store().get(Store.ROOMS, roomId);
        JsonObject d = new JsonObject();
        d.add("roomId", room.get("roomId"));
        d.add("uid", room.get("uid"));
        d.addProperty("avatar", str(room, "logo"));
        d.addProperty("nickName", str(room, "roomName"));
        d.add("roomPkSendScoreList", pkScores(api, pk, roomId, "sender"));
        d.add("roomPkReceiveScoreList", pkScores(api, pk, roomId, "receiver"));
        return d;
    }

    /** Whether the user is the room's owner or one of its admins. */
    static boolean manages(JsonObject room, long uid) {
        return room != null && (room.get("uid").getAsLong() == uid || Store.listHas(room, "admins", uid));
    }

    // ---- the lucky wheel ----

    private static JsonObject wheel(Store store, String roomId) {
        JsonObject w = store.get(WHEELS, roomId);
        if (w == null) {
            w = new JsonObject();
            w.addProperty("open", 0);
            store.put(WHEELS, roomId, w);
        }
        return w;
    }

    /** The owner or an admin switches the room's wheel on or off; the room hears the new state. */
    private static JsonObject wheelOnOff(ApiHandler api, long caller, String roomId) {
        if (!manages(api.store().get(Store.ROOMS, roomId), caller)) {
            return ApiHandler.envelope(ApiHandler.BAD_REQUEST, "not allowed in this room", JsonNull.INSTANCE);
        }
        JsonObject w = wheel(api.store(), roomId);
        int open = 1 - w.get("open").getAsInt();
        w.addProperty("open", open);
        JsonObject notice = new JsonObject();
        notice.addProperty("roomId", parse(roomId));
        notice.addProperty("state", open);
        notice.addProperty("operatorUid", caller);
        api.socket().notifyRoom(roomId, "roomGoldCircleNotice", notice);
        return ApiHandler.ok(new JsonPrimitive(open));
    }

    // ---- room music ----

    /** The song the caller plays in the room (flag 1) or stops (flag 0), announced to the room as RoomMusicInfoBean. */
    private static JsonObject playMusic(ApiHandler api, long caller, Map<String, String> p) {
        String roomId = p.getOrDefault("familyId", "");
        if (api.store().get(Store.ROOMS, roomId) == null) {
            return ApiHandler.envelope(RoomSocket.ERR_NO_ROOM, "no such room", JsonNull.INSTANCE);
        }
        JsonObject who = api.profileView(caller);
        JsonObject music = new JsonObject();
        music.addProperty("flag", (int) parse(p.get("flag")));
        music.addProperty("songName", p.getOrDefault("songName", ""));
        music.addProperty("author", p.getOrDefault("author", ""));
        music.addProperty("uid", caller);
        music.addProperty("nickname", str(who, "nickname"));
        music.addProperty("avatar", str(who, "avatar"));
        music.addProperty("gender", who != null && who.has("gender") ? who.get("gender").getAsInt() : 0);
        music.addProperty("familyId", parse(roomId));
        api.store().put(MUSIC, roomId, music);
        api.socket().notifyRoom(roomId, "playMusicEventNotice", music);
        return ApiHandler.ok(new JsonPrimitive(true));
    }
}
