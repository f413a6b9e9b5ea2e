/*
 * The String constructor copies parsed text into this object key by key, so a Json can be built
 * from any object text and read without catching JSONException. Nested objects come back as new
 * Json instances parsed again from their text, so editing one does not change its parent.
 */
package com.dalvenix.core.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSONObject with short, exception-free accessors: a missing or unreadable key reads as "", 0
 * or an empty Json.
 */
public class Json extends JSONObject {

    public Json() {
        super();
    }

    public Json(String json) {
        this();
        // Null or empty text gives an empty object without parsing.
        if (json == null || json.isEmpty()) {
            return;
        }
        try {
            // Text that is not an object, such as an array, throws here and leaves this object
            // empty.
            JSONObject source = new JSONObject(json);
            java.util.Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                super.put(key, source.get(key));
            }
        } catch (JSONException ignored) {
        }
    }

    public static Json parse(String json) {
        return new Json(json);
    }

    public String str(String key) {
        return optString(key, "");
    }

    public int num(String key) {
        return optInt(key, 0);
    }

    public Json json(String key) {
        Object value = opt(key);
        if (value instanceof JSONObject) {
            return new Json(value.toString());
        }
        // Other values are parsed again from their text: a string holding object text becomes that
        // object, while a number or a missing key gives an empty Json.
        return new Json(value == null ? null : value.toString());
    }

    /**
     * The object under key, or null when the key is missing or holds no JSON object.
     */
    public Json json_ok(String key) {
        Object value = opt(key);
        if (value instanceof JSONObject) {
            return new Json(value.toString());
        }
        if (value instanceof String) {
            try {
                return new Json(new JSONObject((String) value).toString());
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    public Json set(String key, Object value) {
        try {
            super.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }
}
