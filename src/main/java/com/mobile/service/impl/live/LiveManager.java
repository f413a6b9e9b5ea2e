/*
 * Base live manager that keeps the shared LiveSession in step with each audio call and logs the
 * request, without touching any engine itself. Most methods only write one session field. Joining
 * and leaving are signalled by posting 0 to LiveDataBus under fixed keys. The session is passed in
 * at construction and is the same object LiveSvr fills before joining and resets after leaving. A
 * handler can be injected; otherwise one bound to the main looper is made on first use.
 */
package com.mobile.service.impl.live;

import android.os.Handler;
import android.os.Looper;

import com.base.core.base.LiveDataBus;
import com.mobile.service.api.live.ILiveManager;
import com.dalvenix.core.log.L;

public abstract class LiveManager implements ILiveManager {

    /**
     * Null until setHandler is called or getHandler creates the main-looper fallback.
     */
    protected Handler handler;
    protected LiveSession session;

    public LiveManager(LiveSession session) {
        this.session = session;
    }

    /**
     * Empty hook; LiveSvr calls it once, right after constructing the manager.
     */
    public void init() {

    }

    public void deinit() {

    }

    @Override
    public boolean isBroadcaster() {
        return session.isBroadcaster();
    }

    @Override
    public boolean isConnected() {
        return session.isConnected();
    }

    @Override
    public boolean isOW() {
        return session.isOW();
    }

    @Override
    public void onConnectLost() {
        L.info(LiveConstant.TAG, "onConnectLost");
        // Only clears the connected flag; the channel id, join callback and mute state in the
        // session are kept.
        session.setIsConnected(false);
    }

    @Override
    public void adjustPlaybackSignalVolume(int volume) {
        L.debug(LiveConstant.TAG, "adjustPlaybackSignalVolume: " + volume);
        // Only the playback volume is stored in the session; the mixing and recording volume
        // methods below just log.
        session.setPlaybackSignalVolume(volume);
    }

    @Override
    public void adjustAudioMixingVolume(int volume) {
        L.info(LiveConstant.TAG, "adjustAudioMixingVolume: " + volume);
    }

    @Override
    public void adjustRecordingSignalVolume(int volume) {
        L.info(LiveConstant.TAG, "adjustRecordingSignalVolume: " + volume);
    }

    @Override
    public void enableMic() {
        L.info(LiveConstant.TAG, "enableMic");
        session.setEnableMic(true);
    }

    @Override
    public void muteLocalAudioStream(boolean mute) {
        L.info(LiveConstant.TAG, "muteLocalAudioStream %b", mute);
        session.setMuteLocalAudio(mute);
    }

	@Override
	public void disableMic() {
		L.info(LiveConstant.TAG, "disableMic");
		session.setEnableMic(false);
	}

    @Override
    public void muteRemoteAudioStream(long uid, boolean mute) {
        L.info(LiveConstant.TAG, "muteRemoteAudioStream %d %b", uid, mute);
        // The session adds the uid with true when muting and removes it when unmuting, so the map
        // holds only muted uids.
        session.muteRemoteAudio(uid, mute);
    }

    @Override
    public void muteAllRemoteAudioStreams(boolean mute) {
        L.info(LiveConstant.TAG, "muteAllRemoteAudioStreams %b", mute);
        // Unmuting all also empties the per-uid mute map in the session; muting all leaves that
        // map as it is.
        session.muteAllRemoteAudio(mute);
    }

    @Override
    public void enableInEarMonitoring(boolean enabled) {
        L.info(LiveConstant.TAG, "enableInEarMonitoring: enabled %b", enabled);
        session.setEnableInEarMonitoring(enabled);
    }

    @Override
    public void switchRole(boolean broadcaster) {
        L.info(LiveConstant.TAG, "switchRole %b", broadcaster);
        session.setIsBroadcaster(broadcaster);
    }

    @Override
    public void leaveChannel() {
        // Leaving does not touch the session here; LiveSvr resets the session after this call
        // returns.
        LiveDataBus.INSTANCE.with("LIVE_LEAVE_CHANNEL").postValue(0);
    }

    public void leaveChannelEx() {
        L.info(LiveConstant.TAG, "leaveChannelEx ");
    }

    public void muteAllRemoteAudioStreamsEx(Boolean code) {
        L.info(LiveConstant.TAG, "muteAllRemoteAudioStreamsEx ：code = ");
    }

    public void joinPkRoom(String room, Long anchorUid, Boolean startPk) {
        L.info(LiveConstant.TAG, "joinPkRoom  ");
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * When no handler was set, this creates one bound to the main looper and returns it.
     */
    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public void joinChannel() {
        // Only signals the start of a join; LiveSvr must already have copied channel id, uid,
        // role, room type and keys into the session.
        LiveDataBus.INSTANCE.with("LIVE_JOIN_CHANNEL_START").postValue(0);
    }

    public void onJoinChannelFail(int err) {
        L.info(LiveConstant.TAG, "onJoinChannelFail ：code = " + err);
        // The join callback is one-shot: it is called once and then cleared, so a second failure
        // report for the same join calls nothing.
        if (session.getJoinCallback() != null) {
            session.getJoinCallback().onJoinFail(err);
            session.setJoinCallback(null);
        }
    }

    public void setAudioProfile(int profile, int scenario) {
        L.info(LiveConstant.TAG, "setAudioProfile ：code = ");
    }

    @Override
    public void changeRoomType(int roomType) {
        L.info(LiveConstant.TAG, "changeRoomType %d", roomType);
        session.setRoomType(roomType);
    }

    @Override
    public void renewToken(String key) {
        L.info(LiveConstant.TAG, "renewToken");
        session.setPermissionKey(key);
    }

    @Override
    public int startAccompany(String path, boolean loopback, boolean replace, int cycle) {
        // Only marks mixing as active and always returns 0; the path, loopback, replace and cycle
        // arguments are not used here.
        session.setIsMixing(true);
        return 0;
    }

    @Override
    public void stopAccompany(int result) {
        // Clears the mixing flag whatever result code is passed.
        session.setIsMixing(false);
    }
}
