package com.base.http.model;

import java.util.LinkedHashMap;

/**
 * Headers that HeaderInterceptor adds to every request.
 */
public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        headersMap.put(key, value);
    }
}
