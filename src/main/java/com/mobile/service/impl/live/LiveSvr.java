/*
 * Service entry point for the voice live room, which forwards each call to a LiveManager that
 * shares one LiveSession. onStart creates the session and then the manager, so both exist before
 * any other call. Most operations are posted to mHandler, which always runs on the main looper,
 * and return before they take effect. A few (accompany start, mixing position and duration,
 * extended mute, PK join, lastmile test) run at once on the caller's thread so they can return a
 * value. setHandler must run before any posting method, since mHandler starts null. joinChannel
 * fills the session before the manager starts the join, and leaveChannel resets it after leaving.
 */
package com.mobile.service.impl.live;

import android.os.Handler;
import android.os.Looper;

import com.base.core.service.AbsXService;
import com.base.core.service.IXService;
import com.mobile.service.api.live.IChannelBuilder;
import com.mobile.service.api.live.ILiveSvr;
import com.mobile.service.api.live.agora.sound.SoundEffect;
import com.mobile.service.impl.live.agora.agoraRtcManager;
import com.dalvenix.core.log.L;

import io.agora.rtc2.RtcEngine;

import java.util.List;

public class LiveSvr extends AbsXService implements ILiveSvr {

    private LiveSession mLiveSession;
    private LiveManager mLiveManager;
    /**
     * Always bound to the main looper once set; null until setHandler succeeds.
     */
    private Handler mHandler;


    private IChannelBuilder mChannelBuilder;

    @Override
    public void onStart(IXService... dependServices) {
        super.onStart(dependServices);
        L.info(LiveConstant.TAG, "LiveService onStart");
        // The session must exist first because the manager constructor takes it.
        mLiveSession = new LiveSession();
        onInitLiveManager();
    }



    /**
     * Synchronized null check so the manager is built and init is called only once, whether from
     * onStart or from a join.
     */
    private synchronized void onInitLiveManager() {
        if (mLiveManager == null) {
            mLiveManager = new agoraRtcManager(mLiveSession);
            mLiveManager.init();
        }
    }

    @Override
    public void setAudioProfile(final int profile, int scenario) {
        mLiveManager.setAudioProfile(profile, scenario);
    }

    @Override
    public void setChannelBuilder(IChannelBuilder channelBuilder) {
        this.mChannelBuilder = channelBuilder;
    }

    @Override
    public void setHandler(Handler handler) {
        try {
            // Work is forced onto the main thread: a handler on any other looper is replaced by a
            // new main-looper handler, and the manager gets the same one. A null argument throws
            // on getLooper and is caught, leaving mHandler unchanged.
            if (handler.getLooper() == Looper.getMainLooper()) {
                mHandler = handler;
                mLiveManager.setHandler(handler);
            } else {
                mHandler = new Handler(Looper.getMainLooper());
                mLiveManager.setHandler(mHandler);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public boolean isBroadcaster() {
        return mLiveManager.isBroadcaster();
    }

    @Override
    public boolean isConnected() {
        return mLiveManager.isConnected();
    }

    @Override
    public boolean isOW() {
        return mLiveManager.isOW();
    }

    /**
     * One reusable runnable, so every logout posts the same object.
     */
    private Runnable mLogout = new Runnable() {
        @Override
        public void run() {
            L.info(LiveConstant.TAG, "onLogout");
            mLiveManager.leaveChannel();
        }
    };

    @Override
    public void onConnectLost() {
        mLiveManager.onConnectLost();
    }

    public void onLogout() {
        // With no handler yet, logout runs synchronously on the caller's thread instead of being
        // posted.
        if (mHandler != null) {
            mHandler.post(mLogout);
        } else {
            mLogout.run();
        }

    }

    @Override
    public void adjustPlaybackSignalVolume(final int volume) {
        // Posted, so the call returns at once and the volume changes later on the main thread, in
        // the order calls were made.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.adjustPlaybackSignalVolume(volume);
            }
        });
    }

