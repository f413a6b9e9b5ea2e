/*
 * Reads device identity and state from Android system services: a build description, the telephony
 * device ID, the Wi-Fi MAC address, the SIM carrier name and the keyguard lock state. getImei
 * chains the other lookups, falling back from device ID to MAC address to a random UUID stored in
 * Config. Most lookup failures are logged and turned into an empty string or a default value, but
 * isScreenLocked lets them propagate.
 */
package com.dalvenix.core.util;

import android.app.KeyguardManager;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.dalvenix.core.log.L;

import java.util.UUID;

/**
 * 手机设备工具类
 *
 */
public class DeviceUtils {

    /**
     * 返回手机的设备描述 如 samsung-SGH-T959-2.2.1
     */
    public static String getDeviceDesc() {
        return String.format("%s-%s-%s", Build.MANUFACTURER, Build.MODEL,
                Build.VERSION.RELEASE);
    }

    public static String getDeviceId(Context context) {
        // Throwable is caught so that a refused permission or an absent telephony service gives an
        // empty string instead of a crash.
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = tm.getDeviceId();
            if (!StringUtils.isNullOrEmpty(deviceId)) {
                return deviceId;
            }
        } catch (Throwable e) {
            L.error(DeviceUtils.class, "getDeviceId fail: %s",e);
        }
        // Callers get the same empty string whether the lookup failed or the ID was null or empty.
        return "";
    }

    public static String getImei(Context context) {
        // The order sets the priority: telephony ID first, then MAC address, and only then a
        // generated UUID.
        String deviceId = getDeviceId(context);
        if (!FP.empty(deviceId)) {
            return deviceId;
        }
        String macAdd = getMacAddress(context);
        if (!FP.empty(macAdd)) {
            return macAdd;
        }
        Config config = Config.getInstance(context);
        String uuid = config.getString("RANDOM_UUID", null);
        // A UUID is generated only when none is stored under RANDOM_UUID, so later calls return
        // the saved value for as long as Config keeps it.
        if (StringUtils.isNullOrEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            config.setString("RANDOM_UUID", uuid);
        }
        return uuid;
    }

    /**
     * 获取当前网络设备的MAC地址
     *
     * @return 返回网络地址
     */
    public static String getMacAddress(Context context) {
        WifiInfo wifiInfo = null;
        try {
            WifiManager wm = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            wifiInfo = wm.getConnectionInfo();
        } catch (Throwable tx) {
            String str = tx.toString();
            L.error(DeviceUtils.class, "getMacAddress failed " + str);
        }
        // wifiInfo stays null when the service lookup threw, and that case alone returns an empty
        // string here; otherwise the MAC value is returned as is.
        if (wifiInfo == null) {
            return "";
        }

        return wifiInfo.getMacAddress();
    }

    public static String getProvidersName(Context context) {
        // This default is kept when the IMSI is null, when it matches none of the prefixes below,
        // or when reading it throws.
        String ProvidersName = "无Sim卡";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
            String IMSI = telephonyManager.getSubscriberId();
            // IMSI号前面3位460是国家，紧接着后面2位00是中国移动，01是中国联通，03是中国电信。
            if (IMSI != null) {
                // startsWith checks only the leading digits, and two different prefixes give the
                // same carrier name.
                if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
                    ProvidersName = "中国移动";
                } else if (IMSI.startsWith("46001")) {
                    ProvidersName = "中国联通";
                } else if (IMSI.startsWith("46003")) {
                    ProvidersName = "中国电信";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            L.error("DeviceUtils", "getProvidersName error:%s", e.getMessage());
        }

        return ProvidersName;
    }

    /**
     * 检测屏幕是否已锁定
     */
    static public boolean isScreenLocked(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // With no try block here, a failed lookup throws to the caller instead of returning a
        // default.
        return km.inKeyguardRestrictedInputMode();
    }

}
