/*
 * Converts between JSON text and objects or typed lists through one shared Gson instance.
 */
package com.dalvenix.core.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson conversions; unreadable input gives null instead of throwing.
 */
public class JsonParserUtil {
    /**
     * Gson is thread-safe, so one instance serves all callers.
     */
    private static final Gson sGson = new Gson();

    public static <T> T parseJsonObject(String json, Class<T> cls) {
        try {
            return sGson.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> List<T> parseJsonList(String json, Class<T> cls) {
        try {
            // getParameterized builds the List<cls> type at runtime, which erasure would otherwise
            // lose, so the elements become cls instances rather than maps.
            return sGson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJson(Object obj) {
        return sGson.toJson(obj);
    }
}
