package com.pelridor.xchat_framework.util.util.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class JsonParser {
    private static final Gson sGson = new Gson();

    /**
     * The JSON array as a list of cls; throws on malformed input.
     */
    public static <T> List<T> parseJsonList(String json, Class<T> cls) {
        return sGson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }
}
