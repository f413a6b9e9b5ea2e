/*
 * Drives the Agora RTC engine for a voice live room: it creates one engine with an event handler,
 * applies audio settings before joining the session's channel, and forwards the LiveManager mic,
 * mute, volume and accompaniment calls to the engine. Shared state lives in the LiveSession (role,
 * uid, mute flags, channel id, join callback) and the AgoraConfig singleton. The usual order is
 * init or joinChannel to build the engine through configEngine, then doJoinChannel, then the
 * onJoinChannelSuccess, onClientRoleChanged and onLeaveChannel callbacks, and finally deinit to
 * destroy the engine. A second RtcConnection carries the PK channel, and most methods do nothing
 * while the engine is null.
 */
package com.mobile.service.impl.live.agora;

import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import com.base.core.base.LiveDataBus;
import com.mobile.service.api.call.AgoraCallManager;
import com.mobile.service.api.live.agora.AgoraConfig;
import com.mobile.service.api.live.agora.sound.SoundEffect;
import com.mobile.service.impl.live.LiveManager;
import com.mobile.service.impl.live.LiveSession;
import com.mobile.service.impl.live.constant.ConstantBase;
import com.mobile.service.impl.live.constant.RctConfig;
import com.dalvenix.core.CoreApp;
import com.dalvenix.core.log.L;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.RtcConnection;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.RtcEngineEx;
import io.agora.rtc2.internal.LastmileProbeConfig;
import io.agora.rtc2.video.VideoCanvas;

import java.util.List;
import java.util.Map;

/**
 * Agora RTC 控制器
 */
public class agoraRtcManager extends LiveManager {
    /**
     * Created only by configEngine and cleared only by destroyRtcEngine. The null checks
     * throughout this class test this field.
     */
    private RtcEngineEx mRtcEngine;

    /**
     * Built in configEngine with this manager and the session, and passed both to the engine
     * config and to joinChannelEx for the PK channel.
     */
    private agoraRtcEventHandler agoraRtcEventHandler;

    /**
     * One connection object reused for every PK join. joinPkRoom overwrites its channel id and
     * local uid, and leaveChannelEx and muteAllRemoteAudioStreamsEx act on whatever values it last
     * received.
     */
    private RtcConnection pkConnection = new RtcConnection();

    /**
     * True while agoraRtcEventHandler is registered on the engine. configEngine sets it,
     * onLeaveChannel clears it, and joinChannel uses it to decide whether to re-add the handler.
     */
    private boolean hasagoraRtcEventHandler;

    /**
     * Supplies the product app id and is created lazily in init.
     */
    private ConstantBase mConstant;

    public agoraRtcManager(LiveSession session) {
        super(session);
        hasagoraRtcEventHandler = false;
    }

    @Override
    public void setSoundType(SoundEffect soundEffect) {

    }

    @Override
    public void downloadSoundEffectData() {

    }

    @Override
    public void getMuteList() {
        // Throws NullPointerException if neither init nor joinChannel has built the handler yet.
        agoraRtcEventHandler.getMicOpenList();
    }

    /**
     * Cancelled in leaveChannel so that a pending run cannot restore broadcaster after the user
     * leaves. The role is applied only when the session still holds the broadcaster role, and mute
     * state is applied again afterwards.
     */
    private Runnable mRealSetBroadcaster = new Runnable() {
        @Override
        public void run() {
            L.info("语音直播间", "real setClientRole %d:%s", session.getRole(), session.getPermissionKey());
            if (session.getRole() == Constants.CLIENT_ROLE_BROADCASTER) {
                mRtcEngine.setClientRole(session.getRole());
                resetMuteState();
            }
        }
    };

    /**
     * The uid is narrowed to int, so only its low 32 bits reach Agora. For example, 4294967297L
     * becomes 1.
     */
    private VideoCanvas createVideoCanvas(SurfaceView renderView, long uid) {
        return new VideoCanvas(renderView, Constants.RENDER_MODE_HIDDEN, (int) uid);
    }

