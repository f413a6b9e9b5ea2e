// Stand-in for the app's own backend, which cannot be had: a small server on 127.0.0.1 with the
// HTTP API (ApiHandler, one generic handler over an in-memory Store) on port P and the room
// WebSocket (RoomSocket) on port P+1 (port 0: both on free ports). Tests call StubServer.start(0); the README's start command
// runs main (port from the argument or the stub.port setting, default 8080). The app finds it
// through UriProvider's settings app.web.url / app.im.url, which start() sets.
package com.mobile.stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    public static final String WEB_URL_KEY = "app.web.url";
    public static final String IM_URL_KEY = "app.im.url";

    private static StubServer sRunning;

    private final HttpServer http;
    private final ApiHandler api;
    private final ApiTable table;
    private final RoomSocket socket;
    private final ExecutorService executor;
    private final int port;

    private StubServer(int port) throws IOException, InterruptedException {
        Store store = new Store();
        table = ApiTable.load(StubServer.class.getClassLoader());
        socket = new RoomSocket(store, port == 0 ? 0 : port + 1);
        socket.start();
        socket.awaitStarted();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.port = http.getAddress().getPort();
        api = new ApiHandler(store, table, socket, "http://127.0.0.1:" + this.port + "/", loadRules());
        http.createContext("/", api);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.start();
    }

    /** Domain rules written beside this server (optional classes, each an ApiHandler.Rules). */
    private static final String[] RULES = {"com.mobile.stubserver.HomeRules", "com.mobile.stubserver.RoomRules",
            "com.mobile.stubserver.UserRules"};

    private static java.util.List<ApiHandler.Rules> loadRules() {
        java.util.List<ApiHandler.Rules> rules = new java.util.ArrayList<>();
        for (String name : RULES) {
            try {
                rules.add((ApiHandler.Rules) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (ClassNotFoundException e) {
                // not written: the generic handling answers those paths
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot load " + name, e);
            }
        }
        return rules;
    }

    /**
     * Starts the server (a running one is stopped first) and points the app's URL settings at it.
     * Returns the HTTP base URL, e.g. "http://127.0.0.1:18080/".
     */
    public static synchronized String start(int port) {
        stop();
        try {
            sRunning = new StubServer(port);
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("stand-in server cannot start on port " + port, e);
        }
        System.setProperty(WEB_URL_KEY, webUrl());
        System.setProperty(IM_URL_KEY, imUrl());
        return webUrl();
    }

    public static synchronized String webUrl() {
        return "http://127.0.0.1:" + sRunning.port + "/";
    }

    public static synchronized String imUrl() {
        return "ws://127.0.0.1:" + sRunning.socket.getPort() + "/ws";
    }

    /**
     * Signs up (or in) the user with this phone the way the app's phone login does (/acc/sms, then
     * /acc/signup, from the login page's default country) and returns the login's data as JSON: the
     * UserProfile the app keeps under USER_PROFILE_KEY, with the uid and the accessToken this server accepts.
     */
    public static synchronized String signUp(String phone) {
        java.util.Map<String, String> params = new java.util.LinkedHashMap<>();
        params.put("phone", phone);
        params.put("country", "Vietnam");
        params.put("smsCode", sRunning.api.answer("/acc/sms", "GET", params, sRunning.table.find("/acc/sms"))
                .get("data").getAsString());
        return sRunning.api.answer("/acc/signup", "POST", params, sRunning.table.find("/acc/signup"))
                .get("data").toString();
    }

    /** Test hook: gives a user gold, as a test's own call (no payment on this server ever does). */
    public static synchronized void addGold(long uid, long gold) {
        sRunning.api.addGold(uid, gold);
    }

    /**
     * Test hook: puts up a banner with these fields (those of the app's BannerInfo: bannerPic,
     * viewSite, skipType, skipUri, startTime, endTime in milliseconds), as the operator would.
     */
    public static synchronized void addBanner(java.util.Map<String, ?> fields) {
        sRunning.api.addBanner(new com.google.gson.Gson().toJsonTree(fields).getAsJsonObject());
    }

    /**
     * Test hook: sends a notice with these fields (those of the app's ChatOfficialNoticeBean: type 0
     * official / 1 system, title, body, image, msgType, skipType, skipUri, skipTip; uid to send it to
     * one user only; createTime in milliseconds, now by default), as the operator would.
     */
    public static synchronized void addNotice(java.util.Map<String, ?> fields) {
        sRunning.api.addNotice(new com.google.gson.Gson().toJsonTree(fields).getAsJsonObject());
    }

    public static synchronized void stop() {
        if (sRunning == null) {
            return;
        }
        sRunning.http.stop(0);
        sRunning.executor.shutdownNow();
        try {
            sRunning.socket.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        sRunning = null;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8080);
        start(port);
        System.out.println("stand-in server: " + webUrl() + " and " + imUrl());
    }
}
