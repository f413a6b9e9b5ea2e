/*
 * Filters repeated taps on the same view within a time window, using one static record of the last
 * accepted click that all views share.
 */
package com.pelridor.xchat_framework.util;

import android.view.View;

import com.dalvenix.core.log.L;

public class SingleClickUtils {
    private static long mLastClickTime;

    private static int mLastClickViewId;

    public static boolean isFastDoubleClick(View v) {
        return isFastDoubleClick(v, 1000);
    }

    public static boolean isFastDoubleClick(View v, long interval) {
        int viewId = v.getId();
        long time = System.currentTimeMillis();
        long delta = Math.abs(time - mLastClickTime);
        L.error("SingleClickUtils", time + "-" + mLastClickTime + "=" + delta + "\n" + viewId + "      " + mLastClickViewId);
        // For example, with a click accepted at 0 ms, a tap at 600 ms returns true without moving
        // the record, and a tap at 1200 ms is accepted.
        if (delta < interval && viewId == mLastClickViewId) {
            return true;
        }
        mLastClickTime = time;
        mLastClickViewId = viewId;
        return false;
    }


}
