/*
 * Delegates dp-to-px conversion to DensityUtil and reads the screen height in pixels from the
 * context's display metrics.
 */
package com.pelridor.xchat_framework.util.util;

import android.content.Context;

import com.dalvenix.core.util.DensityUtil;

public class DisplayUtils {
    public static int dip2px(Context context, float dpValue) {
        return DensityUtil.dip2px(context, dpValue);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
