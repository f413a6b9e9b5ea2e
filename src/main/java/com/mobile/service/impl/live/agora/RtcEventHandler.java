/*
 * Receives TRTC engine callbacks and turns them into calls on RtcManager and events on
 * LiveDataBus. Most callbacks post their work to the manager's handler. onPlayerVolume is only
 * reached from such a posted runnable, so the per-uid worker map is read and changed only on that
 * handler's thread. Volume reports keep one worker per uid rescheduled, and room exit cancels
 * those workers; a leaving user's worker is instead run at once.
 */
package com.mobile.service.impl.live.agora;

import android.os.Bundle;
import android.util.LongSparseArray;

import com.base.core.base.LiveDataBus;
import com.mobile.service.api.live.LiveSpeaker;
import com.mobile.service.api.live.LiveUser;
import com.mobile.service.impl.live.LiveSession;
import com.dalvenix.core.CoreApp;
import com.dalvenix.core.log.L;
import com.dalvenix.core.util.LimitClickUtils;
import com.dalvenix.core.util.NetworkUtil;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.ArrayList;

public class RtcEventHandler extends TRTCCloudListener {

  private LiveSession mLiveSession;
  private RtcManager mRtcManager;
  private LimitClickUtils mLimitUtils = new LimitClickUtils();
  /**
   * Keyed by uid; reusing one runnable per uid lets removeCallbacks cancel its pending run.
   */
  private LongSparseArray<VolumeWorkerRunnable> mVolumeWorkerRunnableArray = new LongSparseArray<>();

  public RtcEventHandler(RtcManager rtcManager, LiveSession liveSession) {
    this.mRtcManager = rtcManager;
    this.mLiveSession = liveSession;
  }

  private void joinRoomError(final int resCode) {

    // Failure is reported from the handler rather than inside the engine callback.
    mRtcManager.getHandler().post(new Runnable() {
      @Override
      public void run() {
        mRtcManager.onJoinChannelFail(resCode);
      }
    });
  }

  private void onPlayerVolume(long uid, int volume) {
    // A uid of 0 is replaced by the session's own uid, so local reports share that uid's worker.
    if (uid == 0) {
      uid = mLiveSession.getUid();
    }

    VolumeWorkerRunnable runnable = mVolumeWorkerRunnableArray.get(uid);
    if (runnable == null) {
      runnable = new VolumeWorkerRunnable(uid);
      mVolumeWorkerRunnableArray.put(uid, runnable);
    }

    // Removing before posting keeps at most one pending run per uid, so the worker fires only
    // after 2000 ms with no report: reports at 0, 1000 and 1500 ms make it run at 3500 ms.
    mRtcManager.getHandler().removeCallbacks(runnable);
    mRtcManager.getHandler().postDelayed(runnable, 2000);

    // A speaker event is posted for every report, whatever its volume.
    LiveDataBus.INSTANCE.with("LIVE_USER_SPEAK", LiveSpeaker.class).postValue(
        new LiveSpeaker(uid, volume));
  }

  @Override
  public void onEnterRoom(final long roomId) {
    L.debug("语音直播间", "已加入房间的回调: " + roomId);
    mRtcManager.getHandler().post(new Runnable() {
      @Override
      public void run() {
        // Only a positive value counts as a successful join; zero or negative values are logged
        // and ignored.
        if (roomId > 0) {
          mRtcManager.onJoinChannelSuccess(false);
        }
      }
    });
  }

  @Override
  public void onError(int errCode, String s, Bundle bundle) {
    L.error("语音直播间", "onError的回调 " + errCode);
    // Each listed case reports the join failure once.
    switch (errCode) {
      case -3308:
        joinRoomError(errCode);
        break;
      case -3316:
        joinRoomError(errCode);
        break;
      case -3317:
        joinRoomError(errCode);
        break;
      case -3318:
        joinRoomError(errCode);
        break;
      case -3319:
        joinRoomError(errCode);
        break;
      case -3320:
        joinRoomError(errCode);
        break;
      case -3340:
        joinRoomError(errCode);
        break;
      // Other error codes are only logged.
      default:
        break;
    }
  }

