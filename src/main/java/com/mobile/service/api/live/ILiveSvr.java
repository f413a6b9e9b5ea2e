/*
 * Extends ILiveManager with joining a channel through an IChannelBuilder, joining a PK room, audio
 * profile setup and a Handler. Join outcomes are reported through OnJoinCallback.
 */
package com.mobile.service.api.live;

import android.os.Handler;

public interface ILiveSvr extends ILiveManager {

    void joinPkRoom(String channelName, Long token, Boolean isBroadcaster);

    void leaveChannelEx();

    void muteAllRemoteAudioStreamsEx(Boolean mute);

    void setAudioProfile(int profile, int scenario);

    void setHandler(Handler handler);

    void setChannelBuilder(IChannelBuilder builder);

    void joinChannel(IChannelBuilder chanelBuilder, OnJoinCallback joinCallback);

    /**
     * Join outcome: success carries no data, while failure carries an int error code.
     */
    interface OnJoinCallback {

        void onJoinSuccess();

        void onJoinFail(int errorCode);

    }
}
