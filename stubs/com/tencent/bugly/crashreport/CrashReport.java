// Stand-in for Tencent Bugly's CrashReport (com.tencent.bugly.crashreport). The real SDK loads an
// Android native library and reports to a vendor cloud; with no backend here the settings are logged.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static final String TAG = "CrashReport";

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i(TAG, "crash reporting has no backend here; app id " + appId);
    }

    public static void setDeviceModel(Context context, String deviceModel) {
        Log.i(TAG, "device model " + deviceModel);
    }

    public static void setAppChannel(Context context, String appChannel) {
        Log.i(TAG, "app channel " + appChannel);
    }

    public static void setUserId(Context context, String userId) {
        Log.i(TAG, "user id " + userId);
    }
}