  @Override
  public void onExitRoom(int reason) {
    L.info("语音直播间", "离开房间的事件回调:" + reason);

    mRtcManager.getHandler().post(new Runnable() {
      @Override
      public void run() {
        // Pending workers are cancelled without running, then all entries are dropped.
        if (mVolumeWorkerRunnableArray != null) {
          for (int i = 0; i < mVolumeWorkerRunnableArray.size(); i++) {
            mRtcManager.getHandler().removeCallbacks(
                mVolumeWorkerRunnableArray.valueAt(i));
          }

          mVolumeWorkerRunnableArray.clear();
        }
      }
    });
  }

  @Override
  public void onRemoteUserEnterRoom(final String s) {
    mRtcManager.getHandler().post(new Runnable() {
      @Override
      public void run() {
        L.info("语音直播间", "有用户加入当前房间的回调: %d", Long.parseLong(s));
        // A join keeps any existing worker for that uid; a non-numeric id throws
        // NumberFormatException.
        if (mVolumeWorkerRunnableArray.get(Long.parseLong(s)) == null) {
          mVolumeWorkerRunnableArray.put(Long.parseLong(s), new VolumeWorkerRunnable(Long.parseLong(s)));
        }
      }
    });
  }

  @Override
  public void onRemoteUserLeaveRoom(final String s, final int i) {
    mRtcManager.getHandler().post(new Runnable() {
      @Override
      public void run() {
        L.info("语音直播间", "有用户离开当前房间的回调: %d %d", Long.parseLong(s), i);
        // Non-positive uids are logged only; positive ones post an offline event before their
        // worker is handled.
        if (Long.parseLong(s) > 0) {
          LiveDataBus.INSTANCE.with("LIVE_USER_OFF_LINE", LiveUser.class)
              .postValue(new LiveUser(Long.parseLong(s)));

          VolumeWorkerRunnable worker = mVolumeWorkerRunnableArray.get(Long.parseLong(s));
          // Running the worker at once ends the speaking state; its pending post is removed first,
          // and nothing runs if no worker was stored for the uid.
          if (worker != null) {
            mRtcManager.getHandler().removeCallbacks(worker);
            worker.run();
          }
          // The entry is removed even when no worker was stored, so a later report for this uid
          // starts a fresh worker.
          mVolumeWorkerRunnableArray.remove(Long.parseLong(s));
        }
      }
    });
  }

  @Override
  public void onSpeedTestResult(TRTCCloudDef.TRTCSpeedTestResult result) {
    super.onSpeedTestResult(result);
    L.info("语音直播间", "本地网络质量报告回调: " + result.quality);
  }

  @Override
  public void onSwitchRole(final int role, final String roleName) {
    L.info("语音直播间", "切换角色的事件回调: %d->%s", role, roleName);
    mRtcManager.getHandler().post(new Runnable() {
      @Override
      public void run() {
        // Only a first argument of 0 is acted on; then whether roleName contains "anchor" picks
        // true or false for onClientRoleChanged.
        if (role == 0) {
          if (roleName.contains("anchor")) {
            mRtcManager.onClientRoleChanged(true);
          } else {
            mRtcManager.onClientRoleChanged(false);
          }
        }
      }
    });
  }

  @Override
  public void onUserAudioAvailable(String uid, boolean available) {
    super.onUserAudioAvailable(uid, available);
    L.info("语音直播间", "远端用户是否存在可播放的音频数据的回调: uid: %s, available: %b", uid, available);
  }

  @Override
  public void onUserVoiceVolume(final ArrayList<TRTCCloudDef.TRTCVolumeInfo> volumes, int totalVolume) {
    mRtcManager.getHandler().post(new Runnable() {
      @Override
      public void run() {
        // When the network is unavailable the whole batch is dropped, so no speaker events or
        // worker reschedules happen.
        if (NetworkUtil.isNetworkAvailable(CoreApp.gContext)) {
          for (TRTCCloudDef.TRTCVolumeInfo info : volumes) {
            // The log line depends on mLimitUtils' check for this key and 3000, but onPlayerVolume
            // below runs for every entry either way.
            if (!mLimitUtils.checkForTime("onAudioVolumeIndication", 3000)) {
              L.info("语音直播间", "音量大小的回调: speaker:%s -> %d ", info.userId, info.volume);
            }

            // An empty userId (local user) maps to 0; a non-numeric id throws here on the handler
            // thread.
            onPlayerVolume(info.userId.isEmpty() ? 0 : Long.parseLong(info.userId), info.volume);
          }
        }
      }
    });
  }
}