    @Override
    public void adjustAudioMixingVolume(final int volume) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.adjustAudioMixingVolume(volume);
            }
        });
    }

    @Override
    public void adjustRecordingSignalVolume(final int volume) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.adjustRecordingSignalVolume(volume);
            }
        });
    }

    @Override
    public void enableMic() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.enableMic();
            }
        });
    }



    @Override
    public void muteLocalAudioStream(final boolean mute) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.muteLocalAudioStream(mute);
            }
        });
    }

    @Override
    public void muteRemoteAudioStream(final long uid, final boolean mute) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.muteRemoteAudioStream(uid, mute);
            }
        });
    }

    @Override
    public void muteAllRemoteAudioStreams(final boolean mute) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.muteAllRemoteAudioStreams(mute);
            }
        });
    }

    @Override
    public void muteAllRemoteAudioStreamsEx(Boolean code) {
        // Not posted: it runs on the caller's thread, unlike the mute methods above.
        mLiveManager.muteAllRemoteAudioStreamsEx(code);
    }

    @Override
    public void joinPkRoom(String room, Long anchorUid, Boolean startPk) {
        mLiveManager.joinPkRoom(room, anchorUid, startPk);
    }

    @Override
    public void renewToken(final String key) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.renewToken(key);
            }
        });
    }

    @Override
    public void enableInEarMonitoring(final boolean enabled) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.enableInEarMonitoring(enabled);
            }
        });
    }

    @Override
    public void disableMic() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.disableMic();
            }
        });
    }

    @Override
    public void enableLastmileTest() {
        mLiveManager.enableLastmileTest();
    }

    @Override
    public void disableLastmileTest() {
        mLiveManager.disableLastmileTest();
    }

    @Override
    public void getMuteList() {
        mLiveManager.getMuteList();
    }

    @Override
    public void leaveChannelEx() {
        mLiveManager.leaveChannelEx();
    }

    @Override
    public void downloadSoundEffectData() {
    }

    @Override
    public List<SoundEffect> getSoundEffectList() {
        return mLiveManager.getSoundEffectList();
    }

    @Override
    public int startAccompany(final String path, boolean loopback, final boolean replace, final int cycle) {
        // Runs synchronously so the manager's result can be returned; stopAccompany below is
        // posted instead.
        return mLiveManager.startAccompany(path, loopback, replace, cycle);
    }

    @Override
    public void stopAccompany(final int result) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.stopAccompany(result);
            }
        });
    }

    @Override
    public int pauseAccompany() {
        // Always returns 0 right away; the outcome of the posted pause is not reported back.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.pauseAccompany();
            }
        });
        return 0;
    }

    @Override
    public int resumeAccompany() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.resumeAccompany();
            }
        });
        return 0;
    }

    @Override
    public void setAudioMixingPosition(int timeInMs) {
        mLiveManager.setAudioMixingPosition(timeInMs);
    }

    @Override
    public int getAudioMixingDuration() {
        return mLiveManager.getAudioMixingDuration();
    }

    @Override
    public int getAudioMixingCurrentPosition() {
        return mLiveManager.getAudioMixingCurrentPosition();
    }

    @Override
    public RtcEngine getMusicManager() {
        return mLiveManager.getMusicManager();
    }

    @Override
    public void setSoundType(final SoundEffect if_add) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.setSoundType(if_add);
            }
        });
    }

    @Override
    public void joinChannel(final IChannelBuilder channelBuilder, final OnJoinCallback callback) {
        // A null builder is rejected at once on the caller's thread, before anything is posted.
        if (channelBuilder == null) {
            throw new RuntimeException("channelBuilder is not initialize");
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                L.info(LiveConstant.TAG, "joinChannel(uid:%d,roomId:%s,master:%b,roomAudio:%s)",
                        channelBuilder.uid(),
                        channelBuilder.channelId(),
                        channelBuilder.isBroadcaster(),
                        channelBuilder.roomType());
                // Builds the manager only if onStart has not already done so.
                onInitLiveManager();

                // Every session field is written before manager.joinChannel, because that call
                // only signals a join start and later steps read the session. A join failure calls
                // this callback once and clears it.
                mLiveSession.setJoinCallback(callback);
                mLiveSession.setChannelId(channelBuilder.channelId());
                mLiveSession.setUid(channelBuilder.uid());
                mLiveSession.setIsBroadcaster(channelBuilder.isBroadcaster());
                mLiveSession.setRoomType(channelBuilder.roomType());
                mLiveSession.setDynamicKey(channelBuilder.dynamicKey());
                mLiveSession.setPermissionKey(channelBuilder.permissionKey());

                mLiveManager.joinChannel();
            }
        });
    }

    @Override
    public void switchRole(final boolean broadcaster) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Uses the L.info overload without a tag, unlike the rest of this class.
                L.info("setClientRole Live " + broadcaster);
                mLiveManager.switchRole(broadcaster);
            }
        });

    }

    @Override
    public void changeRoomType(int roomType) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.changeRoomType(roomType);
            }
        });
    }

    @Override
    public void leaveChannel() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Leaves first and then resets, so the leave still sees the current session. The
                // reset then drops the channel id, keys, join callback and mute map, but keeps the
                // sound-effect list.
                mLiveManager.leaveChannel();
                mLiveSession.reset();
            }
        });

    }
}
