package com.base.core;

import android.content.Context;

/**
 * The server addresses of the app. They come from the JVM settings app.web.url (HTTP API base)
 * and app.im.url (room WebSocket); without them they point at this machine, where the stand-in
 * server listens. No address is built into the code.
 */
public class UriProvider {
    public static final String KEY_WEB_URL = "app.web.url";
    public static final String KEY_IM_URL = "app.im.url";
    private static final String DEFAULT_WEB_URL = "http://127.0.0.1:8080/";
    private static final String DEFAULT_IM_URL = "ws://127.0.0.1:8081/ws";

    public static String JAVA_WEB_URL = DEFAULT_WEB_URL;
    public static String ROOM_IM_URL = DEFAULT_IM_URL;

    /**
     * Reads the addresses; env (1 debug, 2 release) selects no other server here, since both point
     * at the one configured.
     */
    public static void init(int env, Context context) {
        JAVA_WEB_URL = System.getProperty(KEY_WEB_URL, DEFAULT_WEB_URL);
        ROOM_IM_URL = System.getProperty(KEY_IM_URL, DEFAULT_IM_URL);
    }
}
