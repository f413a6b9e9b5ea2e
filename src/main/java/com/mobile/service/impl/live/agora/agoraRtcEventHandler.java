/*
 * Receives RTC engine callbacks, logs them, and moves much of the work onto the manager's handler
 * with post so that shared state is changed on that handler's thread. Volume indications become
 * LIVE_USER_SPEAK events, and each uid gets a VolumeWorkerRunnable that is rescheduled 2 seconds
 * ahead, so a speaker who stops being reported falls back to volume 0. Mute changes are published
 * on LIVE_USER_MUTE_AUDIO, and unmutes are also cached in micOpenList so getMicOpenList can replay
 * them. Leaving the channel cancels every pending timer and empties the timer map and the cache.
 * Join, rejoin, role, token, connection-loss and join-failure callbacks are forwarded to
 * agoraRtcManager.
 */
package com.mobile.service.impl.live.agora;

import android.util.Log;
import android.util.LongSparseArray;

import com.base.core.base.LiveDataBus;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mobile.service.api.live.LiveSpeaker;
import com.mobile.service.api.live.LiveUser;
import com.mobile.service.api.room.MicOpen;
import com.mobile.service.impl.live.LiveSession;
import com.dalvenix.core.CoreApp;
import com.dalvenix.core.log.L;
import com.dalvenix.core.util.LimitClickUtils;
import com.dalvenix.core.util.NetworkUtil;

import io.agora.rtc2.IRtcEngineEventHandler;

import java.util.ArrayList;
import java.util.List;

public class agoraRtcEventHandler extends IRtcEngineEventHandler {

    private agoraRtcManager mRtcManager;
    private LiveSession mLiveSession;
    private LimitClickUtils mLimitUtils = new LimitClickUtils();

    /**
     * Maps a player id to its silence timer. One runnable is kept per id because removeCallbacks
     * matches by instance, and a fresh object each time could not cancel the pending post.
     */
    private LongSparseArray<VolumeWorkerRunnable> mVolumeWorkerRunnableArray = new LongSparseArray<VolumeWorkerRunnable>();

    // 缓存开麦事件,由 getMicOpenList 重新分发
    private List<MicOpen> micOpenList = new ArrayList<MicOpen>();


    public agoraRtcEventHandler(agoraRtcManager rtcMgr, LiveSession session) {
        mRtcManager = rtcMgr;
        mLiveSession = session;
    }

    /**
     * Publishes the volume now and pushes the id's silence timer 2000 ms out. For example, volume
     * 50 at t=0 and again at t=1s cancels the first timer, so the single zero event fires at t=3s.
     */
    private void onPlayerVolume(final long playerId, int volume) {
        long id = playerId;
        // A uid of 0 is keyed and published under the session's own uid. The local user then
        // shares the key that other callbacks use for that user.
        if (playerId == 0) {
            id = mLiveSession.getUid();
        }

        VolumeWorkerRunnable runner = mVolumeWorkerRunnableArray.get(id);
        if (runner == null) {
            runner = new VolumeWorkerRunnable(id);
            mVolumeWorkerRunnableArray.put(id, runner);
        }

        // Removing before reposting keeps at most one pending zero event per id, so an earlier
        // timer cannot silence someone who is still talking.
        mRtcManager.getHandler().removeCallbacks(runner);
        mRtcManager.getHandler().postDelayed(runner, 2000);
        // The volume posted is the value passed in, which onAudioVolumeIndication sets to the
        // per-speaker volume.
        LiveDataBus.INSTANCE.with("LIVE_USER_SPEAK", LiveSpeaker.class).postValue(new LiveSpeaker(id,volume));
    }

