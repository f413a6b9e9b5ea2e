/*
 * Reads and writes single values in the private "share_data" preferences file. put picks the typed
 * writer from the value's runtime class. get picks the typed reader from the default's class, so
 * the default must be of the type the key was written with. Any other type is written and read as
 * a string.
 */
package com.pelridor.xchat_framework.util.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed values in one SharedPreferences file; the type of the value (put) or of the default (get)
 * chooses how it is stored and read.
 */
public class SpUtils {
    /**
     * All keys share this one file, so the same key name used in two places overwrites the earlier
     * value.
     */
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Example: a Double 2.5 is stored as "2.5", and a null value is stored as the text
            // "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply updates the in-memory values at once and writes to disk in the background, without
        // reporting failure.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        // SharedPreferences throws ClassCastException when the stored type differs, for example a
        // key written as Long and read with an Integer default.
        if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // A null default, or one of another type, reads the key as a String, so a Double default
        // returns text rather than a Double.
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }
}
