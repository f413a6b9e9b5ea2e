package com.base.core;

import android.content.Context;

import com.dalvenix.core.util.DeviceUtils;

/**
 * Device ids, through DeviceUtils.
 */
public class DeviceIdUtil {
    /**
     * A stable id for this device: the telephony id, else the Wi-Fi MAC, else a stored random UUID.
     */
    public static String getDeviceId(Context context) {
        return DeviceUtils.getImei(context);
    }

    /**
     * The telephony device id, or "" when the platform does not give it.
     */
    public static String getIMEI(Context context) {
        return DeviceUtils.getDeviceId(context);
    }
}