    /**
     * Synchronized with configEngine, so creating and destroying the engine cannot interleave on
     * one manager.
     */
    private synchronized void destroyRtcEngine() {
        L.info("语音直播间", "destroyRtcEngine");
        if (mRtcEngine != null) {
            // The static destroy releases the shared engine singleton. Clearing the field
            // afterwards makes later calls take their null branches.
            RtcEngine.destroy();
            mRtcEngine = null;
        }
    }

    /**
     * Every audio setting is applied before joinChannel is called. The return code is only logged
     * here, and the join result arrives through the event handler callbacks.
     */
    private void doJoinChannel(String permissionKey, String pushUrl) {
        L.info("语音直播间", "doJoinChannel broadcaster:%b,profile:%d,scenario:%d,recordVolume:%d",
                session.isBroadcaster(), AgoraConfig.instance().getAudioProfile(),
                AgoraConfig.instance().getAudioScenario(), AgoraConfig.instance().getRecordingSignalVolume());
        configPusherIfNeed(pushUrl);

        // Reapplies the session's remote mute choices, because the engine does not keep them from
        // a previous channel.
        resetMuteState();
        enableAGC(AgoraConfig.instance().isEnableAgc());
        enablePCMDump(AgoraConfig.instance().isEnablePCMDump());

        switchNoise();
        enableHighStereoAudio();
        adjustPlaybackSignalVolume(100);
        // Interval and indication come from AgoraConfig. The final true argument also turns on
        // local voice detection in the volume reports.
        int interval = AgoraConfig.instance().getPlayerVolumeNotifyInterval();
        int indication = AgoraConfig.instance().getPlayerVolumeNotifyIndication();

        L.debug("语音直播间", "doJoinChannel interval: %d, indication: %d" + "  isBroadcaster:" + session.isBroadcaster(), interval, indication);
        mRtcEngine.enableAudioVolumeIndication(interval, indication, true);
        L.info("setClientRole agora " + session.isBroadcaster());
        // Writes the role back into the session as well as into the engine, so the session and the
        // engine agree before the join.
        setClientRole(session.isBroadcaster());
        mRtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
        mRtcEngine.adjustRecordingSignalVolume(100);
        L.info("111AudioProfile:" + AgoraConfig.instance().getAudioProfile() + " AudioScenario:" + AgoraConfig.instance().getAudioScenario());
        // Overrides any profile or scenario set earlier from the AgoraConfig values.
        mRtcEngine.setAudioProfile(AgoraConfig.instance().getAudioProfile(), AgoraConfig.instance().getAudioScenario());
        String channelName = session.getChannelId();
        // The uid is narrowed to int in the same way as in muteRemoteAudioStream.
        int uid = (int) session.getUid();

        int res = mRtcEngine.joinChannel(permissionKey, channelName, "BELLSLive", uid);
        Log.i("", res + "");
    }

    private void enablePCMDump(boolean flag) {
        if (flag) {
            // The debug recording parameter is sent only when the flag is true. A false flag sends
            // nothing, so it does not stop a dump that is already running.
            mRtcEngine.setParameters("{\"che.audio.start_debug_recording\":\"NoName\"}");
        }
    }

    private void enableAGC(boolean flag) {
        L.info("语音直播间", "enableAGC %b", flag);
        // For flag true the JSON becomes {"che.audio.enable.agc":true}, and for false it becomes
        // {"che.audio.enable.agc":false}.
        String tmpData = String.format("{\"che.audio.enable.agc\":%s}", flag ? "true" : "false");
        mRtcEngine.setParameters(tmpData);
    }

    private void switchNoise() {
        // Always turns the engine's noise suppression parameter off.
        mRtcEngine.setParameters("{\"che.audio.enable.ns\":" + false + "}");
    }

    private void enableHighStereoAudio() {
        // Sets the codec bitrate parameter to 128000 through a raw JSON parameter.
        mRtcEngine.setParameters("{\"che.audio.codec.bitrate\":" + 128000 + "}");
    }

    private void resetChannelState() {
        mRtcEngine.enableInEarMonitoring(false);
    }

