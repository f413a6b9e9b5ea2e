// Stand-in for Tencent TRTC's TRTCCloudListener: the room callbacks (all optional).
package com.tencent.trtc;

import android.os.Bundle;

import java.util.ArrayList;

public abstract class TRTCCloudListener {
    public void onError(int errCode, String errMsg, Bundle extraInfo) {}

    public void onEnterRoom(long result) {}

    public void onExitRoom(int reason) {}

    public void onSwitchRole(int errCode, String errMsg) {}

    public void onRemoteUserEnterRoom(String userId) {}

    public void onRemoteUserLeaveRoom(String userId, int reason) {}

    public void onUserAudioAvailable(String userId, boolean available) {}

    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {}

    public void onSpeedTestResult(TRTCCloudDef.TRTCSpeedTestResult result) {}
}
