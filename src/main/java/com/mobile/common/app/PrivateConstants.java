/*
 * Compile-time constants grouped by push channel: string app ids and keys plus a long business id
 * for each group, and one more string id at the end. Because they are static final primitives and
 * strings with constant initializers, Java inlines them into every caller, so changing a value
 * needs callers recompiled too.
 */
package com.mobile.common.app;

public class PrivateConstants {

    // XM PUSH
    public static final String XM_PUSH_APPID = "";
    public static final String XM_PUSH_APPKEY = "";
    /**
     * Each group pairs its string credentials with a long business id, and a channel can have one,
     * two or three strings before that id.
     */
    public static final long XM_PUSH_BUZID = 0;

    // HW PUSH
    public static final String HW_PUSH_APPID = "";
    public static final long HW_PUSH_BUZID = 0;

    // MZ PUSH
    public static final String MZ_PUSH_APPID = "";
    public static final String MZ_PUSH_APPKEY = "";
    public static final long MZ_PUSH_BUZID = 0;

    // OP PUSH
    public static final String OPPO_PUSH_APPID = "";
    public static final String OPPO_PUSH_APPKEY = "";
    public static final String OPPO_PUSH_APPSECRET = "";
    public static final long OPPO_PUSH_BUZID = 0;

    // VIVO PUSH
    public static final String VIVO_PUSH_APPID = "";
    public static final String VIVO_PUSH_APPKEY = "";
    public static final long VIVO_PUSH_BUZID = 0;

    // google FCM PUSH
    public static final long GOOGLE_FCM_PUSH_BUZID = 23129;

    /**
     * This id stands outside the push groups and has no key or business id next to it.
     */
    public static final String BUGLY_APPID = "";
}