    /**
     * It does not touch local audio. It only restores the all-remote mute flag and then each
     * per-uid mute from the session map.
     */
    private void resetMuteState() {
        if (mRtcEngine != null) {

            L.info("语音直播间", "resetMuteState mute localAudio:%b,remoteAudio:%b", session.isMuteLocalAudio(), session.isMuteAllRemoteAudio());

            mRtcEngine.muteAllRemoteAudioStreams(session.isMuteAllRemoteAudio());

            // Per-uid entries are applied after the global flag, so a uid listed as false still
            // goes through an explicit unmute call.
            for (Map.Entry<Long, Boolean> entry : session.getMuteAudioUids().entrySet()) {
                long uid = entry.getKey();
                int mutedUid = (int) uid;
                mRtcEngine.muteRemoteAudioStream(mutedUid, entry.getValue());
            }
        }
    }

    /**
     * Updates the session's isBroadcaster and role together, then pushes the role to the engine.
     * With no engine it changes nothing, including the session.
     */
    private void setClientRole(boolean broadcaster) {
        if (mRtcEngine != null) {
            session.setIsBroadcaster(broadcaster);
            session.setRole(broadcaster ? Constants.CLIENT_ROLE_BROADCASTER : Constants.CLIENT_ROLE_AUDIENCE);
            L.info("语音直播间", "setClientRole isBroadcaster:%b", broadcaster);
            mRtcEngine.setClientRole(session.getRole());
        }
    }

    private void configPusherIfNeed(String liveRoomRtcPushHost) {

    }

    /**
     * Only the first call creates the engine, and later calls return without doing anything. The
     * isBroadcaster and scenario arguments are not read. An empty or null appId throws before any
     * state changes.
     */
    public synchronized void configEngine(String appId, boolean isBroadcaster, int scenario) throws Exception {
        if (mRtcEngine == null) {
            if (TextUtils.isEmpty(appId)) {
                throw new RuntimeException("NEED TO use your App ID, get your own ID at https://dashboard.agora.io/");
            }
            agoraRtcEventHandler = new agoraRtcEventHandler(this, session);
            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = CoreApp.gContext;
            config.mAppId = appId;
            config.mChannelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
            config.mEventHandler = agoraRtcEventHandler;
            config.mAudioScenario = Constants.AudioScenario.getValue(Constants.AudioScenario.DEFAULT);
            // The cast to RtcEngineEx is needed for joinChannelEx, leaveChannelEx and the Ex mute
            // calls on the PK connection.
            mRtcEngine = (RtcEngineEx) RtcEngine.create(config);
            // The handler was registered through config.mEventHandler, so it is marked as
            // attached.
            hasagoraRtcEventHandler = true;
            mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            // Applies the configured accompaniment volume once, at creation.
            mRtcEngine.adjustAudioMixingVolume(AgoraConfig.instance().getPlaySignalVolume());
        }
    }

    @Override
    public void switchRole(boolean isBroadcaster) {
        if (mRtcEngine != null) {
            setClientRole(isBroadcaster);
        }
    }

    public void onRequestChannelToken() {
    }

    @Override
    public void init() {
        super.init();
        L.info("语音直播间", "RtcManager init");
        // mConstant is kept across init calls so that joinChannel can read the app id again later.
        if (mConstant == null) {
            mConstant = new RctConfig();
        }
        String appId = mConstant.getProductAppId();


        try {
            // Engine errors are logged and swallowed. joinChannel detects the failure through its
            // mRtcEngine null check.
            configEngine(appId, session.isBroadcaster(), 2);
        } catch (Exception e) {
            e.printStackTrace();
            L.error("语音直播间", "RtcManager init exception : %s ", e.getMessage());
            return;
        }
    }

