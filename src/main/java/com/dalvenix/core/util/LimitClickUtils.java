package com.dalvenix.core.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Rate limit per key.
 */
public class LimitClickUtils {
    private final Map<String, Long> mLastPass = new HashMap<>();

    /**
     * True while the key is limited: it passed less than limitMillis ago. Otherwise the call
     * passes, is recorded, and false is returned.
     */
    public synchronized boolean checkForTime(String key, long limitMillis) {
        long now = System.currentTimeMillis();
        Long last = mLastPass.get(key);
        if (last != null && now - last < limitMillis) {
            return true;
        }
        mLastPass.put(key, now);
        return false;
    }
}
