/*
 * Wraps SharedPreferences files as cached Config objects, one per file name, read and written by
 * key. Strings and ints are saved in the background, while booleans are committed at once and
 * report whether the write succeeded.
 */
package com.dalvenix.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Key-value settings kept in a SharedPreferences file; one instance per file name.
 */
public class Config {
    private static final String DEFAULT_NAME = "Config";
    private static final Map<String, Config> sInstances = new HashMap<>();
    private final SharedPreferences mPrefs;

    private Config(Context context, String name) {
        // The application context is kept, not the caller's, so a cached instance holds no
        // activity.
        mPrefs = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static Config getInstance(Context context) {
        return getInstance(context, DEFAULT_NAME);
    }

    /**
     * Synchronized so that two threads asking for a new name get the same instance. The context
     * passed in later calls for a known name is ignored.
     */
    public static synchronized Config getInstance(Context context, String name) {
        Config config = sInstances.get(name);
        if (config == null) {
            config = new Config(context, name);
            sInstances.put(name, config);
        }
        return config;
    }

    public String getString(String key, String defValue) {
        return mPrefs.getString(key, defValue);
    }

    public void setString(String key, String value) {
        // apply() returns at once and writes to disk in the background.
        mPrefs.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return mPrefs.getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        mPrefs.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPrefs.getBoolean(key, defValue);
    }

    /** Returns whether the value was written (AgoraConfig hands this on). */
    public boolean setBoolean(String key, boolean value) {
        // commit() writes synchronously on the calling thread before returning its result.
        return mPrefs.edit().putBoolean(key, value).commit();
    }
}