    @Override
    public void joinChannel() {
        super.joinChannel();
        try {
            // Creates the engine if init failed or deinit destroyed it, and otherwise leaves the
            // existing one alone.
            configEngine(mConstant.getProductAppId(), session.isBroadcaster(), 2);
            // After onLeaveChannel the handler is detached and AgoraCallManager's observer is
            // active. That observer is removed and this handler is added back before the join.
            if (!hasagoraRtcEventHandler) {
                AgoraCallManager.INSTANCE.removeObserver();//移除
                mRtcEngine.addHandler(agoraRtcEventHandler);
            }
        } catch (Exception e) {
            e.printStackTrace();
            L.error("语音直播间", "RtcManager init exception : %s ", e.getMessage());
        }

        L.info("语音直播间", "joinChannel begin.");
        // Reports the failure as code -1 through onJoinChannelFail, which marks the session as
        // disconnected and not joined.
        if (mRtcEngine == null) {
            L.warn("语音直播间", "mRtcEngine == null");
            onJoinChannelFail(-1);
            return;
        }
        doJoinChannel(session.getPermissionKey(), session.getPushUrl());
    }

    //通道名称
    @Override
    public void joinPkRoom(String token, Long id, Boolean muteAudio) {
        L.info("语音直播间" + "jj mRtcEngine  " + (mRtcEngine == null));
        if (mRtcEngine == null) {
            return;
        }
        final ChannelMediaOptions options = new ChannelMediaOptions();
        // Both id and muteAudio are dereferenced or unboxed, so a null value for either throws
        // NullPointerException. Audio is subscribed unless muteAudio is true, and video is never
        // subscribed.
        options.autoSubscribeAudio = !muteAudio;
        options.autoSubscribeVideo = false;
        // The PK room id becomes the channel name in decimal form. For example, id 123 gives
        // "123".
        pkConnection.channelId = id.toString();
        pkConnection.localUid = (int) session.getUid();
        mRtcEngine.joinChannelEx(token, pkConnection, options, agoraRtcEventHandler);
    }

    @Override
    public void renewToken(String token) {
        if (mRtcEngine == null) {
            L.warn("语音直播间", "mRtcEngine == null");
            return;
        }
        // The token is stored by the base class only when an engine exists to receive it.
        super.renewToken(token);
        mRtcEngine.renewToken(token);
    }

    @Override
    public void leaveChannel() {
        L.info("语音直播间", "leaveChannel");
        if (mRtcEngine != null) {
            super.leaveChannel();
            // handler is inherited. When it exists, the queued broadcaster switch is cancelled
            // before the role is set to audience, so a later run cannot undo the switch.
            if (handler != null) {
                handler.removeCallbacks(mRealSetBroadcaster);
                L.info("setClientRole 1 agora false");
                setClientRole(false);
            }
            // In-ear monitoring is turned off before leaving so that it does not carry over into
            // the next channel.
            resetChannelState();
            mRtcEngine.leaveChannel();
        }
    }

    @Override
    public void leaveChannelEx() {
        // Leaves only the PK channel described by pkConnection. The main channel is not affected.
        mRtcEngine.leaveChannelEx(pkConnection);
    }

    @Override
    public void onJoinChannelFail(int error) {
        super.onJoinChannelFail(error);
        L.info("语音直播间", "onJoinChannelFail code: %d", error);
        // Clears both flags that onJoinChannelSuccess sets.
        session.setIsConnected(false);
        session.setIsJoin(false);
    }

    @Override
    public void onConnectLost() {
        super.onConnectLost();
        L.info("语音直播间", "onConnectLost");
    }

    public void onJoinChannelSuccess(String channel, boolean elapsed) {
        L.info("语音直播间", "onJoinChannelSuccess  channelId %s,rejoin:%b ", channel, elapsed);
        session.setIsConnected(true);
        session.setIsJoin(true);
        // Notifies observers of the LIVE_JOIN_CHANNEL_SUCCESS key with the value 0.
        LiveDataBus.INSTANCE.with("LIVE_JOIN_CHANNEL_SUCCESS").postValue(0);
        L.info("setClientRole agoraM " + session.isBroadcaster());
        switchRole(session.isBroadcaster());
        if (session.getJoinCallback() != null) {
            // The join callback fires only when the joined channel matches the session's channel
            // id, and it is cleared afterwards so that it fires at most once. On a mismatch the
            // callback is kept for a later join.
            if (session.getChannelId().equals(channel)) {
                session.getJoinCallback().onJoinSuccess();
                session.setJoinCallback(null);
            } else {
                L.warn("语音直播间", "channelId not equip %s-%s", session.getChannelId(), channel);
            }
        }
    }

