/*
 * Runs a voice chat room on the TRTC cloud engine for one LiveSession, on top of LiveManager's
 * shared bookkeeping. joinChannel builds the engine lazily through joinRoom and configEngine.
 * doJoinChannel then applies mute state, capture volume, volume callbacks and role before entering
 * the room. The event handler reports back through onJoinChannelSuccess, onJoinChannelFail and
 * onClientRoleChanged. Most control methods first call the LiveManager override to record the
 * change, then forward it to the engine, and do nothing while the engine is null; leaveChannel
 * exits the room and destroys the shared engine, so the next join rebuilds it.
 */
package com.mobile.service.impl.live.agora;

import android.text.TextUtils;

import com.base.core.base.LiveDataBus;
import com.base.core.service.SC;
import com.mobile.service.api.call.CallManager;
import com.mobile.service.api.live.agora.AgoraConfig;
import com.mobile.service.api.live.agora.sound.SoundEffect;
import com.mobile.service.api.user.IUserSvr;
import com.mobile.service.impl.live.LiveManager;
import com.mobile.service.impl.live.LiveSession;
import com.mobile.service.impl.live.constant.ConstantBase;
import com.mobile.service.impl.live.constant.RctConfig;
import com.dalvenix.core.CoreApp;
import com.dalvenix.core.log.L;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import java.util.List;
import java.util.Map;

public class RtcManager extends LiveManager {

    private static final String TAG = "语音直播间";

    // TRTC application id
    private static final int TRTC_SDK_APP_ID = 0;

    /**
     * Supplies the product app id that joinRoom passes to configEngine; it is only created in
     * init, so init must run before joinChannel.
     */
    private ConstantBase mConstant;

    private int mCurrentRecordingVolume;
    /**
     * Null until configEngine runs and again after deinit; most public methods check it before
     * touching the engine.
     */
    private TRTCCloud mRtcEngine;

    /**
     * Created once per manager and re-attached as listener each time configEngine builds a fresh
     * engine, so it survives engine rebuilds.
     */
    private RtcEventHandler mRtcEventHandler;

    /**
     * Re-applies the anchor role and the saved mute settings, acting only when the session role is
     * already anchor; leaveChannel removes it from handler so a queued run cannot switch role
     * after leaving.
     */
    private Runnable mRealSetBroadcaster = () -> {
        L.info(TAG, "real setClientRole %d:%s", session.getRole(), session.getPermissionKey());
        if (session.getRole() == TRTCCloudDef.TRTCRoleAnchor) {
            mRtcEngine.switchRole(session.getRole());
            resetMuteState();
        }
    };
    /**
     * True until joinRoom builds the engine and set back by leaveRoom, so a repeated joinChannel
     * without a leave does not configure twice.
     */
    private boolean isFirstJoinChannel;

    public RtcManager(LiveSession session) {
        super(session);
        mRtcEventHandler = new RtcEventHandler(this, session);
        isFirstJoinChannel = true;
    }

    /**
     * Needs a non-null engine, which joinChannel checks first. Mute state, capture volume and
     * volume callbacks are applied before enterRoom so the room starts with them; capture is set
     * to 100 whatever AgoraConfig value is logged.
     */
    private void doJoinChannel(String permissionKey, String pushUrl) {
        L.info(TAG, "进入房间-配置 broadcaster:%b,profile:%d,scenario:%d,recordVolume:%d", session.isBroadcaster(), AgoraConfig.instance().getAudioProfile(),
                AgoraConfig.instance().getAudioScenario(), AgoraConfig.instance().getRecordingSignalVolume());
        resetMuteState();
        adjustRecordingSignalVolume(100);
        final int interval = AgoraConfig.instance().getPlayerVolumeNotifyInterval();
        final int indication = AgoraConfig.instance().getPlayerVolumeNotifyIndication();
        L.debug(TAG, "进入房间-配置 interval: %d, indication: %d", interval, indication);
        // Turns on speaker volume callbacks at the configured interval; the indication value is
        // only logged.
        mRtcEngine.enableAudioVolumeEvaluation(interval, true);

        // Records the role in the session; the params below still enter as audience, and
        // onJoinChannelSuccess switches to the session role once inside.
        setClientRole(session.isBroadcaster());

        mRtcEngine.setAudioRoute(0);
        TRTCCloudDef.TRTCParams trtcParams = new TRTCCloudDef.TRTCParams();
        trtcParams.role = TRTCCloudDef.TRTCRoleAudience;
        // The channel id string is parsed as an int, e.g. "123456" becomes room 123456; a
        // non-numeric or out-of-range id throws NumberFormatException here.
        trtcParams.roomId = Integer.parseInt(session.getChannelId());
        trtcParams.sdkAppId = TRTC_SDK_APP_ID;
        trtcParams.userId = String.valueOf(session.getUid());
        trtcParams.userSig = SC.get(IUserSvr.class).getUserSession().getProfile().getUserSig();
        // The result arrives later through mRtcEventHandler, not as a return value.
        mRtcEngine.enterRoom(trtcParams, TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM);
    }

