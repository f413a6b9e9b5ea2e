// Stand-in for the Tencent IM cloud's media storage: an "uploaded" file's bytes are kept and served
// over HTTP from 127.0.0.1 on a free port (started on the first upload), so a message carries an
// http download address as the cloud's do. Unknown addresses answer 404.
package com.tencent.imsdk.v2;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class IMMediaHost {
    /** URL path ("/<id>/<file name>") → the file's bytes as uploaded */
    private static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private static HttpServer server;

    private IMMediaHost() {
    }

    /** Keeps the file's bytes and answers their download address (null for no file). */
    static synchronized String upload(String path, String id) {
        if (path == null) return null;
        File file = new File(path);
        String name = "/" + id + "/" + file.getName();
        try {
            files.put(name, Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            // nothing to keep: the address answers 404
        }
        return "http://127.0.0.1:" + start().getAddress().getPort() + name;
    }

    private static HttpServer start() {
        if (server != null) return server;
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            http.createContext("/", exchange -> {
                byte[] body = files.get(exchange.getRequestURI().getPath());
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    if (body != null) out.write(body);
                }
            });
            // Started from a daemon thread, so that its dispatcher thread is a daemon too.
            IMServer.worker().submit(http::start).get();
            server = http;
            return http;
        } catch (Exception e) {
            throw new IllegalStateException("IM media host cannot start", e);
        }
    }
}
