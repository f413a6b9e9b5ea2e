/*
 * Keeps one process-wide implementation of a callback interface in a static field, which the
 * setter installs and the getter hands out.
 */
package com.pelridor.xchat_framework.util.util;

import android.content.Context;

public class TempCallback {
    public interface ITempCallback {
        void loadBannedData();

        void getShuMeiMonitor(String content, NewCallBack callBack);

        int enableLocalAudio(boolean enabled);

        boolean canSendPic();

        void openDynamicImMsg(Context context, String uid);
    }

    private static ITempCallback iTempCallback;

    public static ITempCallback getiTempCallback() {
        // Returns null until the setter has run.
        return iTempCallback;
    }

    public static void setiTempCallback(ITempCallback iTempCallback) {
        // Each call replaces any earlier implementation, and passing null clears it.
        TempCallback.iTempCallback = iTempCallback;
    }
}
