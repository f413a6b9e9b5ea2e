// Stand-in for AutoLayout's ScreenUtils (com.zhy.autolayout.utils): the status bar height from the
// system's dimension resource.
package com.zhy.autolayout.utils;

import android.content.Context;

public class ScreenUtils {
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
