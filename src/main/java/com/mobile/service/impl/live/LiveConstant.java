/*
 * Holds the single log tag string that the live classes pass to L.
 */
package com.mobile.service.impl.live;

public class LiveConstant {
    public static final String TAG = "语音直播间";
}
