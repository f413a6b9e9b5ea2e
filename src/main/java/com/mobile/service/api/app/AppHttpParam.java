package com.mobile.service.api.app;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.dalvenix.core.CoreApp;

import java.util.HashMap;

/**
 * The common request parameters every API call starts from: the session's ticket (access token)
 * and uid, set on login and cleared on logout, plus the app version, build and os. getParam
 * returns a new map each time, so a caller's own keys never leak into the next request.
 */
public class AppHttpParam {

    private static String sToken = "";
    private static String sUid = "";
    private static String sFcmToken = "";

    public static HashMap<String, String> getParam() {
        HashMap<String, String> param = new HashMap<>();
        PackageInfo info = packageInfo();
        param.put("appVersion", info == null || info.versionName == null ? "" : info.versionName);
        param.put("build", info == null ? "0" : String.valueOf(info.versionCode));
        param.put("os", "android");
        param.put("ticket", sToken);
        param.put("uid", sUid);
        return param;
    }

    public static void setToken(String token) {
        sToken = token == null ? "" : token;
    }

    public static void setUid(String uid) {
        sUid = uid == null ? "" : uid;
    }

    public static void setFcmToken(String fcmToken) {
        sFcmToken = fcmToken == null ? "" : fcmToken;
    }

    public static String getFcmToken() {
        return sFcmToken;
    }

    private static PackageInfo packageInfo() {
        Context context = CoreApp.gContext;
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
