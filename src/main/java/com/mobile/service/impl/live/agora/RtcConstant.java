/*
 * Holds RTC constants; MEDIA_SDK_VERSION is read from TRTCCloud once, when the class initializes,
 * and logged.
 */
package com.mobile.service.impl.live.agora;

import com.dalvenix.core.log.L;
import com.tencent.trtc.TRTCCloud;

public class RtcConstant {
    public static final boolean ENABLE_AUDIO_VOLUME_NOTIFY = true;
    public static final String MEDIA_SDK_VERSION = getMediaSDKVersion();

    private static String getMediaSDKVersion() {
        String version;
        try {
            version = TRTCCloud.getSDKVersion();
        } catch (Throwable e) {
            version = "undefined";
        }

        L.info("语音直播间", "rtc engine %s", version);
        return version;
    }
}