    public void onLeaveChannel() {
        // Hands event delivery back to AgoraCallManager and clears the flag so that the next
        // joinChannel re-adds this handler.
        mRtcEngine.removeHandler(agoraRtcEventHandler);
        hasagoraRtcEventHandler = false;
        AgoraCallManager.INSTANCE.addObserver();

    }

    /**
     * The role values are not read. Any role change reapplies the session's mute state.
     */
    public void onClientRoleChanged(int oldRole, int newRole) {
        if (mRtcEngine == null) {
            L.warn("语音直播间", "mRtcEngine == null");
            return;
        }

        resetMuteState();
    }


    @Override
    public void disableMic() {
        if (mRtcEngine == null) {
            L.info("语音直播间", "disableMic mRtcEngine is null.");
            return;
        }
        // Engine-backed setters follow this pattern: with no engine the base class is not updated
        // either, so the session state never moves ahead of the engine.
        super.disableMic();
        mRtcEngine.enableLocalAudio(false);
    }

    @Override
    public void enableMic() {
        if (mRtcEngine == null) {
            L.info("语音直播间", "enableMic mRtcEngine is null.");
            return;
        }
        super.enableMic();
        mRtcEngine.enableLocalAudio(true);
    }

    @Override
    public void setAudioProfile(int codecType, int scenario) {
        // The new values are saved in AgoraConfig, so later doJoinChannel calls use them too.
        AgoraConfig.instance().setAudioProfile(codecType);
        AgoraConfig.instance().setAudioScenario(scenario);
        mRtcEngine.setAudioProfile(AgoraConfig.instance().getAudioProfile(), AgoraConfig.instance().getAudioScenario());
    }

    @Override
    public void adjustRecordingSignalVolume(int volume) {
        if (mRtcEngine == null) {
            L.warn("语音直播间", "mRtcEngine == null");
            return;
        }
        super.adjustRecordingSignalVolume(volume);
        mRtcEngine.adjustRecordingSignalVolume(volume);
    }

    @Override
    public void adjustPlaybackSignalVolume(int volume) {
        if (mRtcEngine != null) {
            super.adjustPlaybackSignalVolume(volume);
            mRtcEngine.adjustPlaybackSignalVolume(volume);
        }
    }

    @Override
    public void enableInEarMonitoring(boolean enabled) {
        if (mRtcEngine != null) {
            super.enableInEarMonitoring(enabled);
            mRtcEngine.enableInEarMonitoring(enabled);
        }
    }

    @Override
    public void muteLocalAudioStream(boolean muted) {
        if (mRtcEngine != null) {
            super.muteLocalAudioStream(muted);
            mRtcEngine.muteLocalAudioStream(muted);
        }
    }

    @Override
    public void muteAllRemoteAudioStreams(boolean muted) {
        if (mRtcEngine != null) {
            L.info("屏蔽恢复muteAllRemoteAudioStreams  muted:" + muted);
            super.muteAllRemoteAudioStreams(muted);
            mRtcEngine.muteAllRemoteAudioStreams(muted);
        }
    }

    @Override
    public void muteAllRemoteAudioStreamsEx(Boolean muted) {
        if (mRtcEngine != null) {
            super.muteAllRemoteAudioStreamsEx(muted);
            mRtcEngine.muteAllRemoteAudioStreamsEx(muted, pkConnection);
            // Set only after the engine call, and only when an engine exists.
            this.isMuteAll = muted;
        }
    }

    /**
     * Tracks the last PK-channel mute state. Only muteAllRemoteAudioStreamsEx writes to it.
     */
    public boolean isMuteAll = false;

