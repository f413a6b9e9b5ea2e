// Stand-in for the app's backend (part of StubServer): the rules of the user part's calls that the
// generic handling cannot derive. A phone is bound only with the SMS code sent to it (as sign-up
// checks it); a profile's photo wall (userPhoto); the gifts a user received (the
// gift roll and the gift wall, from the gifts HomeRules keeps); real-name auth (not submitted until
// the user submits, then under review: nobody reviews here); the trade password, whose check issues a
// one-time token that the exchanges and the VIP purchase take; gold into silver (1 : 100), diamonds
// into gold (1 : 1), VIP for the catalog's gold price; the invite page (a user's code is his chatNo,
// his invitees those who bound it; no payment reaches this server, so invites earn nothing); the
// private chat's recharge guide (the catalog's cheapest product and gift, shown while the user has no
// paid order) and its terms (talkConf: friends, talked, who started the talk).
package com.mobile.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.mobile.stubserver.ApiHandler.number;
import static com.mobile.stubserver.HomeRules.str;

final class UserRules implements ApiHandler.Rules {
    private static final String AUTHS = "realPersonAuths";
    private static final String TRADE_TOKENS = "tradeTokens";
    private static final long SILVER_PER_GOLD = 100;
    private static final long DAY_MS = 24 * 3600_000L;

    @Override
    public JsonObject answer(ApiHandler api, ApiHandler.Call call) {
        Store store = api.store();
        Map<String, String> p = call.params;
        long caller = call.caller;
        switch (call.path.toLowerCase(Locale.ROOT)) {
            case "/api/user/photo/upload":
                return uploadPhoto(store, caller, p.getOrDefault("photoStr", ""));
            case "/api/user/photo/delphoto":
                return deletePhoto(store, caller, p.getOrDefault("pid", ""));
            case "/api/gift/getgiftinfobyuid":
                return ApiHandler.ok(giftInfo(api, number(p.getOrDefault("targetUid", String.valueOf(caller)), 0)));
            case "/api/user/listgiftwall":
                return ApiHandler.ok(giftWall(api, number(p.getOrDefault("queryUid", String.valueOf(caller)), 0)));
            case "/api/user/realperson/getinfo": {
                JsonObject auth = store.get(AUTHS, caller);
                return ApiHandler.ok(auth == null ? JsonNull.INSTANCE : auth);
            }
            case "/api/user/realperson/pushaudit":
                return submitAuth(api, caller, p);
            case "/api/user/setting/bindphone":
                // As sign-up: only with the code sent to that phone; then the generic write binds it.
                return store.takeSmsCode(p.getOrDefault("phone", ""), p.get("smsCode")) ? null
                        : ApiHandler.envelope(ApiHandler.BAD_CODE, "wrong verification code", JsonNull.INSTANCE);
            case "/api/user/setting/checkpwd":
                return checkTradePassword(store, caller, p.getOrDefault("pwd", ""));
            case "/api/user/purse/goldexchangesilver":
                return exchange(api, caller, p, "goldNum", "goldNum", "silverNum", SILVER_PER_GOLD);
            case "/api/user/purse/exchangegold":
                return exchange(api, caller, p, "diamond", "diamondNum", "goldNum", 1);
            case "/api/user/vip/buyvipbygold":
                return buyVip(api, caller, p);
            case "/api/user/invite/getinfo":
                return inviteInfo(store, caller);
            case "/api/user/invite/inviteincome":
                return ApiHandler.ok(invites("0", new JsonArray()));
            case "/api/user/invite/inviteusers": {
                JsonArray users = invitees(api, caller);
                return ApiHandler.ok(invites(String.valueOf(users.size()), users));
            }
            case "/api/user/invite/listrank":
                return ApiHandler.ok(inviteRank(api));
            case "/api/chargeprod/guide":
                return ApiHandler.ok(guide(api));
            case "/api/chargeprod/zerocharge":
                return ApiHandler.ok(new JsonPrimitive(!paid(store, p.getOrDefault("queryUid", String.valueOf(caller)))));
            case "/api/user/talkconf":
                return ApiHandler.ok(talk(api, caller, number(p.get("queryUid"), 0)));
            default:
                return null;
        }
    }

    // ---- the photo wall ----