    /**
     * Starts local capture for a broadcaster and stops it for a listener.
     */
    private void getRoleToSetMic(boolean isBroadcaster) {
        if (isBroadcaster) {
            enableMic();
        } else {
            disableMic();
        }
    }

    /**
     * Runs only on the first join since the last leave: it tears down CallManager, then creates
     * the engine. An exception from configEngine, such as an empty app id, is logged and
     * swallowed, leaving mRtcEngine null, which joinChannel then reports as failure -1.
     */
    private void joinRoom() {
        if (isFirstJoinChannel) {
            isFirstJoinChannel = false;
            CallManager.INSTANCE.removeObserver();
            CallManager.INSTANCE.destroyInstance();
            String appId = mConstant.getProductAppId();
            try {
                configEngine(appId, session.isBroadcaster());
            } catch (Exception e) {
                e.printStackTrace();
                L.error(TAG, "初始化 exception : %s ", e.getMessage());
            }
        }
    }

    /**
     * Destroys the engine, re-arms the first-join flag and re-registers the CallManager observer
     * that joinRoom removed.
     */
    private void leaveRoom() {
        deinit();
        isFirstJoinChannel = true;
        CallManager.INSTANCE.addObserver();
    }


    /**
     * Has no null check, so callers must hold a live engine, as leaveChannel does.
     */
    private void resetChannelState() {
        //恢复耳返
        mRtcEngine.enableAudioEarMonitoring(false);
    }

    /**
     * Pushes the stored mute flags to the engine: the global remote mute first, then each per-user
     * entry, whose numeric uid becomes the string user id TRTC uses, e.g. 42L becomes "42".
     */
    private void resetMuteState() {
        if (mRtcEngine != null) {
            L.info(TAG, "重置远端用户声音 localAudio:%b,remoteAudio:%b", session.isMuteLocalAudio(), session.isMuteAllRemoteAudio());
            //重置远端音频静音
            mRtcEngine.muteAllRemoteAudio(session.isMuteAllRemoteAudio());
            for (Map.Entry<Long, Boolean> entry : session.getMuteAudioUids().entrySet()) {
                mRtcEngine.muteRemoteAudio(String.valueOf(entry.getKey()), entry.getValue());
            }
        }
    }

    /**
     * Updates isBroadcaster and role together so they agree, then asks the engine to switch;
     * without an engine even the session is left unchanged.
     */
    private void setClientRole(boolean isBroadcaster) {
        if (mRtcEngine != null) {
            session.setIsBroadcaster(isBroadcaster);
            session.setRole(isBroadcaster ? TRTCCloudDef.TRTCRoleAnchor : TRTCCloudDef.TRTCRoleAudience);
            L.info(TAG, "设置角色 isBroadcaster:%b", isBroadcaster);
            mRtcEngine.switchRole(session.getRole());
        }
    }

    /**
     * Without an engine the LiveManager bookkeeping is skipped too, so a value set before joining
     * is not stored.
     */
    @Override
    public void adjustAudioMixingVolume(int volume) {
        if (mRtcEngine != null) {
            super.adjustAudioMixingVolume(volume);
        }
    }

    /**
     * 调节本地播放的所有远端用户信号音量
     */
    @Override
    public void adjustPlaybackSignalVolume(int volume) {
        L.info(TAG, "调节本地播放的所有远端用户信号音量");
        if (mRtcEngine != null) {
            super.adjustPlaybackSignalVolume(volume);
            // Applies one playback volume to all remote users.
            mRtcEngine.setAudioPlayoutVolume(volume);
        }
    }

