package com.base.http.model;

import java.util.LinkedHashMap;

/**
 * Query parameters that ParamsInterceptor adds to every request.
 */
public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }
}
