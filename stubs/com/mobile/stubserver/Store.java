// Stand-in for the app's backend (part of StubServer): the server's memory. Records are kept by kind
// (users, profiles, rooms, follows, messages, wallets, posts, banners) and live as long as the process.
package com.mobile.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class Store {
    static final String USERS = "users";
    static final String PROFILES = "profiles";
    static final String ROOMS = "rooms";
    static final String FOLLOWS = "follows";
    static final String MESSAGES = "messages";
    static final String WALLETS = "wallets";
    static final String POSTS = "posts";
    static final String BANNERS = "banners";
    /** Props users bought in the malls (id, uid, the catalog prop's fields, status 1 = worn). */
    static final String PROPS = "props";

    private final Map<String, Map<String, JsonObject>> kinds = new ConcurrentHashMap<>();
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Phones whose owner just proved them with an SMS code (for a password reset). */
    private final Set<String> verifiedPhones = ConcurrentHashMap.newKeySet();
    private final AtomicLong ids = new AtomicLong(100000);
    private final SecureRandom random = new SecureRandom();

    Map<String, JsonObject> kind(String kind) {
        return kinds.computeIfAbsent(kind, k -> new ConcurrentHashMap<>());
    }

    long nextId() {
        return ids.incrementAndGet();
    }

    JsonObject get(String kind, Object id) {
        return id == null ? null : kind(kind).get(String.valueOf(id));
    }

    void put(String kind, Object id, JsonObject record) {
        kind(kind).put(String.valueOf(id), record);
    }

    JsonObject remove(String kind, Object id) {
        return kind(kind).remove(String.valueOf(id));
    }

    List<JsonObject> all(String kind) {
        return new ArrayList<>(kind(kind).values());
    }

    /** Records of a kind whose field equals value. */
    List<JsonObject> where(String kind, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject record : kind(kind).values()) {
            JsonElement e = record.get(field);
            if (e != null && !e.isJsonNull() && e.getAsString().equals(value)) {
                out.add(record);
            }
        }
        return out;
    }

    String issueToken(long uid) {
        String token = randomHex(16);
        tokens.put(token, uid);
        return token;
    }

    Long uidOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    void revoke(String token) {
        if (token != null) {
            tokens.remove(token);
        }
    }

    void revokeAll(long uid) {
        tokens.values().removeIf(u -> u == uid);
    }

    /** A new six-digit code for the phone; the last one issued is the one that counts. */
    String issueSmsCode(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(phone, code);
        return code;
    }

    boolean takeSmsCode(String phone, String code) {
        String issued = smsCodes.get(phone);
        if (issued != null && issued.equals(code)) {
            smsCodes.remove(phone);
            return true;
        }
        return false;
    }

    void verifyPhone(String phone) {
        verifiedPhones.add(phone);
    }

    boolean takeVerifiedPhone(String phone) {
        return phone != null && verifiedPhones.remove(phone);
    }

    /** Whether the record's list field (e.g. a room's "kicked") holds the uid. */
    static boolean listHas(JsonObject record, String field, long uid) {
        if (record == null || !record.has(field)) {
            return false;
        }
        for (JsonElement e : record.getAsJsonArray(field)) {
            if (e.getAsLong() == uid) {
                return true;
            }
        }
        return false;
    }

    static void listAdd(JsonObject record, String field, long uid) {
        if (!listHas(record, field, uid)) {
            if (!record.has(field)) {
                record.add(field, new com.google.gson.JsonArray());
            }
            record.getAsJsonArray(field).add(uid);
        }
    }

    static final int KICKED_OUT = 10227;
    static final int ROOM_LOCKED = 10231;

    /** 0 when the user may enter the room; else why not (kicked out or on its blacklist, or a password not yet given). */
    static int roomAccess(JsonObject room, long uid) {
        if (listHas(room, "kicked", uid) || listHas(room, "black", uid)) {
            return KICKED_OUT;
        }
        boolean owner = room.get("uid").getAsLong() == uid;
        boolean locked = room.has("pwd") && !room.get("pwd").getAsString().isEmpty();
        return locked && !owner && !listHas(room, "opened", uid) ? ROOM_LOCKED : 0;
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}
