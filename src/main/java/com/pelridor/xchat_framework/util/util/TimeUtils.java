package com.pelridor.xchat_framework.util.util;

import com.dalvenix.core.util.TimeUtil;

public class TimeUtils {
    /**
     * The time in milliseconds written with the given date pattern.
     */
    public static String getDateTimeString(long millis, String pattern) {
        return TimeUtil.getFormattedTime(pattern, millis);
    }

    /**
     * Chat-style time: "HH:mm" today, "MM-dd HH:mm" earlier this year, else "yyyy-MM-dd HH:mm".
     */
    public static String getImDynamicTime(long millis) {
        if (TimeUtil.getFormattedTime("yyyy-MM-dd", millis)
                .equals(TimeUtil.getFormattedTime("yyyy-MM-dd", System.currentTimeMillis()))) {
            return TimeUtil.getFormattedTime("HH:mm", millis);
        }
        if (TimeUtil.isToyear(millis)) {
            return TimeUtil.getFormattedTime("MM-dd HH:mm", millis);
        }
        return TimeUtil.getFormattedTime("yyyy-MM-dd HH:mm", millis);
    }
}
