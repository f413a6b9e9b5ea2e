// Stand-in for the app's backend (part of StubServer): the one HTTP handler for every /api/... and
// /acc/... path. It answers in the envelope BaseResponse reads ({code: 200 = success, message, data})
// from what earlier calls wrote into the Store: the path names the kind of record (users, profiles,
// rooms, follows, messages, wallets, posts, banners), its verb whether the call reads, writes or deletes, and
// the API description (ApiTable) the shape of the data. No payment succeeds here: there is no payment
// provider, so charges fail and every balance stays at zero.
package com.mobile.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class ApiHandler implements HttpHandler {
    static final int OK = 200;
    static final int NEED_LOGIN = -111;
    static final int NO_BALANCE = 10305;
    static final int NO_PAYMENT = 10501;
    static final int BAD_CODE = 10003;
    static final int BAD_LOGIN = 10010;
    static final int NO_THIRD_PARTY = 10020;
    static final int BAD_REQUEST = 10400;
    static final int WRONG_PASSWORD = 10232;
    static final int PACKET_TAKEN = 19004;
    static final int SEAT_TAKEN = 10240;

    /** Parameters every request carries (AppHttpParam); they are not stored as record fields. */
    private static final Set<String> COMMON = new HashSet<>(Arrays.asList(
            "appVersion", "build", "os", "ticket", "uid", "accessToken", "language"));
    /** Parameters that name another user. */
    private static final List<String> USER_KEYS = Arrays.asList(
            "queryUid", "targetUid", "toUid", "receiveUid", "likedUid", "blackUid", "delUid", "userId", "anchorUid", "fid",
            "seatUserUid", "inviteUid");
    private static final List<String> ROOM_KEYS = Arrays.asList("roomId", "familyId", "partyId", "chamberId");
    private static final List<String> POST_KEYS = Arrays.asList("dynamicId", "id");
    /** Parameters that carry a price: a write with one of them spends from the wallet. */
    private static final List<String> PRICE_KEYS = Arrays.asList("giftId", "gold", "price", "amount", "diamond", "goldNum");

    private static final Set<String> DELETE = new HashSet<>(Arrays.asList("del", "delete", "remove", "disband"));
    private static final Set<String> WRITE = new HashSet<>(Arrays.asList(
            "add", "set", "save", "update", "upload", "create", "bind", "publish", "apply", "send", "buy",
            "exchange", "like", "join", "start", "handle", "appoint", "submit", "report", "review", "interest",
            "switch", "sign", "grab", "invite", "push", "sort", "up", "below", "feedback", "withdraw", "use",
            "stop", "talk", "reset", "audit", "expend", "play", "unload", "exit", "quit", "kick", "cancel",
            "escape", "detach", "onoff", "quick"));
    private static final Set<String> READ = new HashSet<>(Arrays.asList(
            "get", "list", "query", "mine", "detail", "search", "check", "in", "my"));
    private static final Set<String> READ_NOUNS = new HashSet<>(Arrays.asList(
            "info", "list", "status", "detail", "data", "rank", "price", "config", "conf"));

    enum Action { READ, WRITE, DELETE }

    private final Store store;
    private final ApiTable table;
    private final RoomSocket socket;
    private final String baseUrl;
    private final Catalog catalog;
    private final List<Rules> rules;
    private final Gson gson = new Gson();

    /**
     * Rules of one domain that the generic handling cannot derive; ApiHandler asks them first, for a
     * signed-in caller, and a rule answers null to leave the call to the generic handling.
     */
    interface Rules {
        JsonObject answer(ApiHandler api, Call call);
    }

    /** One request as the rules see it. */
    static final class Call {
        final String path;
        final String segment;
        final String method;
        final Map<String, String> params;
        final long caller;
        final ApiTable.Endpoint endpoint;

        Call(String path, String segment, String method, Map<String, String> params, long caller,
             ApiTable.Endpoint endpoint) {
            this.path = path;
            this.segment = segment;
            this.method = method;
            this.params = params;
            this.caller = caller;
            this.endpoint = endpoint;
        }
    }

    ApiHandler(Store store, ApiTable table, RoomSocket socket, String baseUrl, List<Rules> rules) {
        this.store = store;
        this.table = table;
        this.socket = socket;
        this.baseUrl = baseUrl;
        this.rules = rules;
        this.catalog = new Catalog(baseUrl);
    }

    Store store() {
        return store;
    }

    RoomSocket socket() {
        return socket;
    }

    /** What the server sells (rules price gifts with it). */
    Catalog catalog() {
        return catalog;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        JsonElement reply;
        int status = 200;
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
            ApiTable.Endpoint endpoint = table.find(path);
            byte[] media = endpoint == null ? catalog.media(path) : null;
            if (media != null) {
                exchange.getResponseHeaders().set("Content-Type", path.endsWith(".html") ? "text/html; charset=utf-8"
                        : path.endsWith(".wav") ? "audio/wav" : path.endsWith(".png") ? "image/png" : "application/octet-stream");
                exchange.sendResponseHeaders(200, media.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(media);
                }
                return;
            }
            if (endpoint == null) {
                status = 404;
                reply = envelope(404, "no such endpoint: " + path, JsonNull.INSTANCE);
            } else if (!endpoint.enveloped) {
                // An answer without the envelope: the server's own object of that kind (the mini-game list), else {}.
                JsonElement own = catalog.item(endpoint.type);
                reply = own != null ? own : new JsonObject();
            } else {
                reply = answer(path, exchange.getRequestMethod(), params, endpoint);
            }
        } catch (RuntimeException e) {
            status = 500;
            reply = envelope(500, String.valueOf(e), JsonNull.INSTANCE);
        }
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    JsonObject answer(String path, String method, Map<String, String> params, ApiTable.Endpoint endpoint) {
        // One answer at a time: the records are plain JSON objects that the calls, the room socket
        // and the test hooks share.
        synchronized (store) {
            return answerNow(path, method, params, endpoint);
        }
    }

    private JsonObject answerNow(String path, String method, Map<String, String> params, ApiTable.Endpoint endpoint) {
        String lower = path.toLowerCase(Locale.ROOT);
        String segment = path.substring(path.lastIndexOf('/') + 1);
        if (lower.startsWith("/acc/")) {
            return session(lower, params, endpoint);
        }
        Long caller = store.uidOf(params.get("ticket"));
        String lowerSegment = segment.toLowerCase(Locale.ROOT);
        if (lowerSegment.contains("random") && endpoint.shape == ApiTable.Shape.OBJECT) {
            // Suggestions for a new profile (asked before the new user's ticket is in use).
            return ok(suggestion(endpoint.type));
        }
        if (lowerSegment.contains("loginpassword")) {
            return loginPassword(caller, params);
        }
        boolean system = lower.startsWith("/api/system/") && !lower.contains("makefriend");
        if (caller == null && !system) {
            return envelope(NEED_LOGIN, "please login", JsonNull.INSTANCE);
        }
        if (caller != null) {
            Call call = new Call(path, segment, method, params, caller, endpoint);
            for (Rules r : rules) {
                JsonObject answer = r.answer(this, call);
                if (answer != null) {
                    return answer;
                }
            }
        }
        if (lower.equals("/api/system/emoji/dynamic")) {
            return ok(catalog.emoji(params.getOrDefault("bag", "")));
        }
        if (system && catalog.items(endpoint.item) == null) {
            // The server's own settings object of that kind (the feature switches, InitData), else nothing.
            JsonElement own = catalog.item(endpoint.type);
            return ok(own != null ? own : empty(endpoint.shape));
        }
        Action action = actionOf(segment, method, endpoint.shape);
        if (action == Action.READ && (lowerSegment.contains("token") || lowerSegment.endsWith("code"))) {
            // A media or game token / login code: issued fresh for the caller on each request.
            if (endpoint.shape == ApiTable.Shape.STRING) {
                return ok(new JsonPrimitive(store.randomHex(16)));
            }
            if (endpoint.shape == ApiTable.Shape.OBJECT) {
                return ok(credential(endpoint.type));
            }
        }
        if (action == Action.READ && endpoint.shape == ApiTable.Shape.OBJECT && catalog.item(endpoint.type) != null) {
            // An object the server keeps one of (the web pages' addresses, WebConfigBean).
            return ok(catalog.item(endpoint.type));
        }
        String kind = kindOf(lower);
        JsonArray sold = kind.equals(Store.WALLETS) || action != Action.READ ? null : catalog.items(endpoint.item);
        if (sold != null) {
            // What the server offers of this kind (e.g. songs): those whose name holds the search text, by page.
            String text = first(params, Arrays.asList("searchText", "keyword", "name"));
            JsonArray list = new JsonArray();
            int size = (int) number(params.get("pageSize"), Integer.MAX_VALUE);
            int skip = (int) Math.min(Integer.MAX_VALUE, (number(params.get("pageNum"), 1) - 1) * (long) size);
            for (JsonElement item : sold) {
                JsonElement name = item.getAsJsonObject().get("name");
                if ((text == null || name != null && name.getAsString().toLowerCase(Locale.ROOT)
                        .contains(text.toLowerCase(Locale.ROOT))) && skip-- <= 0 && list.size() < size) {
                    list.add(item);
                }
            }
            return ok(list);
        }
        switch (kind) {
            case Store.ROOMS:
                if (lower.contains("/seat") || lower.contains("seatuser")) {
                    return seats(caller, segment, action, params, endpoint.shape);
                }
                return rooms(caller, lower, segment, action, params, endpoint.shape);
            case Store.FOLLOWS:
                return follows(caller, lower, action, params, endpoint.shape);
            case Store.MESSAGES:
                return messages(caller, lower, action, params, endpoint);
            case Store.WALLETS:
                return wallets(caller, lower, segment, action, params, endpoint);
            case Store.POSTS:
                return posts(caller, lower, action, params, endpoint.shape);
            case Store.BANNERS:
                return banners(params, endpoint.shape);
            default:
                return profiles(caller, segment, action, params, endpoint.shape);
        }
    }

    // ---- sign-in and session (/acc/...) ----

    private JsonObject session(String lower, Map<String, String> params, ApiTable.Endpoint endpoint) {
        String phone = params.getOrDefault("phone", "");
        if (lower.contains("sms") && !lower.contains("check") && endpoint.shape == ApiTable.Shape.STRING) {
            if (phone.isEmpty()) {
                return envelope(BAD_REQUEST, "phone is required", JsonNull.INSTANCE);
            }
            return ok(new JsonPrimitive(store.issueSmsCode(phone)));
        }
        if (lower.contains("checksmscode")) {
            if (!store.takeSmsCode(phone, params.get("smsCode"))) {
                return envelope(BAD_CODE, "wrong verification code", JsonNull.INSTANCE);
            }
            store.verifyPhone(phone);
            return ok(new JsonPrimitive(true));
        }
        if (lower.endsWith("/signup")) {
            if (!store.takeSmsCode(phone, params.get("smsCode"))) {
                return envelope(BAD_CODE, "wrong verification code", JsonNull.INSTANCE);
            }
            List<JsonObject> found = store.where(Store.USERS, "phone", phone);
            boolean created = found.isEmpty();
            JsonObject user = created ? createUser(phone, params.getOrDefault("country", "")) : found.get(0);
            return login(user, created);
        }
        if (lower.endsWith("/pwdlogin")) {
            String password = params.getOrDefault("password", "");
            List<JsonObject> found = new ArrayList<>(store.where(Store.USERS, "phone", phone));
            found.addAll(store.where(Store.USERS, "chatNo", params.getOrDefault("chatNo", "")));
            for (JsonObject user : found) {
                if (user.has("password") && user.get("password").getAsString().equals(password) && !password.isEmpty()) {
                    return login(user, false);
                }
            }
            return envelope(BAD_LOGIN, "wrong account or password", JsonNull.INSTANCE);
        }
        if (lower.endsWith("/refreshtoken")) {
            Long uid = store.uidOf(params.get("accessToken"));
            if (uid == null) {
                return envelope(NEED_LOGIN, "please login", JsonNull.INSTANCE);
            }
            store.revoke(params.get("accessToken"));
            return login(store.get(Store.USERS, uid), false);
        }
        if (lower.endsWith("/logout")) {
            store.revoke(params.get("accessToken"));
            store.revoke(params.get("ticket"));
            return ok(new JsonPrimitive(""));
        }
        if (lower.endsWith("/cancel")) {
            Long uid = store.uidOf(params.get("ticket"));
            if (uid == null) {
                return envelope(NEED_LOGIN, "please login", JsonNull.INSTANCE);
            }
            store.get(Store.USERS, uid).addProperty("cancelled", System.currentTimeMillis());
            store.revokeAll(uid);
            return ok(new JsonPrimitive(true));
        }
        if (lower.endsWith("/cancel-withdraw")) {
            // By the recovery token a login of the cancelled account answered (accessToken), or signed in.
            List<JsonObject> found = store.where(Store.USERS, "recovery", params.getOrDefault("accessToken", ""));
            Long uid = found.isEmpty() ? store.uidOf(params.get("ticket")) : Long.valueOf(found.get(0).get("uid").getAsLong());
            if (uid == null) {
                return envelope(NEED_LOGIN, "please login", JsonNull.INSTANCE);
            }
            store.get(Store.USERS, uid).remove("cancelled");
            store.get(Store.USERS, uid).remove("recovery");
            return ok(new JsonPrimitive(true));
        }
        // Google, Facebook and LINE sign-in need those providers to vouch for the token.
        return envelope(NO_THIRD_PARTY, "third-party sign-in is not available", JsonNull.INSTANCE);
    }

    private JsonObject createUser(String phone, String country) {
        long uid = store.nextId();
        JsonObject user = new JsonObject();
        user.addProperty("uid", uid);
        user.addProperty("phone", phone);
        user.addProperty("chatNo", uid);
        // The time of sign-up (ms), kept with the account: a profile edit does not change it.
        user.addProperty("registerTime", System.currentTimeMillis());
        store.put(Store.USERS, uid, user);
        JsonObject profile = new JsonObject();
        profile.addProperty("uid", uid);
        profile.addProperty("chatNo", uid);
        profile.addProperty("country", country);
        store.put(Store.PROFILES, uid, profile);
        toIm(profile);
        return user;
    }

    static final int CANCELLING = 10016;
    /** Days a cancelled account can still be recovered. */
    static final int CANCEL_DAYS = 7;

    private JsonObject login(JsonObject user, boolean newUser) {
        long uid = user.get("uid").getAsLong();
        if (user.has("cancelled")) {
            // A cancelled account is not signed in: the answer shows who it is and the days left,
            // with a token only its recovery (/acc/cancel-withdraw) takes.
            String recovery = store.randomHex(16);
            user.addProperty("recovery", recovery);
            long days = Math.max(0, CANCEL_DAYS - (System.currentTimeMillis() - user.get("cancelled").getAsLong()) / 86_400_000L);
            JsonObject profile = profileView(uid);
            JsonObject who = new JsonObject();
            who.addProperty("userId", user.get("chatNo").getAsString());
            who.addProperty("name", profile.has("nickname") ? profile.get("nickname").getAsString() : "");
            who.addProperty("pictureUrl", profile.has("avatar") ? profile.get("avatar").getAsString() : "");
            who.addProperty("cancelDay", String.valueOf(days));
            who.addProperty("accessToken", recovery);
            JsonObject data = new JsonObject();
            data.addProperty("uid", uid);
            data.addProperty("accessToken", recovery);
            data.addProperty("phone", user.get("phone").getAsString());
            data.addProperty("cancelDay", String.valueOf(days));
            data.add("user", who);
            return envelope(CANCELLING, "the account is being cancelled", data);
        }
        JsonObject data = new JsonObject();
        data.addProperty("uid", uid);
        data.addProperty("accessToken", store.issueToken(uid));
        data.addProperty("userSig", store.randomHex(16));
        data.addProperty("newUser", newUser);
        data.addProperty("phone", user.get("phone").getAsString());
        data.add("user", profileView(uid));
        return ok(data);
    }

    /** A suggested profile: a generated nickname for name fields, a picture address for URL fields. */
    private JsonObject suggestion(Class<?> type) {
        JsonObject o = new JsonObject();
        String tag = store.randomHex(3);
        for (java.lang.reflect.Field f : type.getDeclaredFields()) {
            if (f.getType() == String.class) {
                o.addProperty(f.getName(), f.getName().toLowerCase(Locale.ROOT).contains("url")
                        ? baseUrl + "avatar/" + tag + ".png" : "user" + tag);
            }
        }
        return o;
    }

    /** A fresh credential: each String field a new secret, an expiry field an hour from now (ms). */
    private JsonObject credential(Class<?> type) {
        JsonObject o = new JsonObject();
        for (java.lang.reflect.Field f : type.getDeclaredFields()) {
            if (f.getType() == String.class) {
                o.addProperty(f.getName(), store.randomHex(16));
            } else if (f.getName().toLowerCase(Locale.ROOT).contains("expire")) {
                o.addProperty(f.getName(), System.currentTimeMillis() + 3600_000L);
            }
        }
        return o;
    }

    /**
     * Sets the account's login password (newPwd). Signed in: when the account has one and an
     * originalPwd is given, it must match. Not signed in: only for a phone just proved by
     * /acc/checkSmsCode (forgot password).
     */
    private JsonObject loginPassword(Long caller, Map<String, String> params) {
        JsonObject user = null;
        String phone = params.getOrDefault("phone", "");
        if (caller != null) {
            user = store.get(Store.USERS, caller);
            String original = params.getOrDefault("originalPwd", "");
            if (user.has("password") && !original.isEmpty() && !user.get("password").getAsString().equals(original)
                    && !store.takeVerifiedPhone(phone)) {
                return envelope(BAD_LOGIN, "wrong password", JsonNull.INSTANCE);
            }
        } else if (store.takeVerifiedPhone(phone)) {
            List<JsonObject> found = store.where(Store.USERS, "phone", phone);
            user = found.isEmpty() ? null : found.get(0);
        }
        if (user == null) {
            return envelope(NEED_LOGIN, "please login", JsonNull.INSTANCE);
        }
        user.addProperty("password", params.getOrDefault("newPwd", params.getOrDefault("password", "")));
        return ok(new JsonPrimitive(true));
    }

    // ---- profiles ----

    private JsonObject profiles(long caller, String segment, Action action, Map<String, String> params,
                                ApiTable.Shape shape) {
        if (action == Action.READ) {
            if (shape == ApiTable.Shape.LIST) {
                JsonArray list = new JsonArray();
                String text = first(params, Arrays.asList("searchText", "keyword", "key"));
                for (JsonObject p : store.all(Store.PROFILES)) {
                    long uid = p.get("uid").getAsLong();
                    if (uid != caller && (text == null || p.toString().contains(text))) {
                        list.add(profileView(uid));
                    }
                }
                return ok(list);
            }
            String target = first(params, USER_KEYS);
            long uid = target == null ? caller : Long.parseLong(target);
            if (shape == ApiTable.Shape.OBJECT || shape == ApiTable.Shape.ANY) {
                JsonObject view = profileView(uid);
                JsonObject account = uid == caller ? store.get(Store.USERS, uid) : null;
                if (view != null && uid != caller) {
                    // Another's profile says whether the caller follows them (haveLiked).
                    view.addProperty("haveLiked", store.get(Store.FOLLOWS, caller + ":follow:" + uid) != null);
                }
                if (view != null && account != null) {
                    // One's own profile says whether the account has a login password (existSetPwd),
                    // and carries one's invite code (one's chatNo, as the invite page gives it).
                    view.addProperty("existSetPwd", account.has("password") && !account.get("password").getAsString().isEmpty());
                    view.addProperty("inviteCode", view.get("chatNo").getAsString());
                }
                if (view != null && account != null && account.has("phone")) {
                    // One's own profile also shows the account's phone (getPhone) with its country's
                    // area code and flag; others never see it.
                    view.add("phone", account.get("phone"));
                    JsonObject country = catalog.country(view.has("country") ? view.get("country").getAsString() : "");
                    if (country != null) {
                        view.add("areaCode", country.get("areaCode"));
                        view.add("countryImage", country.get("countryImage"));
                    }
                }
                return ok(orNull(view));
            }
            // A single setting: "getMessagePrice" reads messagePrice.
            JsonObject profile = store.get(Store.PROFILES, uid);
            JsonElement value = profile == null ? null : profile.get(noun(segment));
            switch (shape) {
                case BOOL:
                    return ok(new JsonPrimitive(value != null));
                case NUMBER:
                    return ok(new JsonPrimitive(value == null ? 0 : number(value.getAsString(), 0)));
                case STRING:
                    return ok(new JsonPrimitive(value == null ? "" : value.getAsString()));
                default:
                    return ok(empty(shape));
            }
        }
        JsonObject profile = store.get(Store.PROFILES, caller);
        JsonObject user = store.get(Store.USERS, caller);
        JsonObject written = fields(params);
        if (action == Action.WRITE && segment.startsWith("set") && segment.length() > 3 && written.size() > 0) {
            // "setTransactionPwd" sets transactionPwd (which "getTransactionPwd" then finds).
            written.add(noun(segment.substring(3)), written.entrySet().iterator().next().getValue());
        }
        for (Map.Entry<String, JsonElement> e : written.entrySet()) {
            // Sign-in data goes to the account, what others may see to the profile.
            if (e.getKey().equals("password") || e.getKey().equals("phone")) {
                user.add(e.getKey(), e.getValue());
            } else if (action == Action.DELETE) {
                profile.remove(e.getKey());
            } else {
                profile.add(e.getKey(), e.getValue());
            }
        }
        if (written.has("nickname") || written.has("avatar")) {
            toIm(profile);
        }
        return ok(shape == ApiTable.Shape.OBJECT ? profileView(caller) : done(shape, null));
    }

    /** As the backend imports its accounts into IM: the user's nickname and picture, for IM to show. */
    private static void toIm(JsonObject profile) {
        com.tencent.imsdk.v2.IMServer.importAccount(profile.get("uid").getAsString(),
                profile.has("nickname") ? profile.get("nickname").getAsString() : "",
                profile.has("avatar") ? profile.get("avatar").getAsString() : "");
    }

    /** A user as others see them: the profile plus the counts the follows give. */
    JsonObject profileView(long uid) {
        JsonObject profile = store.get(Store.PROFILES, uid);
        if (profile == null) {
            return null;
        }
        JsonObject view = profile.deepCopy();
        for (String key : new ArrayList<>(view.keySet())) {
            String lowerKey = key.toLowerCase(Locale.ROOT);
            if (lowerKey.contains("pwd") || lowerKey.contains("password") || lowerKey.contains("smscode")) {
                view.remove(key);
            }
        }
        String id = String.valueOf(uid);
        int fans = 0;
        int follows = 0;
        int friends = 0;
        for (JsonObject f : store.where(Store.FOLLOWS, "type", "follow")) {
            fans += id.equals(f.get("target").getAsString()) ? 1 : 0;
            follows += id.equals(f.get("uid").getAsString()) ? 1 : 0;
            // Friends: the users this one follows who follow back.
            friends += id.equals(f.get("uid").getAsString())
                    && store.get(Store.FOLLOWS, f.get("target").getAsString() + ":follow:" + id) != null ? 1 : 0;
        }
        view.addProperty("fansNum", fans);
        view.addProperty("followNum", follows);
        view.addProperty("friendNum", friends);
        // A VIP whose time has run out is one no more.
        JsonObject vip = view.has("userProp") ? view.getAsJsonObject("userProp").getAsJsonObject("vipInfo") : null;
        if (vip != null && vip.get("expiredDate").getAsLong() < System.currentTimeMillis()) {
            vip.addProperty("vip", 0);
        }
        // What he wears: his worn frame (propType 1) as userProp.avatarBox, his worn bubble (6) as
        // bubbleBox.
        for (JsonObject p : store.where(Store.PROPS, "uid", id)) {
            int type = p.get("propType").getAsInt();
            if (p.get("status").getAsInt() == 1 && (type == 1 || type == 6)) {
                if (!view.has("userProp")) {
                    view.add("userProp", new JsonObject());
                }
                view.getAsJsonObject("userProp").add(type == 1 ? "avatarBox" : "bubbleBox", p.deepCopy());
            }
        }
        view.addProperty("online", socket.isOnline(uid));
        view.add("registerTime", store.get(Store.USERS, uid).get("registerTime"));
        // The family "mine" answers: its owner has familyRole 1, a member 7 (as the app reads them).
        JsonObject family = HomeRules.familyOf(store, uid);
        view.addProperty("familyId", family == null ? 0 : family.get("roomId").getAsLong());
        view.addProperty("familyName", HomeRules.str(family, "roomName"));
        view.addProperty("familyRole", family == null ? 0 : HomeRules.str(family, "uid").equals(id) ? 1 : 7);
        // No picture is reviewed here: each has passed (avatarStatus 1), the latest being the same.
        view.addProperty("avatarStatus", 1);
        view.addProperty("lastAvatar", HomeRules.str(view, "avatar"));
        // Levels: the server holds no level table, so every user is at level 0 with what they spent.
        JsonObject w = store.get(Store.WALLETS, uid);
        JsonObject lv = new JsonObject();
        lv.addProperty("uid", uid);
        lv.addProperty("goldNum", w != null && w.has("spentGold") ? w.get("spentGold").getAsLong() : 0);
        lv.addProperty("goldLv", 0);
        lv.addProperty("diamondLv", 0);
        view.add("userLv", lv);
        return view;
    }

    // ---- rooms ----

    private JsonObject rooms(long caller, String lower, String segment, Action action, Map<String, String> params,
                             ApiTable.Shape shape) {
        String lowerSegment = segment.toLowerCase(Locale.ROOT);
        String roomId = first(params, ROOM_KEYS);
        JsonObject room = roomId != null ? store.get(Store.ROOMS, roomId) : null;
        if (room != null && (lower.contains("/chamber/role/") || lower.contains("/room/blacklist/"))) {
            return roomList(caller, room, lower.contains("/role/") ? "admins" : "black", action, params, shape);
        }
        // A room that isn't there (a room already left reads as room 0) has no admins and no
        // blacklist.
        if (action == Action.READ && (lower.contains("/chamber/role/") || lower.contains("/room/blacklist/"))) {
            return ok(new JsonArray());
        }
        if (action == Action.WRITE && lowerSegment.startsWith("create")) {
            long id = store.nextId();
            JsonObject created = fields(params);
            created.addProperty("roomId", id);
            created.addProperty("familyId", id);
            created.addProperty("roomNo", id);
            created.addProperty("uid", caller);
            created.addProperty("createTime", System.currentTimeMillis());
            store.put(Store.ROOMS, id, created);
            return ok(shape == ApiTable.Shape.OBJECT ? roomView(created) : done(shape, id));
        }
        if (action == Action.WRITE && room != null && lowerSegment.contains("pwd")) {
            String pwd = params.getOrDefault("roomPwd", params.getOrDefault("pwd", ""));
            // Type 0 enters the locked room with its password; the others change the lock.
            boolean entering = "0".equals(params.get("type"));
            if (!entering) {
                if (!RoomRules.manages(room, caller)) {
                    return envelope(BAD_REQUEST, "only the owner or an admin may change the room", new JsonPrimitive(false));
                }
                // The owner or an admin locks the room with a password (an empty one unlocks it);
                // type 1 unlocks it with the password it is locked with.
                boolean unlock = "1".equals(params.get("type"));
                if (unlock && !pwd.equals(room.has("pwd") ? room.get("pwd").getAsString() : "")) {
                    return envelope(WRONG_PASSWORD, "wrong room password", new JsonPrimitive(false));
                }
                room.addProperty("pwd", unlock ? "" : pwd);
                room.remove("opened");
            } else if (pwd.equals(room.has("pwd") ? room.get("pwd").getAsString() : "")) {
                Store.listAdd(room, "opened", caller);
            } else {
                return envelope(WRONG_PASSWORD, "wrong room password", new JsonPrimitive(false));
            }
            return ok(done(shape, null));
        }
        if (action == Action.WRITE) {
            if (room != null && (lowerSegment.startsWith("set") || lowerSegment.startsWith("update"))) {
                if (!RoomRules.manages(room, caller)) {
                    return envelope(BAD_REQUEST, "only the owner or an admin may change the room", JsonNull.INSTANCE);
                }
                String setting = params.get("roomConfigType");
                if (setting != null) {
                    // A switch of the room's RoomConfig (Freedom, RoomPk, Lock, GoldCount...): that field takes the flag.
                    room.addProperty(Character.toLowerCase(setting.charAt(0)) + setting.substring(1), (int) number(params.get("flag"), 0));
                } else {
                    for (Map.Entry<String, JsonElement> e : fields(params).entrySet()) {
                        room.add(e.getKey(), e.getValue());
                    }
                }
            }
            return ok(shape == ApiTable.Shape.OBJECT ? orNull(room == null ? null : roomView(room)) : done(shape, null));
        }
        if (action == Action.DELETE) {
            if (room != null && room.get("uid").getAsString().equals(String.valueOf(caller))) {
                store.remove(Store.ROOMS, roomId);
            }
            return ok(done(shape, null));
        }
        if (room == null && roomId == null) {
            // No room named: the caller's own room.
            List<JsonObject> own = store.where(Store.ROOMS, "uid", String.valueOf(caller));
            room = own.isEmpty() ? null : own.get(0);
        }
        switch (shape) {
            case LIST: {
                JsonArray list = new JsonArray();
                if (lowerSegment.matches(".*(user|member|seat|mic|apply|admin).*")) {
                    if (roomId != null) {
                        for (Long uid : socket.members(roomId)) {
                            JsonObject view = profileView(uid);
                            if (view != null) {
                                view.addProperty("role", roomRole(room, uid));
                                // On a seat (PlayerInfo.score above 0: the seat's number) or not (0).
                                view.addProperty("score", seatOf(room, uid));
                                // Whether the room stopped him from sending messages or from speaking on the mic.
                                view.addProperty("memberMute", Store.listHas(room, "memberMutes", uid) ? 1 : 0);
                                view.addProperty("micMute", Store.listHas(room, "micMutes", uid) ? 1 : 0);
                                list.add(view);
                            }
                        }
                    }
                } else {
                    for (JsonObject r : store.all(Store.ROOMS)) {
                        list.add(roomView(r));
                    }
                }
                return ok(list);
            }
            case OBJECT:
            case ANY:
                return ok(orNull(room == null ? null : roomView(room)));
            case BOOL: {
                if ((room != null || roomId != null) && (lowerSegment.contains("status") || lowerSegment.contains("kick"))) {
                    // May the caller enter: not a room that does not exist, nor one he is kept out of.
                    int refusal = room == null ? RoomSocket.ERR_NO_ROOM : Store.roomAccess(room, caller);
                    if (refusal != 0) {
                        return envelope(refusal, refusal == RoomSocket.ERR_NO_ROOM ? "no such room"
                                : refusal == Store.KICKED_OUT ? "kicked out of the room"
                                : "the room needs a password", new JsonPrimitive(false));
                    }
                }
                return ok(new JsonPrimitive(room != null));
            }
            case NUMBER: {
                if (lowerSegment.contains("id")) {
                    List<JsonObject> all = store.all(Store.ROOMS);
                    return ok(new JsonPrimitive(all.isEmpty() ? 0 : all.get(0).get("roomId").getAsLong()));
                }
                return ok(new JsonPrimitive(store.all(Store.ROOMS).size()));
            }
            default:
                return ok(empty(shape));
        }
    }

    /** A user's role in a room as the app reads it (PlayerInfo.role): 1 its owner, 2 an admin, 4 anyone else. */
    private static int roomRole(JsonObject room, long uid) {
        return room == null ? 4 : room.get("uid").getAsLong() == uid ? 1 : Store.listHas(room, "admins", uid) ? 2 : 4;
    }

    /** The number of the room's seat the user sits on, 0 if none. */
    private static int seatOf(JsonObject room, long uid) {
        JsonObject seated = room == null || !room.has("seats") ? new JsonObject() : room.getAsJsonObject("seats");
        for (String no : seated.keySet()) {
            if (seated.get(no).getAsLong() == uid) {
                return Integer.parseInt(no);
            }
        }
        return 0;
    }

    /**
     * A room's own lists of users, kept on the room: its admins (/chamber/role/: role 2 appoints
     * targetUid, 0 dismisses him; the owner's call, announced to the room as a seat change is) and
     * its blacklist (/room/blacklist/: type 1 puts targetUid on it, 2 takes him off; the owner's or
     * an admin's call). A read lists each user's profile (the admins' list the owner's first) with
     * his role in the room, a blacklist row naming him as its target, who put him there (nickName)
     * and the whole days since (blackListDay).
     */
    private JsonObject roomList(long caller, JsonObject room, String field, Action action,
                                Map<String, String> params, ApiTable.Shape shape) {
        boolean admins = field.equals("admins");
        if (action != Action.READ) {
            String target = first(params, USER_KEYS);
            int role = roomRole(room, caller);
            if (target == null || role != 1 && (admins || role != 2)) {
                return envelope(BAD_REQUEST, "not allowed in this room", JsonNull.INSTANCE);
            }
            JsonPrimitive uid = new JsonPrimitive(Long.parseLong(target));
            if (room.has(field)) {
                room.getAsJsonArray(field).remove(uid);
            }
            if (params.getOrDefault(admins ? "role" : "type", "").equals(admins ? "2" : "1")) {
                Store.listAdd(room, field, uid.getAsLong());
                if (!admins) {
                    JsonObject by = new JsonObject();
                    by.addProperty("uid", caller);
                    by.addProperty("time", System.currentTimeMillis());
                    if (!room.has("blackBy")) {
                        room.add("blackBy", new JsonObject());
                    }
                    room.getAsJsonObject("blackBy").add(uid.getAsString(), by);
                }
            }
            if (admins) {
                socket.roomChanged(room.get("roomId").getAsString());
            }
            return ok(done(shape, null));
        }
        JsonArray list = new JsonArray();
        JsonArray uids = new JsonArray();
        if (admins) {
            uids.add(room.get("uid"));
        }
        uids.addAll(room.has(field) ? room.getAsJsonArray(field) : new JsonArray());
        for (JsonElement uid : uids) {
            JsonObject view = profileView(uid.getAsLong());
            if (view != null) {
                view.addProperty("nickname", view.has("nickname") ? view.get("nickname").getAsString() : "");
                view.addProperty("avatar", view.has("avatar") ? view.get("avatar").getAsString() : "");
                // The owner's row (first) carries role 1, an admin row 2, as in the room's user lists.
                view.addProperty("role", roomRole(room, uid.getAsLong()));
                view.add("roomId", room.get("roomId"));
                view.add("targetUid", uid);
                view.add("targetNickName", view.get("nickname"));
                view.add("nickName", view.get("nickname"));
                JsonObject by = admins || !room.has("blackBy") ? null : room.getAsJsonObject("blackBy").getAsJsonObject(uid.getAsString());
                if (by != null) {
                    JsonObject blocker = profileView(by.get("uid").getAsLong());
                    view.addProperty("nickName", blocker.has("nickname") ? blocker.get("nickname").getAsString() : "");
                    view.addProperty("blackListDay", (System.currentTimeMillis() - by.get("time").getAsLong()) / 86_400_000L);
                }
                list.add(view);
            }
        }
        return ok(list);
    }

    static final int SEATS = 10;

    /**
     * The room's seats 1..10: list them (a seated user with his role in the room), sit down (upSeat:
     * the seat must be free and unlocked), get up (belowSeat, the caller or the user named,
     * seatUserUid), lock/unlock (switch, flag 1/0), apply, invite (inviteSeat: the invited user,
     * inviteUid, hears of it as inviteQueueNotice, naming the inviter and the seat). Each change is
     * announced to the room as roomEventNotice.
     */
    private JsonObject seats(long caller, String segment, Action action, Map<String, String> params,
                             ApiTable.Shape shape) {
        String roomId = first(params, ROOM_KEYS);
        JsonObject room = roomId == null ? null : store.get(Store.ROOMS, roomId);
        if (room == null) {
            return envelope(RoomSocket.ERR_NO_ROOM, "no such room", JsonNull.INSTANCE);
        }
        if (!room.has("seats")) {
            room.add("seats", new JsonObject());
            room.add("lockedSeats", new JsonArray());
        }
        JsonObject seated = room.getAsJsonObject("seats");
        JsonArray locked = room.getAsJsonArray("lockedSeats");
        String seatNo = params.getOrDefault("seatNo", "");
        if (action == Action.READ) {
            JsonArray list = new JsonArray();
            for (int i = 1; i <= SEATS; i++) {
                String no = String.valueOf(i);
                long uid = seated.has(no) ? seated.get(no).getAsLong() : 0;
                JsonObject seat = uid == 0 ? null : profileView(uid);
                seat = seat == null ? new JsonObject() : seat;
                if (uid != 0) {
                    seat.addProperty("role", roomRole(room, uid));
                }
                seat.addProperty("uid", uid);
                seat.addProperty("seatNo", no);
                seat.addProperty("seatStatus", locked.contains(new JsonPrimitive(no)) ? 2 : 0);
                list.add(seat);
            }
            return ok(shape == ApiTable.Shape.LIST ? list : empty(shape));
        }
        String verb = words(segment).get(0);
        switch (verb) {
            case "up": {
                if (locked.contains(new JsonPrimitive(seatNo)) || seated.has(seatNo) || seatNo.isEmpty()) {
                    return envelope(SEAT_TAKEN, "the seat is not free", JsonNull.INSTANCE);
                }
                leaveSeat(seated, caller);
                seated.addProperty(seatNo, caller);
                break;
            }
            case "below": {
                String target = first(params, USER_KEYS);
                leaveSeat(seated, target == null ? caller : Long.parseLong(target));
                break;
            }
            case "switch": {
                locked.remove(new JsonPrimitive(seatNo));
                if (params.getOrDefault("flag", "0").equals("1")) {
                    locked.add(seatNo);
                }
                break;
            }
            case "invite": {
                String invitee = first(params, USER_KEYS);
                JsonObject inviter = profileView(caller);
                inviter.addProperty("seatNo", seatNo);
                JsonObject invite = new JsonObject();
                invite.addProperty("roomId", number(roomId, 0));
                invite.addProperty("uid", number(invitee, 0));
                invite.add("user", inviter);
                socket.notifyUser(number(invitee, 0), "inviteQueueNotice", invite);
                return ok(done(shape, null));
            }
            default:
                // apply: the request itself; the seat changes when the user sits down.
                return ok(done(shape, null));
        }
        socket.roomChanged(roomId);
        return ok(done(shape, null));
    }

    static void leaveSeat(JsonObject seated, long uid) {
        for (String no : new ArrayList<>(seated.keySet())) {
            if (seated.get(no).getAsLong() == uid) {
                seated.remove(no);
            }
        }
    }

    JsonObject roomView(JsonObject room) {
        JsonObject view = room.deepCopy();
        view.remove("opened");
        view.remove("kicked");
        view.remove("seats");
        view.remove("lockedSeats");
        int online = socket.members(room.get("roomId").getAsString()).size();
        view.addProperty("onlineNum", online);
        // Whether the room is locked with a password, as the room config reads it (RoomConfig.lockPwd).
        view.addProperty("lockPwd", room.has("pwd") && !room.get("pwd").getAsString().isEmpty() ? 1 : 0);
        // The family it belongs to (familyId) by that family's name (FamilyInfo.familyName).
        view.addProperty("familyName", HomeRules.str(store.get(Store.ROOMS, HomeRules.str(room, "familyId")), "roomName"));
        // Its owner's picture (FamilyInfo.avatar, RoomItem.avatar).
        view.addProperty("avatar", HomeRules.str(store.get(Store.PROFILES, room.get("uid").getAsLong()), "avatar"));
        return view;
    }

    // ---- follows (follow, black list, intimacy, contact history, room interest) ----

    /**
     * The pair's intimacy: a point for each gold of the gifts between the two; heart (level) h
     * is reached at 5·h·(h+1) points (10, 30, 60...), up to 30 hearts. need is the points of
     * the level under way, next the total it ends at. No rewards are handed out here.
     */
    JsonObject intimacy(long caller, String target) {
        long num = 0;
        for (JsonObject g : store.all(HomeRules.GIFTS)) {
            String from = g.get("sender").getAsString();
            String to = g.get("receiver").getAsString();
            if (from.equals(String.valueOf(caller)) && to.equals(target) || from.equals(target) && to.equals(String.valueOf(caller))) {
                num += g.get("gold").getAsLong();
            }
        }
        int heart = 0;
        while (heart < 30 && num >= 5L * (heart + 1) * (heart + 2)) {
            heart++;
        }
        long reached = 5L * heart * (heart + 1);
        long next = heart == 30 ? reached : 5L * (heart + 1) * (heart + 2);
        JsonObject state = new JsonObject();
        state.addProperty("uid", caller);
        state.addProperty("targetUid", Long.parseLong(target));
        state.addProperty("num", num);
        state.addProperty("heart", heart);
        state.addProperty("need", heart == 30 ? 5L * 30 * 31 - 5L * 29 * 30 : next - reached);
        state.addProperty("next", next);
        state.addProperty("percent", heart == 30 ? 100 : (num - reached) * 100 / (next - reached));
        return state;
    }

    private JsonObject follows(long caller, String lower, Action action, Map<String, String> params,
                               ApiTable.Shape shape) {
        String type = lower.contains("blacklist") ? "black"
                : lower.contains("initmacy") || lower.contains("intimacy") ? "intimacy"
                : lower.contains("history") ? "history"
                : lower.contains("interest") ? "interest" : "follow";
        if (type.equals("history")) {
            return history(caller, action, params);
        }
        String target = first(params, type.equals("interest") ? ROOM_KEYS : USER_KEYS);
        String id = caller + ":" + type + ":" + target;
        if (action != Action.READ) {
            if (target == null) {
                return envelope(BAD_REQUEST, "no target given", JsonNull.INSTANCE);
            }
            // A like of type 2 is an unfollow.
            boolean like = lower.endsWith("/like");
            if (action == Action.DELETE || like && "2".equals(params.get("type"))) {
                store.remove(Store.FOLLOWS, id);
            } else {
                JsonObject relation = fields(params);
                relation.addProperty("uid", String.valueOf(caller));
                relation.addProperty("target", target);
                relation.addProperty("type", type);
                relation.addProperty("time", System.currentTimeMillis());
                store.put(Store.FOLLOWS, id, relation);
            }
            // A like answers whether the caller now follows the user.
            return ok(like ? new JsonPrimitive(store.get(Store.FOLLOWS, id) != null) : done(shape, null));
        }
        if (shape == ApiTable.Shape.LIST) {
            JsonArray list = new JsonArray();
            boolean fans = lower.contains("fans");
            boolean friends = lower.contains("friend");
            for (JsonObject relation : store.where(Store.FOLLOWS, "type", type)) {
                String from = relation.get("uid").getAsString();
                String to = relation.get("target").getAsString();
                String other = fans ? (to.equals(String.valueOf(caller)) ? from : null)
                        : (from.equals(String.valueOf(caller)) ? to : null);
                if (other == null) {
                    continue;
                }
                if (friends && store.get(Store.FOLLOWS, other + ":" + type + ":" + caller) == null) {
                    continue;
                }
                JsonObject view = profileView(Long.parseLong(other));
                if (view != null) {
                    // The row names the other user under the list's name ("blacklist" -> blacklistUid).
                    String[] parts = lower.split("/");
                    view.addProperty(parts[parts.length - 2] + "Uid", Long.parseLong(other));
                    list.add(view);
                }
            }
            return ok(list);
        }
        JsonObject relation = target == null ? null : store.get(Store.FOLLOWS, id);
        if (type.equals("intimacy") && shape == ApiTable.Shape.OBJECT && target != null) {
            JsonObject info = new JsonObject();
            info.add("intimacy", intimacy(caller, target));
            info.addProperty("heartCD", 0);
            info.addProperty("goldMax", 0);
            info.addProperty("diamondMax", 0);
            return ok(info);
        }
        if (shape == ApiTable.Shape.BOOL && lower.substring(lower.lastIndexOf('/') + 1).startsWith("check")) {
            // A check asks whether the two may deal with each other: neither has the other in that list.
            return ok(new JsonPrimitive(relation == null
                    && (target == null || store.get(Store.FOLLOWS, target + ":" + type + ":" + caller) == null)));
        }
        return ok(shape == ApiTable.Shape.BOOL ? new JsonPrimitive(relation != null)
                : shape == ApiTable.Shape.OBJECT ? orNull(relation) : empty(shape));
    }

    /**
     * Contact history: the app reports users as uids ("101,205"); the list is the caller's contacts,
     * the latest first, a page at a time (pageNum, pageSize), each as their profile.
     */
    private JsonObject history(long caller, Action action, Map<String, String> params) {
        if (action != Action.READ) {
            String uids = params.getOrDefault("uids", "");
            if (uids.isEmpty()) {
                return envelope(BAD_REQUEST, "no target given", JsonNull.INSTANCE);
            }
            for (String uid : uids.split(",")) {
                JsonObject relation = new JsonObject();
                relation.addProperty("uid", String.valueOf(caller));
                relation.addProperty("target", uid.trim());
                relation.addProperty("type", "history");
                relation.addProperty("time", System.currentTimeMillis());
                store.put(Store.FOLLOWS, caller + ":history:" + uid.trim(), relation);
            }
            return ok(new JsonPrimitive(true));
        }
        List<Long> contacts = contacts(caller);
        int size = (int) number(params.get("pageSize"), 20);
        int from = (int) Math.min(contacts.size(), (number(params.get("pageNum"), 1) - 1) * size);
        JsonArray list = new JsonArray();
        for (long uid : contacts.subList(from, Math.min(contacts.size(), from + size))) {
            JsonObject view = profileView(uid);
            if (view != null) {
                list.add(view);
            }
        }
        return ok(list);
    }

    /** The caller's contacts, the latest first: those the app reported and those messages went between. */
    List<Long> contacts(long caller) {
        Map<Long, Long> last = new LinkedHashMap<>();
        List<JsonObject> links = new ArrayList<>(store.where(Store.FOLLOWS, "type", "history"));
        links.addAll(store.all(Store.MESSAGES));
        for (JsonObject link : links) {
            String from = link.get("uid").getAsString();
            String to = link.has("to") ? link.get("to").getAsString() : link.get("target").getAsString();
            String other = from.equals(String.valueOf(caller)) ? to : to.equals(String.valueOf(caller)) ? from : "";
            if (other.matches("\\d+") && !other.equals(String.valueOf(caller))) {
                last.merge(Long.parseLong(other), link.get("time").getAsLong(), Math::max);
            }
        }
        List<Long> out = new ArrayList<>(last.keySet());
        out.sort((a, b) -> Long.compare(last.get(b), last.get(a)));
        return out;
    }

    /** Whether the first message between the two was the caller's (the one who started their talk). */
    boolean initiated(long caller, long other) {
        JsonObject first = null;
        for (JsonObject m : store.all(Store.MESSAGES)) {
            String from = m.get("uid").getAsString();
            String to = m.get("to").getAsString();
            if ((from.equals(String.valueOf(caller)) && to.equals(String.valueOf(other))
                    || from.equals(String.valueOf(other)) && to.equals(String.valueOf(caller)))
                    && (first == null || m.get("msgId").getAsLong() < first.get("msgId").getAsLong())) {
                first = m;
            }
        }
        return first != null && first.get("uid").getAsString().equals(String.valueOf(caller));
    }

    // ---- messages (one-to-one messages, call records, notices) ----

    private JsonObject messages(long caller, String lower, Action action, Map<String, String> params,
                                ApiTable.Endpoint endpoint) {
        ApiTable.Shape shape = endpoint.shape;
        if (lower.contains("/push/")) {
            return notices(caller, lower, params);
        }
        if (lower.endsWith("/video/start") || lower.endsWith("/video/check")) {
            // A call is paid by the minute at the catalog's price (type 5 video, 6 voice): start pays
            // the caller's next minute, check asks whether the caller could pay one.
            long minute = catalog.callPrice(params.get("type"));
            JsonObject refused = action == Action.WRITE ? charge(caller, minute)
                    : wallet(caller).get("goldNum").getAsLong() < minute
                    ? envelope(NO_BALANCE, "Insufficient Balance", JsonNull.INSTANCE) : null;
            if (refused != null) {
                return refused;
            }
        }
        if (action == Action.WRITE) {
            JsonObject refused = spend(caller, params);
            if (refused != null) {
                return refused;
            }
            long id = store.nextId();
            JsonObject message = fields(params);
            message.addProperty("msgId", id);
            message.addProperty("uid", String.valueOf(caller));
            String target = first(params, USER_KEYS);
            message.addProperty("to", target == null ? "" : target);
            message.addProperty("time", System.currentTimeMillis());
            if (lower.endsWith("/makefriend/talk")) {
                // A greeting from a profile: the server words it (message) and sends it with a heart
                // (gift), which the app sends on into the chat as its gift message.
                message.addProperty("message", GREETING);
                message.add("gift", heart());
            }
            store.put(Store.MESSAGES, id, message);
            if (shape == ApiTable.Shape.OBJECT) {
                JsonObject data = message.deepCopy();
                data.addProperty("balance", wallet(caller).get("goldNum").getAsLong());
                return ok(data);
            }
            return ok(done(shape, id));
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject m : store.all(Store.MESSAGES)) {
            if (m.get("to").getAsString().equals(String.valueOf(caller))
                    || (!lower.contains("/push/") && m.get("uid").getAsString().equals(String.valueOf(caller)))) {
                mine.add(m);
            }
        }
        if (shape == ApiTable.Shape.LIST) {
            JsonArray list = new JsonArray();
            mine.forEach(list::add);
            return ok(list);
        }
        // An object read is the server's own price list (calls) when its catalog has one.
        JsonElement priced = catalog.item(endpoint.type);
        return ok(shape == ApiTable.Shape.NUMBER ? new JsonPrimitive(mine.size())
                : shape == ApiTable.Shape.OBJECT ? (priced != null ? priced : JsonNull.INSTANCE) : empty(shape));
    }

    /** The words of a greeting from a profile (makeFriend/talk). */
    private static final String GREETING = "Hi! Nice to meet you.";

    /** The heart a greeting is sent with, as the app reads a gift (HomeGiftBean): free, with no picture of its own. */
    private static JsonObject heart() {
        JsonObject gift = new JsonObject();
        gift.addProperty("giftId", 0);
        gift.addProperty("giftName", "Heart");
        gift.addProperty("giftType", 1);
        gift.addProperty("goldPrice", 0);
        gift.addProperty("picUrl", "");
        gift.addProperty("vggUrl", "");
        gift.addProperty("vggEffect", false);
        return gift;
    }

    // ---- official notices (no app call sends one: a test does, through StubServer.addNotice) ----

    private static final String NOTICES = "notices";

    /**
     * my-msg: a page of the caller's notices of one type (0 official, 1 system), the newest page
     * first and each page oldest first, which are read from then on; my-msg-count-new: the newest
     * notice of each type with the caller's unread count (unreadNum). A notice goes to its uid, or
     * to everyone when it names none (0).
     */
    private JsonObject notices(long caller, String lower, Map<String, String> params) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject n : store.all(NOTICES)) {
            if (n.get("uid").getAsLong() == 0 || n.get("uid").getAsLong() == caller) {
                mine.add(n);
            }
        }
        mine.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        List<JsonObject> shown = new ArrayList<>();
        if (lower.endsWith("/my-msg")) {
            int size = (int) number(params.get("pageSize"), 50);
            long skip = (number(params.get("pageNum"), 1) - 1) * size;
            for (JsonObject n : mine) {
                if (n.get("type").getAsInt() == number(params.get("type"), 0) && skip-- <= 0 && shown.size() < size) {
                    Store.listAdd(n, "readBy", caller);
                    shown.add(0, n);
                }
            }
        } else {
            Set<Integer> types = new HashSet<>();
            for (JsonObject n : mine) {
                if (types.add(n.get("type").getAsInt())) {
                    shown.add(n);
                }
            }
        }
        // Each entry also counts the caller's old contacts (historyNum) and those of them online; with
        // no notice to count, an entry of no notice type (-1) carries them.
        List<Long> contacts = contacts(caller);
        if (shown.isEmpty() && !contacts.isEmpty() && !lower.endsWith("/my-msg")) {
            JsonObject none = new JsonObject();
            none.addProperty("type", -1);
            shown.add(none);
        }
        JsonArray list = new JsonArray();
        for (JsonObject n : shown) {
            JsonObject view = n.deepCopy();
            view.remove("readBy");
            int unread = 0;
            for (JsonObject other : mine) {
                unread += other.get("type").equals(n.get("type")) && !Store.listHas(other, "readBy", caller) ? 1 : 0;
            }
            view.addProperty("unreadNum", unread);
            view.addProperty("historyNum", contacts.size());
            view.addProperty("historyOnlineNum", contacts.stream().filter(socket::isOnline).count());
            list.add(view);
        }
        return ok(list);
    }

    /** Test hook (StubServer.addNotice): a notice the operator sends (to everyone unless it names a uid). */
    void addNotice(JsonObject notice) {
        synchronized (store) {
            long id = store.nextId();
            notice.addProperty("id", id);
            for (String field : new String[]{"uid", "type"}) {
                if (!notice.has(field)) {
                    notice.addProperty(field, 0);
                }
            }
            if (!notice.has("createTime")) {
                notice.addProperty("createTime", System.currentTimeMillis());
            }
            store.put(NOTICES, id, notice);
        }
    }

    // ---- wallets ----

    private JsonObject wallets(long caller, String lower, String segment, Action action, Map<String, String> params,
                               ApiTable.Endpoint endpoint) {
        ApiTable.Shape shape = endpoint.shape;
        String verb = words(segment).get(0);
        if (lower.contains("/prop/my/") || lower.contains("mallexchange") || lower.contains("expiredprop")) {
            return props(caller, lower, segment, params, shape);
        }
        if (action == Action.READ) {
            if (shape == ApiTable.Shape.LIST) {
                // What the server sells (gifts, products, props), else the caller's history: none.
                // Props of the currency the path names, and of the propType the request names.
                JsonArray items = catalog.items(endpoint.item);
                JsonArray list = new JsonArray();
                if (items != null) {
                    for (JsonElement item : items) {
                        JsonElement currency = item.getAsJsonObject().get("currencyType");
                        JsonElement type = item.getAsJsonObject().get("propType");
                        boolean silver = currency != null && currency.getAsInt() == 1;
                        if ((currency == null || silver == lower.contains("silver"))
                                && (type == null || !params.containsKey("propType") || type.getAsString().equals(params.get("propType")))) {
                            list.add(item);
                        }
                    }
                }
                return ok(list);
            }
            return ok(shape == ApiTable.Shape.OBJECT || shape == ApiTable.Shape.ANY ? wallet(caller) : empty(shape));
        }
        if (lower.contains("order")) {
            if (verb.equals("create")) {
                // An order only names what is to be paid; the payment itself never arrives here.
                long id = store.nextId();
                JsonObject order = fields(params);
                order.addProperty("recordId", String.valueOf(id));
                order.addProperty("uid", caller);
                order.addProperty("paid", false);
                store.put(Store.WALLETS, "order:" + id, order);
                return ok(shape == ApiTable.Shape.OBJECT ? order : done(shape, id));
            }
            return envelope(NO_PAYMENT, "payment not received", JsonNull.INSTANCE);
        }
        if (lower.contains("pay") || lower.contains("charge")) {
            return envelope(NO_PAYMENT, "payment is not available", JsonNull.INSTANCE);
        }
        if (action == Action.DELETE) {
            return ok(done(shape, null));
        }
        if (segment.toLowerCase(Locale.ROOT).contains("expend")) {
            // A quote (gold into diamonds, one to one): nothing changes hands.
            return ok(new JsonPrimitive(String.valueOf(number(params.get("gold"), 0))));
        }
        if (lower.contains("redpacket")) {
            return redPacket(caller, verb, params);
        }
        if (lower.contains("goldcircle") && !verb.equals("join")) {
            // Opening or starting the lucky wheel costs nothing; only a place on it (join) is paid.
            return ok(done(shape, null));
        }
        JsonObject refused = spend(caller, params.isEmpty() ? params : withDefaultPrice(params));
        return refused != null ? refused : ok(shape == ApiTable.Shape.OBJECT ? wallet(caller) : done(shape, null));
    }

    /**
     * The props users own. mallExchange (gold / silver mall) takes goldPrice × propNum of the
     * caller's gold or silver and gives the caller the prop (answer: {balance, exchangeId = the owned
     * prop's id}); my/use wears an owned prop (the caller's others of its type come off), my/unload
     * takes it off; my/list lists the queried user's props of a propType; the seven-day list, the
     * caller's props of at most seven days.
     */
    private JsonObject props(long caller, String lower, String segment, Map<String, String> params,
                             ApiTable.Shape shape) {
        if (lower.contains("mallexchange")) {
            JsonObject item = catalog.prop(params.get("propId"));
            if (item == null) {
                return envelope(BAD_REQUEST, "no such prop", JsonNull.INSTANCE);
            }
            long cost = item.get("goldPrice").getAsLong() * Math.max(1, number(params.get("propNum"), 1));
            String purse = lower.contains("silver") ? "silverNum" : "goldNum";
            JsonObject w = wallet(caller);
            if (purse.equals("goldNum")) {
                JsonObject refused = charge(caller, cost);
                if (refused != null) {
                    return refused;
                }
            } else if (w.get(purse).getAsLong() < cost) {
                return envelope(NO_BALANCE, "Insufficient Balance", JsonNull.INSTANCE);
            } else {
                w.addProperty(purse, w.get(purse).getAsLong() - cost);
            }
            long id = store.nextId();
            item.addProperty("id", id);
            item.addProperty("uid", caller);
            item.addProperty("status", 0);
            store.put(Store.PROPS, id, item);
            JsonObject bought = new JsonObject();
            bought.addProperty("balance", w.get(purse).getAsLong());
            bought.addProperty("exchangeId", id);
            return ok(shape == ApiTable.Shape.OBJECT ? bought : done(shape, null));
        }
        String verb = segment.toLowerCase(Locale.ROOT);
        if (verb.equals("use") || verb.equals("unload")) {
            JsonObject prop = store.get(Store.PROPS, params.get("id"));
            if (prop == null || prop.get("uid").getAsLong() != caller) {
                return envelope(BAD_REQUEST, "no such prop", JsonNull.INSTANCE);
            }
            for (JsonObject p : store.where(Store.PROPS, "uid", String.valueOf(caller))) {
                if (verb.equals("use") && p.get("propType").equals(prop.get("propType"))) {
                    p.addProperty("status", 0);
                }
            }
            prop.addProperty("status", verb.equals("use") ? 1 : 0);
            return ok(done(shape, null));
        }
        String owner = lower.contains("expired") ? String.valueOf(caller) : params.getOrDefault("queryUid", String.valueOf(caller));
        JsonArray list = new JsonArray();
        for (JsonObject p : store.where(Store.PROPS, "uid", owner)) {
            if ((!params.containsKey("propType") || p.get("propType").getAsString().equals(params.get("propType")))
                    && (!lower.contains("expired") || p.get("dayNum").getAsInt() <= 7)) {
                list.add(p);
            }
        }
        return ok(list);
    }

    /** send: the caller's gold goes into a packet for toUid; grab: only toUid takes it, once. */
    private JsonObject redPacket(long caller, String verb, Map<String, String> params) {
        if (verb.equals("grab")) {
            String id = params.getOrDefault("redpacketId", params.getOrDefault("redPacketId", ""));
            JsonObject packet = store.get(Store.WALLETS, "packet:" + id);
            if (packet == null || !packet.get("to").getAsString().equals(String.valueOf(caller))) {
                return envelope(BAD_REQUEST, "no such red packet", JsonNull.INSTANCE);
            }
            if (packet.get("taken").getAsBoolean()) {
                return envelope(PACKET_TAKEN, "the red packet was already taken", JsonNull.INSTANCE);
            }
            packet.addProperty("taken", true);
            JsonObject w = wallet(caller);
            w.addProperty("goldNum", w.get("goldNum").getAsLong() + packet.get("gold").getAsLong());
            return ok(packetView(packet, w));
        }
        String to = first(params, Arrays.asList("toUid", "targetUid", "receiveUid"));
        long gold = number(params.get("gold"), 0);
        if (to == null || gold <= 0) {
            return envelope(BAD_REQUEST, "a red packet needs toUid and gold", JsonNull.INSTANCE);
        }
        JsonObject refused = charge(caller, gold);
        if (refused != null) {
            return refused;
        }
        long id = store.nextId();
        JsonObject packet = fields(params);
        packet.addProperty("redpacketId", String.valueOf(id));
        packet.addProperty("uid", caller);
        packet.addProperty("to", to);
        packet.addProperty("gold", gold);
        packet.addProperty("taken", false);
        store.put(Store.WALLETS, "packet:" + id, packet);
        return ok(packetView(packet, wallet(caller)));
    }

    private static JsonObject packetView(JsonObject packet, JsonObject wallet) {
        JsonObject view = new JsonObject();
        view.add("redpacketId", packet.get("redpacketId"));
        view.add("diamondBalance", wallet.get("diamondNum"));
        return view;
    }

    /** Test hook (StubServer.addGold): gold a test gives a user. */
    void addGold(long uid, long gold) {
        synchronized (store) {
            JsonObject w = wallet(uid);
            w.addProperty("goldNum", w.get("goldNum").getAsLong() + gold);
        }
    }

    private static Map<String, String> withDefaultPrice(Map<String, String> params) {
        Map<String, String> p = new LinkedHashMap<>(params);
        if (first(p, PRICE_KEYS) == null) {
            p.put("price", "1");
        }
        return p;
    }

    JsonObject wallet(long uid) {
        JsonObject w = store.get(Store.WALLETS, uid);
        if (w == null) {
            w = new JsonObject();
            w.addProperty("uid", uid);
            w.addProperty("goldNum", 0L);
            w.addProperty("silverNum", 0L);
            w.addProperty("diamondNum", 0.0);
            w.addProperty("prestigeNum", 0L);
            store.put(Store.WALLETS, uid, w);
        }
        return w;
    }

    /** null when the caller can pay the call's price (then it is paid), else the refusal. */
    private JsonObject spend(long caller, Map<String, String> params) {
        if (first(params, PRICE_KEYS) == null) {
            return null;
        }
        long price = params.containsKey("giftId") ? catalog.giftPrice(params.get("giftId")) : -1;
        if (params.containsKey("giftId") && price < 0 && !params.containsKey("price")) {
            return envelope(BAD_REQUEST, "no such gift", JsonNull.INSTANCE);
        }
        long each = price >= 0 ? price
                : Math.max(1, number(params.get("price"), number(params.get("gold"), number(params.get("amount"), 1))));
        String receivers = first(params, USER_KEYS);
        long cost = each * Math.max(1, number(params.get("giftNum"), number(params.get("num"), 1)))
                * (receivers == null ? 1 : receivers.split(",").length);
        return charge(caller, cost);
    }

    /** null when the caller's gold covers the cost (then it is taken), else the refusal. */
    JsonObject charge(long caller, long cost) {
        JsonObject w = wallet(caller);
        long gold = w.get("goldNum").getAsLong();
        if (gold < cost) {
            return envelope(NO_BALANCE, "Insufficient Balance", JsonNull.INSTANCE);
        }
        w.addProperty("goldNum", gold - cost);
        w.addProperty("spentGold", (w.has("spentGold") ? w.get("spentGold").getAsLong() : 0) + cost);
        return null;
    }

    // ---- posts (dynamics and their comments) ----

    private JsonObject posts(long caller, String lower, Action action, Map<String, String> params,
                             ApiTable.Shape shape) {
        String postId = first(params, POST_KEYS);
        JsonObject post = postId == null ? null : store.get(Store.POSTS, postId);
        if (action == Action.WRITE) {
            if (lower.contains("publish") || lower.contains("review")) {
                long id = store.nextId();
                JsonObject created = fields(params);
                created.addProperty("id", id);
                if (lower.contains("review")) {
                    created.addProperty("commentId", id);
                } else {
                    created.addProperty("dynamicId", id);
                }
                created.addProperty("uid", caller);
                created.addProperty("time", System.currentTimeMillis());
                JsonObject author = profileView(caller);
                if (author != null) {
                    created.add("nickname", author.get("nickname"));
                    created.add("avatar", author.get("avatar"));
                }
                store.put(Store.POSTS, id, created);
                return ok(done(shape, id));
            }
            if (post != null && lower.contains("handle")) {
                int praise = post.has("praiseNum") ? post.get("praiseNum").getAsInt() + 1 : 1;
                post.addProperty("praiseNum", praise);
                return ok(shape == ApiTable.Shape.NUMBER ? new JsonPrimitive(praise) : done(shape, null));
            }
            return ok(done(shape, null));
        }
        if (action == Action.DELETE) {
            if (post != null && post.get("uid").getAsString().equals(String.valueOf(caller))) {
                store.remove(Store.POSTS, postId);
            }
            return ok(done(shape, null));
        }
        if (shape == ApiTable.Shape.LIST) {
            JsonArray list = new JsonArray();
            boolean comments = lower.contains("review");
            String author = first(params, USER_KEYS);
            if (author == null && lower.contains("byuser")) {
                author = String.valueOf(caller);
            }
            for (JsonObject p : store.all(Store.POSTS)) {
                boolean isComment = p.has("commentId");
                if (comments ? isComment && p.has("dynamicId") && p.get("dynamicId").getAsString().equals(postId)
                        : !isComment && (author == null || p.get("uid").getAsString().equals(author))) {
                    list.add(p);
                }
            }
            return ok(list);
        }
        return ok(shape == ApiTable.Shape.OBJECT ? orNull(post) : empty(shape));
    }

    // ---- banners (events; no app call puts one up: a test does, through StubServer.addBanner) ----

    /**
     * A site's list (viewSite): its banners running now. The event page (an object): those running
     * (proceedList) and those announced (foretellList). In the order they were put up; ended ones
     * are not shown. A banner without startTime has started, one without endTime does not end.
     */
    private JsonObject banners(Map<String, String> params, ApiTable.Shape shape) {
        long now = System.currentTimeMillis();
        String site = params.get("viewSite");
        JsonArray running = new JsonArray();
        JsonArray announced = new JsonArray();
        List<JsonObject> all = store.all(Store.BANNERS);
        all.sort(java.util.Comparator.comparingLong(b -> b.get("id").getAsLong()));
        for (JsonObject b : all) {
            if (b.has("startTime") && b.get("startTime").getAsLong() > now) {
                announced.add(b);
            } else if (!b.has("endTime") || b.get("endTime").getAsLong() > now) {
                if (shape != ApiTable.Shape.LIST || site == null
                        || b.has("viewSite") && b.get("viewSite").getAsString().equals(site)) {
                    running.add(b);
                }
            }
        }
        if (shape == ApiTable.Shape.LIST) {
            return ok(running);
        }
        if (shape == ApiTable.Shape.OBJECT) {
            JsonObject page = new JsonObject();
            page.add("proceedList", running);
            page.add("foretellList", announced);
            return ok(page);
        }
        return ok(empty(shape));
    }

    /** Test hook (StubServer.addBanner): a banner a test puts up. */
    void addBanner(JsonObject banner) {
        synchronized (store) {
            long id = store.nextId();
            banner.addProperty("id", id);
            store.put(Store.BANNERS, id, banner);
        }
    }

    // ---- helpers ----

    static Action actionOf(String segment, String method, ApiTable.Shape shape) {
        if (shape == ApiTable.Shape.LIST || shape == ApiTable.Shape.MAP) {
            return Action.READ;
        }
        List<String> words = words(segment);
        String verb = words.isEmpty() ? "" : words.get(0);
        if (DELETE.contains(verb)) {
            return Action.DELETE;
        }
        boolean get = method.equalsIgnoreCase("GET");
        if (WRITE.contains(verb)) {
            for (String w : words.subList(1, words.size())) {
                if (get && READ_NOUNS.contains(w)) {
                    return Action.READ;
                }
            }
            return Action.WRITE;
        }
        if (READ.contains(verb)) {
            return Action.READ;
        }
        return get ? Action.READ : Action.WRITE;
    }

    /** "getUserRandomNickName" → [get, user, random, nick, name]; "cancel-withdraw" → [cancel, withdraw]. */
    static List<String> words(String segment) {
        List<String> out = new ArrayList<>();
        for (String part : segment.split("[-_]")) {
            for (String w : part.split("(?<=[a-z0-9])(?=[A-Z])")) {
                if (!w.isEmpty()) {
                    out.add(w.toLowerCase(Locale.ROOT));
                }
            }
        }
        return out;
    }

    static String kindOf(String lower) {
        if (lower.contains("/banner")) {
            return Store.BANNERS;
        }
        if (lower.contains("/dynamic")) {
            return Store.POSTS;
        }
        if (lower.contains("blacklist") && !lower.contains("/room/blacklist/") || lower.contains("/like") || lower.contains("friend") && !lower.contains("makefriend")
                || lower.contains("fans") || lower.contains("flow") || lower.contains("intimacy")
                || lower.contains("initmacy") || lower.contains("interest") || lower.contains("history")) {
            return Store.FOLLOWS;
        }
        if (lower.contains("makefriend") || lower.contains("/push/") || lower.contains("quickreply")
                || lower.contains("/video/")) {
            return Store.MESSAGES;
        }
        if (lower.contains("purse") || lower.contains("charge") || lower.contains("pay") || lower.contains("/prop")
                || lower.contains("mall") || lower.contains("exchange") || lower.contains("vip") || lower.contains("guard")
                || lower.contains("redpacket") || lower.contains("/gift/") || lower.contains("goldcircle")) {
            return Store.WALLETS;
        }
        if (lower.contains("chamber") || lower.contains("/room") || lower.contains("family") || lower.contains("combine")
                || lower.contains("party") || lower.contains("/stat/") || lower.contains("/game/")) {
            return Store.ROOMS;
        }
        return Store.PROFILES;
    }

    /** The field a boolean read asks about: "getTransactionPwd" → "transactionPwd". */
    private static String noun(String segment) {
        String s = segment.replaceFirst("^(get|check|is|in)", "");
        return s.isEmpty() ? s : Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }

    private static JsonObject fields(Map<String, String> params) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!COMMON.contains(e.getKey())) {
                o.addProperty(e.getKey(), e.getValue());
            }
        }
        return o;
    }

    private static String first(Map<String, String> params, List<String> keys) {
        for (String k : keys) {
            String v = params.get(k);
            if (v != null && !v.isEmpty() && !v.equals("0")) {
                return v;
            }
        }
        return null;
    }

    static long number(String s, long fallback) {
        try {
            return s == null ? fallback : (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonElement orNull(JsonObject o) {
        return o == null ? JsonNull.INSTANCE : o;
    }

    /** The answer of a write that returns no record. */
    private static JsonElement done(ApiTable.Shape shape, Object id) {
        switch (shape) {
            case BOOL:
            case ANY:
                return new JsonPrimitive(true);
            case STRING:
                return new JsonPrimitive(id == null ? "" : String.valueOf(id));
            case NUMBER:
                return new JsonPrimitive(id == null ? 0 : ((Number) id).longValue());
            default:
                return empty(shape);
        }
    }

    /** Data for a read that finds nothing. */
    private static JsonElement empty(ApiTable.Shape shape) {
        switch (shape) {
            case LIST:
                return new JsonArray();
            case MAP:
            case OBJECT:
                return new JsonObject();
            case BOOL:
                return new JsonPrimitive(false);
            case NUMBER:
                return new JsonPrimitive(0);
            case STRING:
                return new JsonPrimitive("");
            default:
                return JsonNull.INSTANCE;
        }
    }

    static JsonObject ok(JsonElement data) {
        return envelope(OK, "", data);
    }

    static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty() || raw.trim().startsWith("{")) {
            if (raw != null && raw.trim().startsWith("{")) {
                JsonObject o = JsonParser.parseString(raw).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    into.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(key, value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