    /**
     *
     * 调节录音信号音量
     */
    @Override
    public void adjustRecordingSignalVolume(int volume) {
        L.info(TAG, "设置 SDK 采集音量:" + volume);
        // Unlike most setters, a missing engine here is logged as a warning.
        if (mRtcEngine == null) {
            L.warn(TAG, "mRtcEngine == null");
            return;
        }
        super.adjustRecordingSignalVolume(volume);
        mRtcEngine.setAudioCaptureVolume(volume);
    }

    @Override
    public void changeRoomType(int roomType) {
        if (mRtcEngine == null)
            return;

        super.changeRoomType(roomType);
    }

    /**
     * Synchronized and builds the engine only when none exists, so repeat calls are harmless. A
     * null or empty appId throws before the engine is touched; playout volume comes from
     * AgoraConfig, while the recording volume is only stored.
     */
    public synchronized void configEngine(String appId, boolean broadcaster) throws Exception {
        if (mRtcEngine == null) {
            if (TextUtils.isEmpty(appId))
                throw new RuntimeException("NEED TO use your App ID, get your own ID at https://dashboard.agora.io/");
            // sharedInstance returns a process-wide engine, which is why deinit destroys the
            // shared instance.
            mRtcEngine = TRTCCloud.sharedInstance(CoreApp.gContext);
            mRtcEngine.setListener(mRtcEventHandler);
            mCurrentRecordingVolume = AgoraConfig.instance().getRecordingSignalVolume();
            mRtcEngine.setAudioPlayoutVolume(AgoraConfig.instance().getPlaySignalVolume());
            L.info(TAG, "初始化 version:%s configEngine %b", RtcConstant.MEDIA_SDK_VERSION, broadcaster);
        }
    }

    /**
     * Runs LiveManager's cleanup first, then destroys the shared engine and clears the reference
     * so later calls see null.
     */
    @Override
    public void deinit() {
        super.deinit();
        L.info(TAG, "destroyRtcEngine");
        if (mRtcEngine != null) {
            TRTCCloud.destroySharedInstance();
            mRtcEngine = null;
        }
    }

    /**
     * Empty: this engine runs no last-mile test.
     */
    @Override
    public void disableLastmileTest() {
    }

    /**
     * 关闭本地音频采集
     */
    @Override
    public void disableMic() {
        L.info(TAG, "关闭本地音频采集");
        if (mRtcEngine == null) {
            L.info(TAG, "disableMic mRtcEngine is null.");
            return;
        }
        super.disableMic();
        mRtcEngine.stopLocalAudio();
    }

    /**
     * Empty: no sound effect data is fetched.
     */
    @Override
    public void downloadSoundEffectData() {

    }

    @Override
    public void enableInEarMonitoring(boolean enabled) {
        L.info(TAG, "开启耳返");
        if (mRtcEngine != null) {
            super.enableInEarMonitoring(enabled);
            mRtcEngine.enableAudioEarMonitoring(enabled);
        }
    }

    @Override
    public void enableLastmileTest() {
    }

    public void enableSpeakerphone() {
    }

    /**
     * 开启本地音频采集
     */
    @Override
    public void enableMic() {
        L.info(TAG, "开启本地音频采集");
        if (mRtcEngine == null) {
            L.info(TAG, "enableMic mRtcEngine is null.");
            return;
        }
        super.enableMic();
        // Capture starts at TRTC's default audio quality.
        mRtcEngine.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
    }

    /**
     * Mixing progress is not tracked, so position and duration report 0.
     */
    @Override
    public int getAudioMixingCurrentPosition() {
        return 0;
    }

    @Override
    public int getAudioMixingDuration() {
        return 0;
    }

    /**
     * Returns null without an engine, so callers must check before using the effect manager.
     */
    @Override
    public TXAudioEffectManager getMusicManager() {
        return mRtcEngine != null ? mRtcEngine.getAudioEffectManager() : null;
    }

    @Override
    public List<SoundEffect> getSoundEffectList() {
        return session.getSoundEffectList();
    }

    /**
     * Creates the RctConfig once; a repeated init keeps the existing one.
     */
    @Override
    public void init() {
        super.init();
        L.info(TAG, "初始化");
        if (mConstant == null) {
            mConstant = new RctConfig();
        }
    }

    /**
     * Order matters: LiveManager's bookkeeping, then joinRoom to build the engine, then the null
     * check that turns a failed build into onJoinChannelFail(-1).
     */
    @Override
    public void joinChannel() {
        super.joinChannel();
        joinRoom();
        L.info(TAG, "进入房间");
        if (mRtcEngine == null) {
            L.warn(TAG, "mRtcEngine == null");
            onJoinChannelFail(-1);
            return;
        }
        doJoinChannel(session.getPermissionKey(), session.getPushUrl());
    }

