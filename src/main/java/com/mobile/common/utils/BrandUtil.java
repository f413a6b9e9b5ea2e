/*
 * Identifies the phone maker by comparing fixed brand strings, case-insensitively, with
 * Build.BRAND and Build.MANUFACTURER, and checks whether one package is installed. Two of the
 * checks also accept a second brand name, tested against BRAND only.
 */
package com.mobile.common.utils;

import android.os.Build;

import android.content.pm.PackageManager;

import com.base.core.BaseApp;

/**
 * 手机品牌判断，用于选择离线推送通道
 */
public class BrandUtil {

    public static boolean isBrandXiaoMi() {
        return "xiaomi".equalsIgnoreCase(Build.BRAND) || "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isBrandHuawei() {
        return "huawei".equalsIgnoreCase(Build.BRAND) || "huawei".equalsIgnoreCase(Build.MANUFACTURER)
                || "honor".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isBrandMeizu() {
        return "meizu".equalsIgnoreCase(Build.BRAND) || "meizu".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isBrandOppo() {
        return "oppo".equalsIgnoreCase(Build.BRAND) || "oppo".equalsIgnoreCase(Build.MANUFACTURER)
                || "realme".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isBrandVivo() {
        return "vivo".equalsIgnoreCase(Build.BRAND) || "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isGoogleServiceSupport() {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, and
            // that is mapped to false; flags 0 ask for no extra package details.
            BaseApp.getContext().getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
