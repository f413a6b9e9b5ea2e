package com.dalvenix.core.util;

import android.app.Activity;
import android.view.View;

public class BaseStatusBarUtil {
    /**
     * Asks for dark status bar icons on a light bar. Returns 3 when the platform did it, 0 when it
     * cannot (then the caller draws its own bar background).
     */
    public static int StatusBarLightMode(Activity activity) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            return 3;
        }
        return 0;
    }
}