    /**
     * With an engine it cancels any queued mRealSetBroadcaster, drops to audience when handler
     * exists, turns off ear monitoring and exits. leaveRoom runs in every case, so the CallManager
     * observer is restored even when the engine was already gone.
     */
    @Override
    public void leaveChannel() {
        L.info(TAG, "离开房间");
        if (mRtcEngine != null) {
            super.leaveChannel();
            if (handler != null) {
                handler.removeCallbacks(mRealSetBroadcaster);
                setClientRole(false);
            }
            resetChannelState();
            mRtcEngine.exitRoom();
        }
        leaveRoom();
    }

    /**
     * 静音/取消静音所有用户的声音。
     */
    @Override
    public void muteAllRemoteAudioStreams(boolean mute) {
        L.info(TAG, "静音/取消静音所有用户的声音。" + mute);
        if (mRtcEngine != null) {
            super.muteAllRemoteAudioStreams(mute);
            mRtcEngine.muteAllRemoteAudio(mute);
        }
    }

    /**
     * 静音/取消静音本地的音频。
     */
    @Override
    public void muteLocalAudioStream(boolean mute) {
        L.info(TAG, "静音/取消静音本地的音频" + mute);
        if (mRtcEngine != null) {
            super.muteLocalAudioStream(mute);
            mRtcEngine.muteLocalAudio(mute);
        }
    }

    /**
     * 静音/取消静音指定的远端用户的声音。
     */
    @Override
    public void muteRemoteAudioStream(long uid, boolean mute) {
        L.info(TAG, "静音/取消静音指定的远端用户的声音。" + uid + "_" + mute);
        if (mRtcEngine != null) {
            super.muteRemoteAudioStream(uid, mute);
            mRtcEngine.muteRemoteAudio(String.valueOf(uid), mute);
        }
    }

    /**
     * Reacts to a confirmed role change: re-applies mute state, then starts or stops capture to
     * match the new role.
     */
    public void onClientRoleChanged(boolean isBroadcaster) {
        L.info(TAG, "切换角色的事件回调");
        if (mRtcEngine == null) {
            L.warn(TAG, "mRtcEngine == null");
            return;
        }
        resetMuteState();
        getRoleToSetMic(isBroadcaster);
    }

    /**
     * Accompaniment is not supported here: pause and resume report 0, start reports -1.
     */
    @Override
    public int pauseAccompany() {
        return 0;
    }

    @Override
    public void onConnectLost() {
        super.onConnectLost();
        L.info(TAG, "onConnectLost");
    }

    /**
     * Marks the session disconnected and not joined so a later joinChannel starts clean.
     */
    @Override
    public void onJoinChannelFail(int errCode) {
        super.onJoinChannelFail(errCode);
        L.info(TAG, "进房失败 code: %d", errCode);
        session.setIsConnected(false);
        session.setIsJoin(false);
    }

    /**
     * The flag is only logged. Posts the join event with value 0, applies the session role now
     * that the room is entered, and fires the pending join callback, clearing it so it runs only
     * once.
     */
    public void onJoinChannelSuccess(boolean broadcaster) {
        L.info(TAG, "已加入房间   rejoin:%b ", broadcaster);
        session.setIsConnected(true);
        session.setIsJoin(true);
        LiveDataBus.INSTANCE.with("LIVE_JOIN_CHANNEL_SUCCESS").postValue(0);
        switchRole(session.isBroadcaster());
        if(session.getJoinCallback()!=null) {
            session.getJoinCallback().onJoinSuccess();
            session.setJoinCallback(null);
        }
    }

    @Override
    public void renewToken(String token) {
        // Only logs the token; the engine is not updated.
        L.warn(TAG, "renewToken" + token);
    }

    @Override
    public int resumeAccompany() {
        return 0;
    }

    @Override
    public void setAudioMixingPosition(int pos) {
    }

    @Override
    public void setSoundType(SoundEffect type) {
    }

    @Override
    public void switchRole(boolean broadcaster) {
        // Without an engine nothing happens, neither the session update nor the switch.
        if (mRtcEngine != null)
            setClientRole(broadcaster);
    }

    @Override
    public int startAccompany(String path, boolean loopback, boolean replace, int cycle) {
        return -1;
    }

    @Override
    public void stopAccompany(int rtcToken) {
    }
}
