/*
 * Builds the JSON request envelopes sent over the IM connection. Each builder fills a data object
 * and passes it with a route name to createRequestData, which stamps the app version and language
 * onto the envelope and the data object. One shared instance is created lazily through get().
 */
package com.base.core.im;

import android.text.TextUtils;

import com.base.core.BellsCore;
import com.dalvenix.core.util.Json;

public class IMModelFactory {

    private static IMModelFactory sFactory;

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from creating two factories.
     */
    public static IMModelFactory get() {
        if (sFactory == null) {
            synchronized (IMModelFactory.class) {
                if (sFactory == null) {
                    sFactory = new IMModelFactory();
                }
            }
        }
        return sFactory;
    }

    public Json createEnterRoomModel(long roomId, boolean reconnect) {
        // Defaults to room type 1 and an empty password, so no password field is sent.
        return createEnterRoomModel(roomId, reconnect, 1, "");
    }

    /**
     * Create an IM model for leaving the public room
     *
     * @param roomId Room ID
     */
    public Json createExitPublicRoom(long roomId) {
        Json dataJson = new Json();
        dataJson.set(IMKey.roomId, roomId);
        return createRequestData("exitPublicRoom", dataJson);
    }

    /**
     * Create a quit model for IM room model
     *
     * @param roomId Room ID
     */
    public Json createExitRoom(long roomId) {
        Json dataJson = new Json();
        dataJson.set(IMKey.roomId, roomId);
        return createRequestData("exitChatRoom", dataJson);
    }

    /**
     * @param ticket Identify
     * @param appKey Account ID
     */
    public Json createLoginModel(String ticket, String appKey) {
        Json dataJson = new Json();
        dataJson.set("ticket", ticket);
        dataJson.set(IMKey.uid, appKey);
        dataJson.set("page_name", 2);
        return createRequestData("login", dataJson);
    }

    public Json createPollQueue(String roomId, int key) {
        Json dataJson = new Json();
        dataJson.set(IMKey.roomId, roomId);
        dataJson.set("key", key);
        return createRequestData("pollQueue", dataJson);
    }

    public Json createRequestData(String route) {
        return this.createRequestData(route, null);
    }

    /**
     * Create Json request model
     * @param route Request path
     * @param req_data Request data, may be null
     */
    public Json createRequestData(String route, Json req_data) {
        Json json = new Json();
        json.set(IMKey.route, route);
        json.set("appVersion", BellsCore.sVersion);
        json.set("language", BellsCore.sLanguage);
        // With null req_data the envelope has no data key; otherwise req_data itself is modified,
        // gaining its own appVersion and language, before being nested under data.
        if (req_data != null) {
            req_data.set("appVersion", BellsCore.sVersion);
            req_data.set("language", BellsCore.sLanguage);
            json.set(IMKey.data, req_data);
        }
        return json;
    }

    public Json createUpdateQueue(String roomId, int key, long logId) {
        Json dataJson = new Json();
        dataJson.set(IMKey.roomId, roomId);
        dataJson.set("key", key);
        dataJson.set(IMKey.uid, logId);
        return createRequestData("updateQueue", dataJson);
    }

    public static int getSendId() {
        // Pre-increments the counter that IMCallBack's constructor uses: with callbackIndex at 5,
        // a new callback takes id 5 and leaves 6, then this returns 7.
        return ++IMCallBack.callbackIndex;
    }

    /**
     * Get heartbeat packet data
     */
    public String getHeartBeatData() {
        // A bare envelope with route heartbeat and no data key, serialized to a string.
        return get().createRequestData("heartbeat").toString();
    }

    public Json createEnterRoomModel(long roomId, boolean reconnect, int type) {
        return createEnterRoomModel(roomId, reconnect, type, "");
    }

    public Json createEnterRoomModel(long roomId, boolean reconnect, int type, String password) {
        Json dataJson = new Json();
        dataJson.set(IMKey.roomId, roomId);
        dataJson.set("type", type);
        // A null or empty password is left out of the request entirely.
        if (!TextUtils.isEmpty(password)) {
            dataJson.set("password", password);
        }
        // reconnect only picks the route, reconnectChatRoom versus enterChatRoom; the payload is
        // the same.
        if (reconnect) {
            return createRequestData("reconnectChatRoom", dataJson);
        }
        return createRequestData("enterChatRoom", dataJson);
    }
}
