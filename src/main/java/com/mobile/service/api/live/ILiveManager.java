/*
 * Declares the audio channel controls: local and remote muting, role and mic switching, token
 * renewal, sound effects, accompaniment playback with volume and position control, in-ear
 * monitoring and last-mile network tests. It also defines the network quality codes and the
 * channel implementation codes.
 */
package com.mobile.service.api.live;

import com.mobile.service.api.live.agora.sound.SoundEffect;

import io.agora.rtc2.RtcEngine;

import java.util.List;

public interface ILiveManager {

    /**
     * The quality codes do not follow quality order: excellent is 1, good 2, poor 3 and bad 0.
     */
    int AUDIO_NETWORK_QUALITY_BAD = 0;    //<! The last-mile network probe result is bad.

    int AUDIO_NETWORK_QUALITY_POOR = 3;    //<! The last-mile network probe result is poor.

    int AUDIO_NETWORK_QUALITY_GOOD = 2;    //<! The last-mile network probe result is good.

    int AUDIO_NETWORK_QUALITY_EXCELLENT = 1;    //<! The last-mile network probe result is excellent.

    /**
     * Channel implementation codes. They skip 2, so no constant here has that value.
     */
    int AUDIO_CHANNEL_DEFAULE = 0;

    int AUDIO_CHANNEL_AGORA = 1;

    int AUDIO_CHANNEL_TTT = 3;

    void muteAllRemoteAudioStreams(boolean muted);

    void muteLocalAudioStream(boolean muted);

    void muteRemoteAudioStream(long uid, boolean muted);

    void changeRoomType(int roomType);

    void renewToken(String token);

    void enableMic();

    void disableMic();

    boolean isBroadcaster();

    boolean isConnected();

    boolean isOW();

    void setSoundType(SoundEffect effect);

    void getMuteList();

    /**
     * Works with setSoundType, which takes one SoundEffect such as an entry of this list.
     */
    List<SoundEffect> getSoundEffectList();

    void downloadSoundEffectData();

    void leaveChannel();

    void switchRole(boolean brdCaster);

    int startAccompany(String musicName, boolean loopback, boolean replace, int cycle);

    int resumeAccompany();

    int pauseAccompany();

    void stopAccompany(int mode);

    void adjustAudioMixingVolume(int percent);

    void adjustPlaybackSignalVolume(int percent);

    void adjustRecordingSignalVolume(int percent);

    int getAudioMixingDuration();

    int getAudioMixingCurrentPosition();

    void setAudioMixingPosition(int pos);

    void enableInEarMonitoring(boolean enabled);

    void onConnectLost();

    void enableLastmileTest();

    void disableLastmileTest();

    /**
     * Returns an RtcEngine, so callers receive the engine object itself rather than a wrapper.
     */
    RtcEngine getMusicManager();
}
