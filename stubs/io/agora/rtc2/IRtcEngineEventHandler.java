// Stand-in for Agora RTC 4.x IRtcEngineEventHandler: the engine's callbacks (all optional) and the
// structures they carry.
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {

    public static class ClientRole {
        public static final int CLIENT_ROLE_BROADCASTER = Constants.CLIENT_ROLE_BROADCASTER;
        public static final int CLIENT_ROLE_AUDIENCE = Constants.CLIENT_ROLE_AUDIENCE;
    }

    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
        public int vad;
    }

    /**
     * Only these two fields exist here; the SDK's RtcStats also carries traffic, bitrate and CPU
     * figures.
     */
    public static class RtcStats {
        public int totalDuration;
        public int users;
    }

    /**
     * Only a subset of the SDK's fields; received bitrate, sample rate and channel count, among
     * others, are missing here.
     */
    public static class RemoteAudioStats {
        public int uid;
        public int quality;
        public int networkTransportDelay;
        public int jitterBufferDelay;
        public int audioLossRate;
        public int frozenRate;
    }

    public static class RemoteVideoStats {
        public int uid;
    }

    public void onError(int err) {}

    public void onWarning(int warn) {}

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {}

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {}

    public void onLeaveChannel(RtcStats stats) {}

    public void onClientRoleChanged(int oldRole, int newRole) {}

    public void onUserJoined(int uid, int elapsed) {}

    public void onUserOffline(int uid, int reason) {}

    public void onUserMuteAudio(int uid, boolean muted) {}

    public void onUserMuteVideo(int uid, boolean muted) {}

    public void onUserEnableVideo(int uid, boolean enabled) {}

    public void onConnectionStateChanged(int state, int reason) {}

    public void onConnectionInterrupted() {}

    public void onConnectionLost() {}

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {}

    public void onNetworkTypeChanged(int type) {}

    public void onLastmileQuality(int quality) {}

    public void onAudioQuality(int uid, int quality, short delay, short lost) {}

    public void onAudioRouteChanged(int routing) {}

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {}

    public void onAudioMixingFinished() {}

    public void onAudioMixingStateChanged(int state, int reason) {}

    public void onAudioMixingPositionChanged(long position) {}

    public void onMediaEngineLoadSuccess() {}

    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {}

    public void onRemoteAudioStats(RemoteAudioStats stats) {}

    public void onRemoteVideoStats(RemoteVideoStats stats) {}

    public void onRequestToken() {}

    public void onTokenPrivilegeWillExpire(String token) {}
}
