/*
 * Stores the state of one live channel session: ids and keys, role, mic and mute flags, volumes,
 * the join callback and the remote-mute list. All resettable fields live in a private Data object,
 * and reset swaps in a fresh one, so every field returns to its default in one step. The
 * sound-effect list is kept outside Data and survives a reset. Remote muting is tracked twice: a
 * global flag plus a per-uid map of individually muted users.
 */
package com.mobile.service.impl.live;

import com.mobile.service.api.live.ILiveSvr;
import com.mobile.service.api.live.agora.sound.SoundEffect;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LiveSession {


    /**
     * Groups every field that reset must clear; its constructor sets the defaults.
     */
    private class Data {
        private String mChannelId;
        /**
         * mDynamicKey and mPushUrl are not set in the constructor, so they start null, unlike
         * mChannelId and mPermissionKey, which start empty.
         */
        private String mDynamicKey;
        private String mPermissionKey;
        private String mPushUrl;
        private long mUid;
        private boolean mIsBroadcaster;
        private boolean mIsOW;
        //语音是否开启
        private boolean mEnableMic;
        //是否打开本地静音
        private boolean mMuteLocalAudio;
        private boolean mMuteRemoteAudio;
        private ILiveSvr.OnJoinCallback mJoinCallback;
        private boolean mIsMixing;
        /**
         * Keyed by uid; only true values are ever stored, because unmuting removes the key. A
         * ConcurrentHashMap is used so the map can be read while it is being changed.
         */
        private Map<Long, Boolean> mMuteAudioUids;
        private boolean mIsConnected;
        private boolean mEnableInEarMonitoring;
        private int mPlaybackSignalVolume;
        private int mRole;
        private int mQuality;
        private int mRoomType;

        private Data() {
            mChannelId = "";
            mIsBroadcaster = false;
            mIsOW = false;
            mEnableMic = false;
            mMuteLocalAudio = false;
            mMuteRemoteAudio = false;
            mIsMixing = false;
            // Room type starts at 2, playback volume at 100 and quality at 24; uid and role start
            // at 0.
            mRoomType = 2;
            mMuteAudioUids = new ConcurrentHashMap<>();
            mIsConnected = false;
            mPermissionKey = "";
            mEnableInEarMonitoring = false;
            mPlaybackSignalVolume = 100;
            mQuality = 24;
            mIsJoin = false;
        }

        /**
         * Declared after the constructor but has no initializer, so the false assigned in the
         * constructor is the value it keeps.
         */
        private boolean mIsJoin;
    }

    private Data mData;
    /**
     * Outside Data, so reset keeps it; the setter stores the caller's list reference as is.
     */
    private List<SoundEffect> mSoundEffectList = new ArrayList<>();

    public LiveSession() {
        // Building through reset guarantees mData is never null.
        reset();
    }

    public void reset() {
        // Replaces the whole Data object: a map obtained earlier from getMuteAudioUids still
        // points to the old, uncleared map.
        mData = new Data();
    }

    public String getChannelId() {
        return mData.mChannelId;
    }

    public void setChannelId(String channelId) {
        mData.mChannelId = channelId;
    }

    public long getUid() {
        return mData.mUid;
    }

    public void setUid(long uid) {
        mData.mUid = uid;
    }

    public boolean isBroadcaster() {
        return mData.mIsBroadcaster;
    }

    public void setIsBroadcaster(boolean isBroadcaster) {
        mData.mIsBroadcaster = isBroadcaster;
    }

    public boolean isEnableMic() {
        return mData.mEnableMic;
    }

    public void setEnableMic(boolean enableMic) {
        mData.mEnableMic = enableMic;
    }

    public boolean isMuteLocalAudio() {
        return mData.mMuteLocalAudio;
    }

    public void setMuteLocalAudio(boolean muteLocalAudio) {
        mData.mMuteLocalAudio = muteLocalAudio;
    }

    public void muteAllRemoteAudio(boolean mute) {
        mData.mMuteRemoteAudio = mute;
        // Only unmuting clears the per-uid map. Example: muteRemoteAudio(7, true), then
        // muteAllRemoteAudio(true) keeps uid 7 in the map; muteAllRemoteAudio(false) then empties
        // it.
        if (!mute) {
            mData.mMuteAudioUids.clear();
        }
    }

    public boolean isMuteAllRemoteAudio() {
        return mData.mMuteRemoteAudio;
    }


    public int getRoomType() {
        return mData.mRoomType;
    }

    public void setRoomType(int roomType) {
        mData.mRoomType = roomType;
    }

    public ILiveSvr.OnJoinCallback getJoinCallback() {
        return mData.mJoinCallback;
    }

    public void setJoinCallback(ILiveSvr.OnJoinCallback mJoinCallback) {
        mData.mJoinCallback = mJoinCallback;
    }

    public String getDynamicKey() {
        return mData.mDynamicKey;
    }

    public void setDynamicKey(String dynamicKey) {
        mData.mDynamicKey = dynamicKey;
    }

    public String getPermissionKey() {
        return mData.mPermissionKey;
    }

    public void setPermissionKey(String permissionKey) {
        mData.mPermissionKey = permissionKey;
    }

    public String getPushUrl() {
        return mData.mPushUrl;
    }

    public void setPushUrl(String pushUrl) {
        mData.mPushUrl = pushUrl;
    }

    public boolean isIsJoin() {
        return mData.mIsJoin;
    }

    public void setIsJoin(boolean mIsJoin) {
        mData.mIsJoin = mIsJoin;
    }

    public boolean isMixing() {
        return mData.mIsMixing;
    }

    public void setIsMixing(boolean mixing) {
        mData.mIsMixing = mixing;
    }

    public boolean isOW() {
        return mData.mIsOW;
    }

    public void setOW(boolean OW) {
        mData.mIsOW = OW;
    }

    public void muteRemoteAudio(long uid, boolean isMute) {
        // Putting on mute and removing on unmute keeps the map size equal to the number of
        // individually muted uids; unmuting an absent uid does nothing.
        if (isMute) {
            mData.mMuteAudioUids.put(uid, isMute);
        } else {
            mData.mMuteAudioUids.remove(uid);
        }
    }

    public Map<Long, Boolean> getMuteAudioUids() {
        // Returns the live map, so callers see later changes until the next reset.
        return mData.mMuteAudioUids;
    }

    public boolean isConnected() {
        return mData.mIsConnected;
    }

    public void setIsConnected(boolean isConnected) {
        mData.mIsConnected = isConnected;
    }

    public void setEnableInEarMonitoring(boolean enableInEarMonitoring) {
        mData.mEnableInEarMonitoring = enableInEarMonitoring;
    }

    public boolean isEnableInEarMonitoring() {
        return mData.mEnableInEarMonitoring;
    }

    public void setPlaybackSignalVolume(int volume) {
        mData.mPlaybackSignalVolume = volume;
    }

    public int getPlaybackSignalVolume() {
        return mData.mPlaybackSignalVolume;
    }

    public void setQuality(int quality) {
        mData.mQuality = quality;
    }

    public int getQuality() {
        return mData.mQuality;
    }

    public void setRole(int role) {
        mData.mRole = role;
    }

    public int getRole() {
        return mData.mRole;
    }

    public void setSoundEffectList(List<SoundEffect> list) {
        mSoundEffectList = list;
    }

    public List<SoundEffect> getSoundEffectList() {
        return mSoundEffectList;
    }
}
