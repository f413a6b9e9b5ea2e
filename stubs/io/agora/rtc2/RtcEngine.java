// Stand-in for Agora RTC 4.x RtcEngine (io.agora.rtc2): the voice/video engine. There is no media
// engine here (the real SDK loads Android native libraries), so this keeps the engine's state (channel,
// role, mute and volume settings, audio-mixing clock) and answers with the engine's callbacks on the
// main thread: joining reports onJoinChannelSuccess, leaving onLeaveChannel, a role change
// onClientRoleChanged, audio mixing its state changes and, when the file's length is known,
// onAudioMixingFinished. No other device exists here: a remote user joins a channel only through the
// test hook remoteUserJoined (tests alone call it).
package io.agora.rtc2;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import io.agora.rtc2.internal.LastmileProbeConfig;
import io.agora.rtc2.video.VideoCanvas;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class RtcEngine {
    private static RtcEngine sInstance;

    final Handler main = new Handler(Looper.getMainLooper());
    final List<IRtcEngineEventHandler> handlers = new CopyOnWriteArrayList<>();
    private String channel;
    private int localUid;
    private long joinTime;
    private int role = Constants.CLIENT_ROLE_AUDIENCE;
    private int channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;

    // audio mixing clock
    private String mixingPath;
    private int mixingDuration;
    private int mixingCyclesLeft;
    private long mixingStartedAt;
    private int mixingStartPos;
    private int mixingPausedPos = -1;
    private final Runnable mixingEnd = this::onMixingPassEnd;

    RtcEngine() {
    }

    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null || config.mAppId == null || config.mAppId.isEmpty()) {
            throw new IllegalArgumentException("invalid app id");
        }
        if (sInstance == null) sInstance = new RtcEngineEx();
        sInstance.channelProfile = config.mChannelProfile;
        sInstance.addHandler(config.mEventHandler);
        return sInstance;
    }

    public static synchronized RtcEngine create(android.content.Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        RtcEngineConfig config = new RtcEngineConfig();
        config.mContext = context;
        config.mAppId = appId;
        config.mEventHandler = handler;
        return create(config);
    }

    public static synchronized void destroy() {
        if (sInstance != null) {
            sInstance.main.removeCallbacks(sInstance.mixingEnd);
            sInstance.handlers.clear();
            sInstance = null;
        }
    }

    /**
     * Test hook: another device's user [uid] joins [channelId]. The handlers of this process's engine
     * (when it is in that channel) and of its connections to that channel hear onUserJoined on the
     * main thread. Answers false when nothing here is in that channel (no one was told).
     */
    public static synchronized boolean remoteUserJoined(String channelId, int uid) {
        return sInstance != null && sInstance.remoteJoined(channelId, uid);
    }

    boolean remoteJoined(String channelId, int uid) {
        if (!channelId.equals(channel)) return false;
        each(h -> h.onUserJoined(uid, 0));
        return true;
    }

    void each(HandlerCall call) {
        main.post(() -> {
            for (IRtcEngineEventHandler h : handlers) call.on(h);
        });
    }

    interface HandlerCall {
        void on(IRtcEngineEventHandler handler);
    }

    public void addHandler(IRtcEngineEventHandler handler) {
        if (handler != null && !handlers.contains(handler)) handlers.add(handler);
    }

    public void removeHandler(IRtcEngineEventHandler handler) {
        handlers.remove(handler);
    }

    // ---- channel ----

    private int join(String channelId, int uid) {
        if (channelId == null || channelId.isEmpty()) return -2;
        if (channel != null) return -Constants.ERR_JOIN_CHANNEL_REJECTED;
        channel = channelId;
        // A uid of 0 gets a random one from 1 to Integer.MAX_VALUE - 1, and onJoinChannelSuccess
        // always reports an elapsed time of 0 here.
        localUid = uid != 0 ? uid : new Random().nextInt(Integer.MAX_VALUE - 1) + 1;
        joinTime = SystemClock.elapsedRealtime();
        final String joined = channel;
        final int joinedUid = localUid;
        each(h -> h.onJoinChannelSuccess(joined, joinedUid, 0));
        return 0;
    }

    /**
     * The token is ignored here, so a join never fails on a bad or expired token, unlike the SDK.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        return join(channelName, optionalUid);
    }

    public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        // Only clientRoleType is read from options here; the publish and subscribe flags change
        // nothing.
        if (options != null && options.clientRoleType != null) role = options.clientRoleType;
        return join(channelId, uid);
    }

    public int leaveChannel() {
        if (channel == null) return -Constants.ERR_LEAVE_CHANNEL_REJECTED;
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinTime) / 1000);
        // The user count is fixed at 1 here rather than counted from the channel.
        stats.users = 1;
        channel = null;
        stopAudioMixing();
        each(h -> h.onLeaveChannel(stats));
        return 0;
    }

    public int renewToken(String token) {
        return channel == null ? -7 : 0;
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    public int setClientRole(int newRole) {
        if (newRole != Constants.CLIENT_ROLE_BROADCASTER && newRole != Constants.CLIENT_ROLE_AUDIENCE) return -2;
        final int old = role;
        role = newRole;
        if (channel != null && old != newRole) each(h -> h.onClientRoleChanged(old, newRole));
        return 0;
    }

    // ---- audio / video settings (no media engine: kept only) ----

    public int setAudioProfile(int profile, int scenario) { return 0; }

    /**
     * These setters ignore their arguments and return 0, so no audio or video setting takes effect
     * or can be read back.
     */
    public int setParameters(String parameters) { return 0; }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) { return 0; }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) { return 0; }

    public int setRouteInCommunicationMode(int route) { return 0; }

    public int adjustRecordingSignalVolume(int volume) { return 0; }

    public int adjustPlaybackSignalVolume(int volume) { return 0; }

    public int enableInEarMonitoring(boolean enabled) { return 0; }

    public int setInEarMonitoringVolume(int volume) { return 0; }

    public int enableLocalAudio(boolean enabled) { return 0; }

    public int muteLocalAudioStream(boolean muted) { return 0; }

    public int muteAllRemoteAudioStreams(boolean muted) { return 0; }

    public int muteRemoteAudioStream(int uid, boolean muted) { return 0; }

    public int disableAudio() { return 0; }

    public int enableVideo() { return 0; }

    public int setupLocalVideo(VideoCanvas local) { return 0; }

    public int setupRemoteVideo(VideoCanvas remote) { return 0; }

    public int stopPreview() { return 0; }

    public int switchCamera() { return 0; }

    public int muteLocalVideoStream(boolean muted) { return 0; }

    /** A network probe cannot be made here: the quality is reported as unknown (0). */
    public int startLastmileProbeTest(LastmileProbeConfig config) {
        each(h -> h.onLastmileQuality(0));
        return 0;
    }

    public int stopLastmileProbeTest() { return 0; }

    // ---- audio mixing: a clock over the file's length ----

    public int startAudioMixing(String filePath, boolean loopback, int cycle) {
        return startAudioMixing(filePath, loopback, cycle, 0);
    }

    /**
     * Nothing is played and loopback is ignored; a timer over the file's length stands in for
     * playback, so the state events follow that clock rather than any audio.
     */
    public int startAudioMixing(String filePath, boolean loopback, int cycle, int startPos) {
        main.removeCallbacks(mixingEnd);
        mixingPath = filePath;
        mixingDuration = durationOf(filePath);
        // A file whose length can't be read still counts as playing when it exists or its path
        // holds "://", but with no length no end is scheduled, so it plays until stopped.
        if (filePath == null || filePath.isEmpty() || (mixingDuration <= 0 && !new java.io.File(filePath).exists() && !filePath.contains("://"))) {
            mixingPath = null;
            each(h -> h.onAudioMixingStateChanged(Constants.AUDIO_MIXING_STATE_FAILED, Constants.AUDIO_MIXING_REASON_CAN_NOT_OPEN));
            return 0;
        }
        mixingCyclesLeft = cycle;
        mixingStartPos = Math.max(startPos, 0);
        mixingPausedPos = -1;
        mixingStartedAt = SystemClock.elapsedRealtime();
        scheduleMixingEnd();
        each(h -> h.onAudioMixingStateChanged(Constants.AUDIO_MIXING_STATE_PLAYING, 0));
        return 0;
    }

    private static int durationOf(String path) {
        if (path == null || path.isEmpty()) return 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Integer.parseInt(d);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void scheduleMixingEnd() {
        // The end fires after the rest of the length: a 5000 ms file at position 2000 fires after
        // 3000 ms.
        if (mixingDuration > 0) main.postDelayed(mixingEnd, Math.max(mixingDuration - currentMixingPos(), 0));
    }

    private int currentMixingPos() {
        if (mixingPath == null) return 0;
        if (mixingPausedPos >= 0) return mixingPausedPos;
        int pos = mixingStartPos + (int) (SystemClock.elapsedRealtime() - mixingStartedAt);
        return mixingDuration > 0 ? Math.min(pos, mixingDuration) : pos;
    }

    private void onMixingPassEnd() {
        if (mixingPath == null) return;
        // A negative cycle loops forever; otherwise each pass lowers the count, so cycle 2 replays
        // once and then stops, while cycle 1 or 0 stops after the first pass.
        if (mixingCyclesLeft < 0 || --mixingCyclesLeft > 0) {
            mixingStartPos = 0;
            mixingStartedAt = SystemClock.elapsedRealtime();
            scheduleMixingEnd();
            return;
        }
        mixingPath = null;
        // Handlers are called directly, because this already runs on the main thread from the
        // posted mixingEnd.
        for (IRtcEngineEventHandler h : handlers) {
            h.onAudioMixingStateChanged(Constants.AUDIO_MIXING_STATE_STOPPED, Constants.AUDIO_MIXING_REASON_ALL_LOOPS_COMPLETED);
            h.onAudioMixingFinished();
        }
    }

    public int pauseAudioMixing() {
        if (mixingPath == null || mixingPausedPos >= 0) return 0;
        mixingPausedPos = currentMixingPos();
        main.removeCallbacks(mixingEnd);
        each(h -> h.onAudioMixingStateChanged(Constants.AUDIO_MIXING_STATE_PAUSED, 0));
        return 0;
    }

    public int resumeAudioMixing() {
        if (mixingPath == null || mixingPausedPos < 0) return 0;
        mixingStartPos = mixingPausedPos;
        mixingPausedPos = -1;
        mixingStartedAt = SystemClock.elapsedRealtime();
        scheduleMixingEnd();
        each(h -> h.onAudioMixingStateChanged(Constants.AUDIO_MIXING_STATE_PLAYING, 0));
        return 0;
    }

    public int stopAudioMixing() {
        if (mixingPath == null) return 0;
        mixingPath = null;
        main.removeCallbacks(mixingEnd);
        each(h -> h.onAudioMixingStateChanged(Constants.AUDIO_MIXING_STATE_STOPPED, Constants.AUDIO_MIXING_REASON_STOPPED_BY_USER));
        return 0;
    }

    public int setAudioMixingPosition(int pos) {
        if (mixingPath == null) return -3;
        main.removeCallbacks(mixingEnd);
        if (mixingPausedPos >= 0) {
            // While paused, only the stored position moves; resumeAudioMixing later schedules the
            // end from it.
            mixingPausedPos = pos;
        } else {
            mixingStartPos = pos;
            mixingStartedAt = SystemClock.elapsedRealtime();
            scheduleMixingEnd();
        }
        return 0;
    }

    public int getAudioMixingCurrentPosition() {
        return currentMixingPos();
    }

    public int getAudioMixingDuration() {
        return mixingPath == null ? 0 : mixingDuration;
    }

    public int adjustAudioMixingVolume(int volume) { return 0; }
}