    @Override
    public void muteRemoteAudioStream(long uid, boolean muted) {
        if (mRtcEngine != null) {
            super.muteRemoteAudioStream(uid, muted);
            // The uid is narrowed to int, matching the uids used for join and for the session mute
            // map.
            mRtcEngine.muteRemoteAudioStream((int) uid, muted);
        }
    }

    @Override
    public void changeRoomType(int type) {
        if (mRtcEngine == null) {
            return;
        }
        // 房间类型 0 用 profile 3，其余用 profile 5
        int profile = 5;
        // Only type 0 selects 3. Any other type, for example 2, keeps 5.
        if (type == 0) {
            profile = 3;
        }
        // The base class receives the chosen profile, not the room type. The engine always gets
        // scenario 5.
        super.changeRoomType(profile);
        mRtcEngine.setAudioProfile(profile, 5);
    }

    @Override
    public void disableLastmileTest() {
        RtcEngine rtcEngineEx = mRtcEngine;
        if (rtcEngineEx != null) {
            rtcEngineEx.stopLastmileProbeTest();
        }
    }

    @Override
    public void enableLastmileTest() {

        if (mRtcEngine == null) return;

        // Probes both uplink and downlink, each expecting 100 * 1000 = 100000 as its highest
        // bitrate.
        LastmileProbeConfig config = new LastmileProbeConfig() {
        };

        // 探测网络上行。
        config.probeUplink = true;

        // 探测网络下行。
        config.probeDownlink = true;

        // 期望最高上行码率。
        config.expectedUplinkBitrate = 100 * 1000;
        // 期望最高下行码率。
        config.expectedDownlinkBitrate = 100 * 1000;
        mRtcEngine.startLastmileProbeTest(config);// 开始探测
    }

    @Override
    public int startAccompany(String path, boolean replay, boolean isOriginal, int playTime) {
        if (mRtcEngine == null) {
            L.warn("语音直播间", "startClientAccompany, you is not a broadcaster");
            return -1;
        }
        super.startAccompany(path, replay, isOriginal, playTime);
        // Returns the engine's status code. The last argument 1 is the cycle count passed to
        // startAudioMixing, so replay and isOriginal do not affect the result here.
        return mRtcEngine.startAudioMixing(path, replay, playTime, 1);
    }

    @Override
    public void stopAccompany(int playTime) {
        if (mRtcEngine != null) {
            super.stopAccompany(playTime);
            mRtcEngine.stopAudioMixing();
        }
    }

    @Override
    public void setAudioMixingPosition(int millisecond) {
        if (mRtcEngine != null) {
            mRtcEngine.setAudioMixingPosition(millisecond);
        }
    }


    @Override
    public int getAudioMixingCurrentPosition() {
        if (mRtcEngine != null)
            return mRtcEngine.getAudioMixingCurrentPosition();
        // Without an engine, both position and duration report 0.
        return 0;

    }

    @Override
    public int getAudioMixingDuration() {
        if (mRtcEngine != null)
            return mRtcEngine.getAudioMixingDuration();
        return 0;
    }

    @Override
    public RtcEngine getMusicManager() {
        // May return null before configEngine succeeds or after deinit.
        return mRtcEngine;
    }

    @Override
    public void adjustAudioMixingVolume(int volume) {
        if (mRtcEngine != null) {
            super.adjustAudioMixingVolume(volume);
            mRtcEngine.adjustAudioMixingVolume(volume);
        }
    }

    @Override
    public int pauseAccompany() {
        if (mRtcEngine == null)
            return 0;
        // Returns 0 when there is no engine, so callers cannot tell that case apart from the
        // engine's own 0 result.
        return mRtcEngine.pauseAudioMixing();
    }

    @Override
    public int resumeAccompany() {
        if (mRtcEngine == null)
            return 0;
        return mRtcEngine.resumeAudioMixing();
    }

    @Override
    public List<SoundEffect> getSoundEffectList() {
        // The list comes from the session, not from the engine.
        return session.getSoundEffectList();
    }

    @Override
    public void deinit() {
        super.deinit();
        // The base class is shut down first, then the engine is destroyed.
        destroyRtcEngine();
    }

}
