/*
 * Builds the shared query parameters and the Authorization header that go with network requests.
 * Device and locale values are read from Build and BasicConfig on every call, so each map reflects
 * the current configuration. The header value is built from two static strings that only setToken
 * and setTokenHead write, so those setters must run before getDefaultHeaders() for the header to
 * carry a credential.
 */
package com.pelridor.xchat_framework.http_image.util;

import android.content.Context;
import android.os.Build;

import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.dalvenix.core.util.VersionUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求默认参数获取类
 */
public class CommonParamUtil {

    /**
     * Header name used by getDefaultHeaders(); its value is built from sTokenHead and sToken
     * below.
     */
    private static String sHttpHeadKey = "Authorization";
    private static String sToken       = "";
    private static String sTokenHead   = "";

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /**
     * 获取异步网络请求默认header
     */
    public static Map<String, String> getDefaultHeaders(Context mContext) {
        return new HashMap<>(16);
    }

    /**
     * 获取异步网络请求默认参数
     */
    public static Map<String, String> getDefaultParam(Map<String, String> param) {
        // A null argument gets a new map; otherwise the caller's map is changed in place and
        // returned, and any existing keys with these names are overwritten.
        if (param == null) {
            param = new HashMap<>(32);
        }
        param.put("os", "android");
        param.put("osVersion", Build.VERSION.RELEASE);
        param.put("model", Build.MODEL);
        param.put("appid", "xchat");
        // The imei, deviceId and oaid keys all receive the same getOaid() value.
        param.put("imei", BasicConfig.INSTANCE.getOaid());
        param.put("appVersion", VersionUtil.getLocalName(BasicConfig.INSTANCE.getAppContext()));
        param.put("deviceId", BasicConfig.INSTANCE.getOaid());
        param.put("oaid", BasicConfig.INSTANCE.getOaid());
        param.put("language", BasicConfig.INSTANCE.getLanguage());
        param.put("country", BasicConfig.INSTANCE.getCountry());
        return param;
    }

    public static void setToken(String token) {
        sToken = token;
    }

    public static void setTokenHead(String tokenHead) {
        sTokenHead = tokenHead;
    }

    /**
     * 获取异步网络请求默认header
     */
    public static Map<String, String> getDefaultHeaders() {
        Map<String, String> map = new HashMap<>(16);
        // The value is the head, a space, then the token, e.g. head "Bearer" and token "abc" give
        // "Bearer abc".
        map.put(sHttpHeadKey, sTokenHead + " " + sToken);
        return map;
    }

    /**
     * 获取异步网络请求默认参数
     */
    public static Map<String, String> getDefaultParam() {
        // Fills the same ten keys as getDefaultParam(Map), but always into a new map.
        Map<String, String> param = new HashMap<>(32);

        param.put("os", "android");
        param.put("osVersion", Build.VERSION.RELEASE);
        param.put("model", Build.MODEL);
        param.put("appid", "xchat");
        param.put("imei", BasicConfig.INSTANCE.getOaid());
        param.put("appVersion", VersionUtil.getLocalName(BasicConfig.INSTANCE.getAppContext()));
        param.put("deviceId", BasicConfig.INSTANCE.getOaid());
        param.put("oaid", BasicConfig.INSTANCE.getOaid());
        param.put("language", BasicConfig.INSTANCE.getLanguage());
        param.put("country", BasicConfig.INSTANCE.getCountry());
        return param;
    }




}