    /**
     * Replays the cached unmute events on the handler thread in arrival order. Nothing is posted
     * when the cache is empty.
     */
    public void getMicOpenList() {
        if (micOpenList.size() > 0) {
            mRtcManager.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < micOpenList.size(); i++) {
                        LiveEventBus.get("LIVE_USER_MUTE_AUDIO").post(micOpenList.get(i));
                    }
                    // Clearing after the loop means each cached event is replayed once, and a
                    // later call sends only the unmutes that arrived since.
                    micOpenList.clear();
                }
            });
        }
    }

    @Override
    public void onAudioMixingFinished() {
        super.onAudioMixingFinished();
        L.info("语音直播间", "onAudioMixingFinished");
        // Only an event carrying 0 is posted on the handler. The value itself carries no
        // information beyond signalling that mixing finished.
        mRtcManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
                LiveDataBus.INSTANCE.with("LIVE_AUDIO_MIXING_FINISHED").postValue(0);
            }
        });
    }

    @Override
    public void onAudioMixingPositionChanged(final long position) {
        super.onAudioMixingPositionChanged(position);
        mRtcManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
                Log.i(L.TAG, "播放进度:" + position);
                LiveDataBus.INSTANCE.with("LIVE_AUDIO_MIXING_POSITION_CHANGED", Long.class).postValue(position);
            }
        });
    }

    @Override
    public void onAudioQuality(final int uid, final int quality, final short delay, final short lost) {
        super.onAudioQuality(uid, quality, delay, lost);
        L.info("语音直播间", "onAudioQuality uid:%d,q:%d,deley:%d, lost:%d", uid, quality, delay, lost);

    }

    @Override
    public void onAudioRouteChanged(int routing) {
        super.onAudioRouteChanged(routing);
        L.info("语音直播间", "onAudioRouteChanged -----------> %d", routing);

    }

    @Override
    public void onAudioVolumeIndication(final AudioVolumeInfo[] speakers, final int totalVolume) {
        // All speakers in a batch are handled on the handler thread, so onPlayerVolume and the
        // timer map are used only there. When no network is available the whole batch is dropped,
        // timers are not refreshed, and already scheduled speakers drop to 0 after 2 seconds.
        mRtcManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
                //FIXME!!! NOTE THAT 0 is for local user
                if (NetworkUtil.isNetworkAvailable(CoreApp.gContext)) {
                    for (AudioVolumeInfo speaker : speakers) {
                        if (!mLimitUtils.checkForTime("onAudioVolumeIndication", 3000)) {
                            L.info("语音直播间", "onAudioVolumeIndication speaker:%d -> %d ", speaker.uid, speaker.volume);
                        }
                        // Every listed speaker gets its own volume, and a uid of 0 goes
                        // through the local-user mapping in onPlayerVolume.
                        onPlayerVolume(speaker.uid, speaker.volume);
                    }
                }
            }
        });
    }

    public void onClientRoleChanged(final int oldRole, final int newRole) {
        L.info("语音直播间", "onClientRoleChanged %d->%d", oldRole, newRole);
        // Only the forward to the manager is posted; the log line runs on the callback's own
        // thread.
        mRtcManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
                mRtcManager.onClientRoleChanged(oldRole, newRole);
            }
        });
    }

    @Override
    public void onConnectionInterrupted() {
        L.info("语音直播间", "onConnectionInterrupted");
        // Unlike most handlers here, this calls the manager directly on the engine's callback
        // thread instead of posting. onConnectionLost below does the same.
        mRtcManager.onConnectLost();
    }

    @Override
    public void onConnectionLost() {
        L.info("语音直播间", "onConnectionLost");
        mRtcManager.onConnectLost();
    }


    @Override
    public void onConnectionStateChanged(int state, int reason) {
        super.onConnectionStateChanged(state, reason);
    }

    @Override
    public void onError(final int err) {
        L.error("语音直播间", "onError " + err);
        // 101/102 are treated as a failed channel join
        switch (err) {
            case 101:
            case 102: {
                mRtcManager.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        mRtcManager.onJoinChannelFail(err);
                    }
                });
                break;
            }
            default:
                // Any other error code is only logged and changes no state.
                return;
        }
    }

    @Override
    public void onJoinChannelSuccess(final String channel, final int uid, int elapsed) {
        // Masking with 0xFFFFFFFFL prints the uid as unsigned, so int -1 shows as 4294967295 next
        // to the raw value.
        L.debug("语音直播间", "onJoinChannelSuccess " + channel + " " + uid + " " + (uid & 0xFFFFFFFFL) + " " + elapsed);
        mRtcManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // false marks a first join; onRejoinChannelSuccess passes true for the same
                // manager call.
                mRtcManager.onJoinChannelSuccess(channel, false);
            }
        });
    }

    @Override
    public void onLastmileQuality(int quality) {
        L.info("语音直播间", "onLastmileQuality " + quality);
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        L.info("语音直播间", "onLeaveChannel");
        mRtcManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (mVolumeWorkerRunnableArray != null) {
                    // Every pending silence timer is cancelled before the map is cleared.
                    // Otherwise zero-volume events could fire after leaving, and their runnables
                    // could no longer be reached.
                    for (int i = 0; i < mVolumeWorkerRunnableArray.size(); i++) {
                        mRtcManager.getHandler().removeCallbacks(mVolumeWorkerRunnableArray.valueAt(i));
                    }
                    mVolumeWorkerRunnableArray.clear();
                    mRtcManager.onLeaveChannel();
                }
                // Runs on the handler thread, the same thread that appends to micOpenList.
                micOpenList.clear();
            }
        });
    }

    @Override
    public void onMediaEngineLoadSuccess() {
        super.onMediaEngineLoadSuccess();
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    @Override
    public void onNetworkTypeChanged(int type) {
        super.onNetworkTypeChanged(type);
        L.info("语音直播间", "onNetworkTypeChanged: type: %d", type);
    }

    @Override
    public void onRejoinChannelSuccess(final String channel, final int uid, int elapsed) {
        L.info("语音直播间", "onRejoinChannelSuccess " + channel + " " + uid + " " + elapsed);
        mRtcManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
                mRtcManager.onJoinChannelSuccess(channel, true);
            }
        });
    }

    @Override
    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
        super.onRemoteAudioStateChanged(uid, state, reason, elapsed);
        L.info("语音直播间", "麦克风控制 onRemoteAudioStateChanged: uid: %d, state: %d, reason: %d, elapsed: %d", uid, state, reason, elapsed);
    }

    @Override
    public void onRemoteAudioStats(RemoteAudioStats stats) {
        super.onRemoteAudioStats(stats);
        L.info("语音直播间", "onRemoteAudioStats: uid: %d, audioLossRate: %d, frozenRate: %d, jitterBufferDelay: %d, networkTransportDelay: %d, quality: %d",
                stats.uid, stats.audioLossRate, stats.frozenRate, stats.jitterBufferDelay,
                stats.networkTransportDelay, stats.quality);
    }

    @Override
    public void onRemoteVideoStats(RemoteVideoStats stats) {
        L.debug("语音直播间", "onRemoteVideoStats " + stats);
    }


    @Override
    public void onRequestToken() {
        super.onRequestToken();
        L.info("语音直播间", "onRequestToken");
    }

    @Override
    public void onTokenPrivilegeWillExpire(String token) {
        super.onTokenPrivilegeWillExpire(token);
        L.info("语音直播间", "onTokenPrivilegeWillExpire");
        mRtcManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Hands renewal to the manager before the token expires. onRequestToken above only
                // logs.
                mRtcManager.onRequestChannelToken();
            }
        });
    }

    @Override
    public void onUserEnableVideo(int uid, boolean enabled) {
        L.info("语音直播间", "onRtcStats " + " uid = " + uid + ", enabled = " + enabled);
    }

    @Override
    public void onUserJoined(final int uid, int elapsed) {
        // Creates the user's silence timer entry but does not post it. The timer is first
        // scheduled when a volume indication for that uid arrives.
        mRtcManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
                L.info("语音直播间", "onUserJoined %d", parseUid(uid));
                // An existing timer for this uid is kept, so a timer already posted stays in the
                // map and can still be cancelled.
                if (mVolumeWorkerRunnableArray.get(uid) == null) {
                    mVolumeWorkerRunnableArray.put(uid, new VolumeWorkerRunnable(uid));
                }

                // While mute-all is on, muting is applied again on each join, so a user who joins
                // later is muted like the rest.
                if (mRtcManager.isMuteAll) {
                    L.info("语音直播间", "muteAllRemoteAudioStreamsEx", parseUid(uid));
                    mRtcManager.muteAllRemoteAudioStreamsEx(true);
                }
            }
        });
    }

    @Override
    public void onUserMuteAudio(int uid, boolean muted) {
        // Every mute change is published at once. Only unmutes are cached for replay, and the
        // cache keeps duplicates if a uid unmutes more than once before getMicOpenList runs.
        mRtcManager.getHandler().post(() -> {
            MicOpen micOpen = new MicOpen(uid, muted);
            LiveEventBus.get("LIVE_USER_MUTE_AUDIO").post(micOpen);
            if (!muted) {
                micOpenList.add(micOpen);
            }
            L.info("语音直播间", "声网返回开关麦onUserMuteAudio %d %b", parseUid(uid), muted);
        });
    }

    @Override
    public void onUserOffline(final int uid, final int reason) {
        mRtcManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
                L.info("语音直播间", "onUserOffline %d %d " + new Gson().toJson(mVolumeWorkerRunnableArray), uid, reason);
                // Only positive int uids produce an offline event. A uid that is 0, or negative
                // once read as a signed int, is logged and nothing else happens.
                if (uid > 0) {
                    LiveDataBus.INSTANCE.with("LIVE_USER_OFF_LINE", LiveUser.class).postValue(new LiveUser(uid));
                    if (mVolumeWorkerRunnableArray.get(uid) != null){
                        // Runs the silence event right away, so the user who left is shown at
                        // volume 0, then drops the timer from the map; its pending post is removed
                        // first so it does not run again.
                        mRtcManager.getHandler().removeCallbacks(mVolumeWorkerRunnableArray.get(uid));
                        mVolumeWorkerRunnableArray.get(uid).run();
                        mVolumeWorkerRunnableArray.remove(uid);
                    }
                }
            }
        });
    }

    public void onWarning(final int warn) {
        switch (warn) {
            case 1019:
                mRtcManager.getHandler().post(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
                break;
        }
        // Every warning code is logged, whether or not the switch matched it.
        L.warn("语音直播间", "onWarning " + warn);
    }

    /**
     * Reads the engine's int uid as an unsigned 32-bit value, for example -2 becomes 4294967294.
     * Only log lines use it; map keys use the plain int value.
     */
    private long parseUid(int uid) {
        return (uid & 0xFFFFFFFFL);
    }
}