    private static JsonObject uploadPhoto(Store store, long uid, String url) {
        if (url.isEmpty()) {
            return ApiHandler.envelope(ApiHandler.BAD_REQUEST, "no photo given", JsonNull.INSTANCE);
        }
        JsonObject photo = new JsonObject();
        long pid = store.nextId();
        photo.addProperty("pid", pid);
        photo.addProperty("uid", uid);
        photo.addProperty("photoUrl", url);
        photo.addProperty("type", 0);
        photo.addProperty("photoStatus", 0);
        photo.addProperty("seqNo", pid);
        photo.addProperty("createTime", System.currentTimeMillis());
        photos(store, uid).add(photo);
        return ApiHandler.ok(new JsonPrimitive(String.valueOf(pid)));
    }

    private static JsonObject deletePhoto(Store store, long uid, String pid) {
        JsonArray photos = photos(store, uid);
        for (int i = 0; i < photos.size(); i++) {
            if (photos.get(i).getAsJsonObject().get("pid").getAsString().equals(pid)) {
                photos.remove(i);
                return ApiHandler.ok(new JsonPrimitive(true));
            }
        }
        return ApiHandler.envelope(ApiHandler.BAD_REQUEST, "no such photo", JsonNull.INSTANCE);
    }

    /** The user's photos, kept on the profile as the app's UserInfo reads them. */
    private static JsonArray photos(Store store, long uid) {
        JsonObject profile = store.get(Store.PROFILES, uid);
        if (!profile.has("userPhoto")) {
            profile.add("userPhoto", new JsonArray());
        }
        return profile.getAsJsonArray("userPhoto");
    }

    // ---- gifts received ----

