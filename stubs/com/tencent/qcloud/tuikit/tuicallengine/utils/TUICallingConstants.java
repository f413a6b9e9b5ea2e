// Stand-in for TUICallEngine's TUICallingConstants: how long (seconds) an unanswered call rings.
package com.tencent.qcloud.tuikit.tuicallengine.utils;

public class TUICallingConstants {
    public static int SIGNALING_EXTRA_KEY_TIME_OUT = 30;
}
