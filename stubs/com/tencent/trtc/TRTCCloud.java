// Stand-in for Tencent TRTC's TRTCCloud (com.tencent.trtc). The real SDK loads Android native libraries
// and a vendor cloud; with no media engine here it keeps the room state and answers with the room
// callbacks on the main thread: entering reports onEnterRoom, leaving onExitRoom, a role switch
// onSwitchRole. No remote users ever enter.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.audio.TXAudioEffectManager;

public class TRTCCloud {
    private static TRTCCloud sInstance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final TXAudioEffectManager audioEffectManager = new TXAudioEffectManager();
    private TRTCCloudListener listener;
    private boolean inRoom;
    private int role = TRTCCloudDef.TRTCRoleAnchor;

    private TRTCCloud() {
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sInstance == null) sInstance = new TRTCCloud();
        return sInstance;
    }

    public static synchronized void destroySharedInstance() {
        sInstance = null;
    }

    public static String getSDKVersion() {
        return "0.0.0-local";
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    private void tell(ListenerCall call) {
        main.post(() -> {
            TRTCCloudListener l = listener;
            if (l != null) call.on(l);
        });
    }

    private interface ListenerCall {
        void on(TRTCCloudListener listener);
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        if (params == null || params.roomId == 0 || params.userId == null || params.userId.isEmpty()) {
            tell(l -> l.onEnterRoom(-3316)); // invalid room parameters
            return;
        }
        long start = SystemClock.elapsedRealtime();
        inRoom = true;
        role = params.role;
        tell(l -> l.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start)));
    }

    public void exitRoom() {
        if (!inRoom) return;
        inRoom = false;
        tell(l -> l.onExitRoom(0));
    }

    public void switchRole(int newRole) {
        role = newRole;
        tell(l -> l.onSwitchRole(0, ""));
    }

    public void enableAudioVolumeEvaluation(int interval, boolean enableVadDetection) {}

    public void setAudioRoute(int route) {}

    public void enableAudioEarMonitoring(boolean enable) {}

    public void muteAllRemoteAudio(boolean mute) {}

    public void muteRemoteAudio(String userId, boolean mute) {}

    public void muteLocalAudio(boolean mute) {}

    public void setAudioPlayoutVolume(int volume) {}

    public void setAudioCaptureVolume(int volume) {}

    public void startLocalAudio(int quality) {}

    public void stopLocalAudio() {}

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {}

    public TXAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }
}