    /** The gifts [uid] received, oldest first. */
    private static List<JsonObject> received(Store store, long uid) {
        List<Map.Entry<String, JsonObject>> all = new ArrayList<>(store.kind(HomeRules.GIFTS).entrySet());
        all.sort((a, b) -> Long.compare(number(a.getKey(), 0), number(b.getKey(), 0)));
        List<JsonObject> mine = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : all) {
            if (e.getValue().get("receiver").getAsLong() == uid) {
                mine.add(e.getValue());
            }
        }
        return mine;
    }

    /** The gifts the server offers, by giftId. */
    private static Map<String, JsonObject> catalogGifts(ApiHandler api) {
        Map<String, JsonObject> gifts = new LinkedHashMap<>();
        for (JsonElement tab : api.catalog().items(com.mobile.service.api.gift.GiftItem.class)) {
            for (JsonElement g : tab.getAsJsonObject().getAsJsonArray("gift")) {
                gifts.put(g.getAsJsonObject().get("giftId").getAsString(), g.getAsJsonObject());
            }
        }
        return gifts;
    }

    /** A received gift as the roll shows it (ExpensiveGiftVo): the gift, who sent it, how many. */
    private static JsonObject giftView(ApiHandler api, JsonObject gift, JsonObject sent, long num) {
        JsonObject sender = api.profileView(sent.get("sender").getAsLong());
        JsonObject v = new JsonObject();
        v.add("giftId", gift.get("giftId"));
        v.add("giftName", gift.get("giftName"));
        v.add("goldPrice", gift.get("goldPrice"));
        v.addProperty("picUrl", str(gift, "picUrl"));
        v.add("uid", sent.get("sender"));
        v.addProperty("nickname", str(sender, "nickname"));
        v.addProperty("avatar", str(sender, "avatar"));
        v.addProperty("num", num);
        return v;
    }

    /**
     * The gift roll (UserGift): the newest, the dearest and the most received gift; the kinds received
     * out of the kinds offered; the rank among all receivers by the gold their gifts are worth (0: none).
     */
    private static JsonObject giftInfo(ApiHandler api, long uid) {
        Map<String, JsonObject> gifts = catalogGifts(api);
        List<JsonObject> mine = received(api.store(), uid);
        Map<String, Long> counts = new LinkedHashMap<>();
        Map<String, JsonObject> last = new LinkedHashMap<>();
        JsonObject newest = null;
        JsonObject dearest = null;
        for (JsonObject sent : mine) {
            String id = str(sent, "giftId");
            if (gifts.containsKey(id)) {
                counts.merge(id, sent.get("giftNum").getAsLong(), Long::sum);
                last.put(id, sent);
                newest = sent;
                if (dearest == null || price(gifts, id) >= price(gifts, str(dearest, "giftId"))) {
                    dearest = sent;
                }
            }
        }
        String most = null;
        JsonArray shown = new JsonArray();
        for (String id : counts.keySet()) {
            most = most == null || counts.get(id) > counts.get(most) ? id : most;
            shown.add(giftView(api, gifts.get(id), last.get(id), counts.get(id)));
        }
        Map<Long, Long> worth = new LinkedHashMap<>();
        for (JsonObject g : api.store().all(HomeRules.GIFTS)) {
            worth.merge(g.get("receiver").getAsLong(), g.get("gold").getAsLong(), Long::sum);
        }
        int rank = 0;
        if (worth.containsKey(uid)) {
            rank = 1;
            for (long w : worth.values()) {
                rank += w > worth.get(uid) ? 1 : 0;
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("giftReceiveTotalCount", counts.size());
        info.addProperty("giftTotalCount", gifts.size());
        info.addProperty("receiveGiftRank", rank);
        info.add("newestGiftName", newest == null ? JsonNull.INSTANCE
                : giftView(api, gifts.get(str(newest, "giftId")), newest, newest.get("giftNum").getAsLong()));
        info.add("expensiveGiftVo", dearest == null ? JsonNull.INSTANCE
                : giftView(api, gifts.get(str(dearest, "giftId")), dearest, dearest.get("giftNum").getAsLong()));
        info.add("atMostGiftName", most == null ? JsonNull.INSTANCE : giftView(api, gifts.get(most), last.get(most), counts.get(most)));
        info.add("giftExhibitList", shown);
        return info;
    }

    /** The gift wall (UserGiftWall): each gift received, how many of it, in the catalog's order. */
    private static JsonArray giftWall(ApiHandler api, long uid) {
        Map<String, Long> counts = new LinkedHashMap<>();
        for (JsonObject sent : received(api.store(), uid)) {
            counts.merge(str(sent, "giftId"), sent.get("giftNum").getAsLong(), Long::sum);
        }
        JsonArray wall = new JsonArray();
        for (Map.Entry<String, JsonObject> g : catalogGifts(api).entrySet()) {
            if (counts.containsKey(g.getKey())) {
                JsonObject entry = new JsonObject();
                entry.add("giftId", g.getValue().get("giftId"));
                entry.add("giftName", g.getValue().get("giftName"));
                entry.addProperty("giftNum", counts.get(g.getKey()));
                entry.addProperty("picUrl", str(g.getValue(), "picUrl"));
                wall.add(entry);
            }
        }
        return wall;
    }

    private static long price(Map<String, JsonObject> gifts, String id) {
        return gifts.get(id).get("goldPrice").getAsLong();
    }

    // ---- real-name auth: status 0 under review (1 passed, 2 and 3 refused: nobody reviews here) ----

    private static JsonObject submitAuth(ApiHandler api, long uid, Map<String, String> p) {
        JsonObject profile = api.profileView(uid);
        JsonObject auth = new JsonObject();
        auth.addProperty("uid", uid);
        for (String field : new String[] {"realName", "idCardNumber", "idCardFront", "idCardBack"}) {
            auth.addProperty(field, p.getOrDefault(field, ""));
        }
        auth.addProperty("avatar", str(profile, "avatar"));
        auth.addProperty("country", str(profile, "country"));
        auth.addProperty("status", 0);
        auth.addProperty("auditDesc", "");
        api.store().put(AUTHS, uid, auth);
        return ApiHandler.ok(new JsonPrimitive(""));
    }

    // ---- the trade password and what it unlocks ----

    /** The right trade password (set by setTransactionPwd) answers a token for one later call. */
    private static JsonObject checkTradePassword(Store store, long uid, String pwd) {
        String set = str(store.get(Store.PROFILES, uid), "transactionPwd");
        if (set.isEmpty()) {
            return ApiHandler.envelope(ApiHandler.BAD_REQUEST, "no trade password set", JsonNull.INSTANCE);
        }
        if (!set.equals(pwd)) {
            return ApiHandler.envelope(ApiHandler.WRONG_PASSWORD, "wrong trade password", JsonNull.INSTANCE);
        }
        String token = store.randomHex(16);
        JsonObject grant = new JsonObject();
        grant.addProperty("uid", uid);
        store.put(TRADE_TOKENS, token, grant);
        return ApiHandler.ok(new JsonPrimitive(token));
    }

    /** null when [token] is one the caller's trade password check issued (it is used up), else the refusal. */
    private static JsonObject takeToken(Store store, long uid, String token) {
        JsonObject grant = token == null || token.isEmpty() ? null : store.remove(TRADE_TOKENS, token);
        return grant != null && grant.get("uid").getAsLong() == uid ? null
                : ApiHandler.envelope(ApiHandler.WRONG_PASSWORD, "trade password not verified", JsonNull.INSTANCE);
    }

    /** Takes the amount named by [key] out of one purse and puts [rate] times it into another. */
    private static JsonObject exchange(ApiHandler api, long uid, Map<String, String> p, String key, String from, String to,
                                       long rate) {
        JsonObject refused = takeToken(api.store(), uid, p.get("token"));
        if (refused != null) {
            return refused;
        }
        long amount = number(p.get(key), 0);
        JsonObject w = api.wallet(uid);
        if (amount <= 0 || w.get(from).getAsDouble() < amount) {
            return ApiHandler.envelope(ApiHandler.NO_BALANCE, "Insufficient Balance", JsonNull.INSTANCE);
        }
        if (from.equals("goldNum")) {
            w.addProperty(from, w.get(from).getAsLong() - amount);
        } else {
            w.addProperty(from, w.get(from).getAsDouble() - amount);
        }
        w.addProperty(to, w.get(to).getAsLong() + amount * rate);
        return ApiHandler.ok(from.equals("goldNum") ? w : new JsonPrimitive(w.get(from).getAsDouble()));
    }

    /**
     * VIP months (ChargeVipItem) for their gold price: the caller's VIP runs that many 30-day months
     * from now or from the end of the VIP he has. Answers the silver given with it: none here.
     */
    private static JsonObject buyVip(ApiHandler api, long uid, Map<String, String> p) {
        JsonObject refused = takeToken(api.store(), uid, p.get("token"));
        if (refused != null) {
            return refused;
        }
        JsonObject item = null;
        for (JsonElement e : api.catalog().items(com.mobile.service.api.user.ChargeVipItem.class)) {
            if (str(e.getAsJsonObject(), "chargeProdId").equals(p.get("chargeProdId"))) {
                item = e.getAsJsonObject();
            }
        }
        if (item == null) {
            return ApiHandler.envelope(ApiHandler.BAD_REQUEST, "no such VIP product", JsonNull.INSTANCE);
        }
        JsonObject unpaid = api.charge(uid, number(str(item, "goldNum"), 0));
        if (unpaid != null) {
            return unpaid;
        }
        JsonObject profile = api.store().get(Store.PROFILES, uid);
        if (!profile.has("userProp")) {
            JsonObject prop = new JsonObject();
            prop.addProperty("uid", uid);
            prop.add("tags", new JsonArray());
            profile.add("userProp", prop);
        }
        JsonObject prop = profile.getAsJsonObject("userProp");
        long now = System.currentTimeMillis();
        JsonObject vip = prop.has("vipInfo") ? prop.getAsJsonObject("vipInfo") : new JsonObject();
        long from = vip.has("expiredDate") ? Math.max(now, vip.get("expiredDate").getAsLong()) : now;
        vip.addProperty("uid", uid);
        vip.addProperty("vip", 1);
        if (!vip.has("createTime")) {
            vip.addProperty("createTime", now);
        }
        vip.addProperty("updateTime", now);
        vip.addProperty("expiredDate", from + item.get("month").getAsLong() * 30 * DAY_MS);
        prop.add("vipInfo", vip);
        return ApiHandler.ok(new JsonPrimitive("0"));
    }

    // ---- the recharge guide of a private chat ----

    /** Whether the user has a paid order (none is ever paid here): the chat's guide shows while not (zeroCharge). */
    private static boolean paid(Store store, String uid) {
        for (JsonObject order : store.where(Store.WALLETS, "uid", uid)) {
            if (order.has("paid") && order.get("paid").getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A private chat's terms (UserMsgConfig): friends when each follows the other, talked when a
     * message went between them, the caller the initiator when the first of them was his, and the
     * other's message price.
     */
    private static JsonObject talk(ApiHandler api, long caller, long other) {
        Store store = api.store();
        JsonObject talk = new JsonObject();
        talk.addProperty("haveFriend", store.get(Store.FOLLOWS, caller + ":follow:" + other) != null
                && store.get(Store.FOLLOWS, other + ":follow:" + caller) != null);
        talk.addProperty("haveTalk", api.initiated(caller, other) || api.initiated(other, caller));
        talk.addProperty("haveInitiator", api.initiated(caller, other));
        talk.addProperty("messagePrice", number(str(store.get(Store.PROFILES, other), "messagePrice"), 0));
        return talk;
    }

    /**
     * The guide (UserGuideBean): the cheapest recharge product, its bonus gold (with the first-top-up
     * bonus: no order is ever paid here, so none counts) and the cheapest gift as
     * the gift panel sends it (GiftMessage), with the diamonds its receiver gets for it (its worth).
     */
    private static JsonObject guide(ApiHandler api) {
        JsonObject product = null;
        for (JsonElement e : api.catalog().items(com.mobile.service.api.user.ChargeItem.class)) {
            if (product == null || e.getAsJsonObject().get("amountLong").getAsLong() < product.get("amountLong").getAsLong()) {
                product = e.getAsJsonObject();
            }
        }
        JsonObject gift = null;
        for (JsonObject g : catalogGifts(api).values()) {
            if (gift == null || g.get("goldPrice").getAsLong() < gift.get("goldPrice").getAsLong()) {
                gift = g;
            }
        }
        JsonObject guide = new JsonObject();
        for (String field : new String[] {"chargeProdId", "prodName", "amount", "amountLong", "amountUsd", "goldAmount"}) {
            guide.add(field, product.get(field));
        }
        guide.addProperty("giftGoldNum", String.valueOf(number(str(product, "giftGoldNum"), 0)));
        guide.addProperty("firstGiftGoldNum", String.valueOf(number(str(product, "firstGiftGoldNum"), 0)));
        guide.addProperty("chargeCount", "0");
        guide.addProperty("rewardDiamond", gift.get("goldPrice").getAsDouble());
        JsonObject sent = new JsonObject();
        for (String field : new String[] {"giftId", "giftName", "goldPrice", "priceType", "giftType"}) {
            sent.add(field, gift.get(field));
        }
        sent.addProperty("picUrl", str(gift, "picUrl"));
        sent.addProperty("vggUrl", str(gift, "vggUrl"));
        sent.addProperty("vggEffect", gift.has("vggEffect") && gift.get("vggEffect").getAsBoolean());
        guide.add("gift", sent);
        return guide;
    }

    // ---- invites: a user's code is his chatNo; his invitees are the users who bound it ----

    private static JsonObject inviteInfo(Store store, long uid) {
        JsonObject profile = store.get(Store.PROFILES, uid);
        JsonObject info = new JsonObject();
        info.addProperty("uid", uid);
        info.addProperty("inviteCode", str(profile, "chatNo"));
        // A user may enter someone's code until he has.
        info.addProperty("inputCode", str(profile, "inviteCode").isEmpty());
        info.addProperty("createTime", 0);
        return ApiHandler.ok(info);
    }

    /** The users who bound [uid]'s code, newest first, as invite rows (UserInviteData). */
    private static JsonArray invitees(ApiHandler api, long uid) {
        String code = str(api.store().get(Store.PROFILES, uid), "chatNo");
        List<JsonObject> found = api.store().where(Store.PROFILES, "inviteCode", code);
        found.sort((a, b) -> Long.compare(b.get("uid").getAsLong(), a.get("uid").getAsLong()));
        JsonArray rows = new JsonArray();
        for (JsonObject p : found) {
            rows.add(inviteRow(api, p.get("uid").getAsLong(), 0));
        }
        return rows;
    }

    private static JsonObject inviteRow(ApiHandler api, long uid, int invited) {
        JsonObject view = api.profileView(uid);
        JsonObject row = new JsonObject();
        row.addProperty("uid", uid);
        row.addProperty("nickname", str(view, "nickname"));
        row.addProperty("avatar", str(view, "avatar"));
        row.addProperty("inviteUserNum", invited);
        for (String money : new String[] {"goldNum", "diamondNum", "diamond", "amount"}) {
            row.addProperty(money, "0");
        }
        row.addProperty("incomeDate", "");
        return row;
    }

    /** UserInviteIncome: a total (money earned, or users invited) and the rows under it. */
    private static JsonObject invites(String total, JsonArray users) {
        JsonObject o = new JsonObject();
        o.addProperty("total", total);
        o.add("incomeList", new JsonArray());
        o.add("userList", users);
        return o;
    }

    /** The users whose code others bound, by how many did. */
    private static JsonArray inviteRank(ApiHandler api) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : api.store().all(Store.PROFILES)) {
            int invited = invitees(api, p.get("uid").getAsLong()).size();
            if (invited > 0) {
                rows.add(inviteRow(api, p.get("uid").getAsLong(), invited));
            }
        }
        rows.sort((a, b) -> b.get("inviteUserNum").getAsInt() - a.get("inviteUserNum").getAsInt());
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        return list;
    }
}
