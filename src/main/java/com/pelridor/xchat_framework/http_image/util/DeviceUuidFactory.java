/*
 * Produces a device identifier by taking the first usable source from a chain of fallbacks.
 * getDeviceId sends apps that both run on and target an SDK above 28 to getUniqueID, which hashes
 * ANDROID_ID into a name-based UUID and otherwise falls back to getUUID and then a random UUID.
 * All other cases go to getTelId, which stores the first value it obtains in a private
 * SharedPreferences file, so later calls return that same value. getIMEI reads slot IMEIs
 * separately and returns an empty string on the newer path.
 */
package com.pelridor.xchat_framework.http_image.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dalvenix.core.log.L;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.UUID;

/**
 * @ClassName DeviceUuidFactory
 * @Description 设备工具类
 */
public class DeviceUuidFactory {
    private static final String TAG = "DeviceUuidFactory";

    /**
     * 获取设备ID
     *
     * @param context 上下文对象
     * @return 字符类型的设备唯一标识
     */
    public static String getDeviceId(Context context) {
        //  Android10 &&  TargetSdkVersion>28
        if (context.getApplicationInfo().targetSdkVersion > 28
                && Build.VERSION.SDK_INT > 28) {
            return getUniqueID(context);
        }
        // 否则继续使用过去的逻辑进行获取
        return getTelId(context);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {

        // Android10 && TargetSdkVersion>28
        if (context.getApplicationInfo().targetSdkVersion > 28
                && Build.VERSION.SDK_INT > 28) {
            return "";
        }

        String s = "";
        TelephonyManager iPhoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        try {
            // getImei(int) is looked up by reflection, so any failure here, whether a missing
            // method or a denied permission, drops to the getDeviceId() fallback in the catch.
            Method method = iPhoneManager.getClass().getMethod("getImei", int.class);
            String imei1 = (String) method.invoke(iPhoneManager, 0);
            String imei2 = (String) method.invoke(iPhoneManager, 1);
            // If slot 1 is empty, slot 0 is returned as is. If only slot 0 is empty, slot 1 is
            // returned.
            if (TextUtils.isEmpty(imei2)) {
                return imei1;
            } else if (!TextUtils.isEmpty(imei1)) {
                // With two non-empty IMEIs, the lexicographically smaller one is returned, so the
                // result does not depend on which slot holds which card.
                return (imei1.compareTo(imei2) > 0) ? imei2 : imei1;
            } else {
                return imei2;
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // If this call also throws, s stays at its initial value.
                s = iPhoneManager != null ? iPhoneManager.getDeviceId() : "";
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return s;
    }

    /**
     * 获取本地保存的设备ID，不存在时生成并保存
     */
    @SuppressLint("MissingPermission")
    private static String getTelId(Context context) {
        String KEY = "device_id";
        // The class lock serializes the read, check and write, so two threads in this process
        // cannot each generate and store a different ID.
        synchronized (DeviceUuidFactory.class) {
            String deviceid = "";
            SharedPreferences preferences = context.getSharedPreferences(KEY + ".xml", Context.MODE_PRIVATE);
            deviceid = preferences.getString(KEY, null);
            if (TextUtils.isEmpty(deviceid)) {
                try {
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    // If either telephony call throws, deviceid keeps the stored value it was read
                    // as, and the random UUID below is used.
                    if (tm.getDeviceId() != null) {
                        deviceid = tm.getDeviceId();
                    } else {
                        deviceid = Settings.Secure.getString(context.getApplicationContext()
                                .getContentResolver(), Settings.Secure.ANDROID_ID);
                    }
                } catch (Exception e) {
                    L.info(TAG, "initDeviceId failed lost promission");
                }
                if (TextUtils.isEmpty(deviceid)) {
                    L.info(TAG, "initDeviceId random ");
                    deviceid = UUID.randomUUID().toString();
                }
                // commit() writes synchronously, so a later call reads this value back instead of
                // generating a new one.
                preferences.edit().putString(KEY, deviceid).commit();
            }
            return "" + deviceid;
        }
    }

    /**
     * 生成UUID
     */
    @SuppressLint("MissingPermission")
    private static String getUUID() {
        // Each build field adds one digit, its length mod 10, e.g. a MODEL of "Pixel 7" has length
        // 7 and adds the digit 7. A null CPU_ABI counts as 0.
        String m_szDevIDShort = "35" +

                (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
                + ((Build.CPU_ABI != null ? Build.CPU_ABI.length() : 0) % 10) + (Build.DEVICE.length() % 10)
                + (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10)
                + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10)
                + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10)
                + (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10)
                + (Build.USER.length() % 10); //13 位
        String serial = null;
        try {
            // Above SDK 28 the serial is the constant "unknown", so on that path only the build
            // digits vary the result.
            if (Build.VERSION.SDK_INT <= 28) {
                serial = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? Build.SERIAL : Build.getSerial();
                if (serial == null) {
                    serial = "serial";
                }
            } else {
                serial = "unknown";
            }
        } catch (Exception e) {
            //serial需要一个初始化
            serial = "serial"; // 随便一个初始化
        }
        //使用上面的m_szDevIDShort和Serial生成一个128位的UUID
        return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()
        ).toString();
    }

    /**
     * 根据ANDROID_ID生成设备唯一标识，无效时退回到getUUID或随机UUID
     */
    private static String getUniqueID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String uniqueId = null;

        // An empty ANDROID_ID, or one equal to this fixed value, is skipped, so uniqueId stays
        // null and getUUID is used.
        if (!TextUtils.isEmpty(androidId) && !"9774d56d682e549c".equals(androidId)) {
            try {
                // nameUUIDFromBytes yields a name-based UUID, so the same ANDROID_ID always maps
                // to the same identifier.
                uniqueId = UUID.nameUUIDFromBytes(androidId.getBytes("utf8")).toString();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }


        if (TextUtils.isEmpty(uniqueId)){
            uniqueId = getUUID();
        }

        // This random value is not persisted, so it would differ between calls.
        if (TextUtils.isEmpty(uniqueId)){
            uniqueId = UUID.randomUUID().toString();
        }

        return uniqueId;
    }
}
