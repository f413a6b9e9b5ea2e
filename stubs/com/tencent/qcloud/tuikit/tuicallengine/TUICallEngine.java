// Stand-in for TUICallEngine 1.x (com.tencent.qcloud.tuikit.tuicallengine). The real engine needs TRTC's
// native media engine and Tencent's call signalling; here init logs into the IM through the in-tree
// TUIInternalLogin, and a call placed to a user gets no answer: after the ring timeout
// (TUICallingConstants) the observers hear onUserNoResponse and the call ends. Devices (camera,
// microphone, speaker) are taken as available; no video is drawn. Callbacks run on the main thread.
package com.tencent.qcloud.tuikit.tuicallengine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.tuikit.TUICommonDefine;
import com.tencent.qcloud.tuikit.TUIVideoView;
import com.tencent.qcloud.tuikit.tuicallengine.impl.TUIInternalLogin;
import com.tencent.qcloud.tuikit.tuicallengine.utils.TUICallingConstants;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUICallEngine {
    private static final int ERROR_INIT_FAIL = -1001;
    private static final int ERROR_NO_CALL = -1002;
    private static final int ERROR_CALL_IN_PROGRESS = -1003;

    private static TUICallEngine sInstance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<TUICallObserver> observers = new CopyOnWriteArrayList<>();
    private boolean initialized;
    private TUICommonDefine.RoomId callRoom;
    private String callee;
    private TUICallDefine.MediaType callMediaType;
    private final Runnable noAnswer = this::onNoAnswer;

    private TUICallEngine(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized TUICallEngine createInstance(Context context) {
        if (sInstance == null) sInstance = new TUICallEngine(context);
        return sInstance;
    }

    public static synchronized void destroyInstance() {
        if (sInstance != null) {
            sInstance.main.removeCallbacks(sInstance.noAnswer);
            sInstance = null;
        }
    }

    public void init(int sdkAppId, String userId, String userSig, TUICommonDefine.Callback callback) {
        TUIInternalLogin.login(context, sdkAppId, userId, userSig, new TUICommonDefine.Callback() {
            @Override
            public void onSuccess() {
                initialized = true;
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                initialized = false;
                if (callback != null) callback.onError(errCode, errMsg);
            }
        });
    }

    public void addObserver(TUICallObserver observer) {
        if (observer != null && !observers.contains(observer)) observers.add(observer);
    }

    public void removeObserver(TUICallObserver observer) {
        observers.remove(observer);
    }

    private void ok(TUICommonDefine.Callback callback) {
        if (callback != null) main.post(callback::onSuccess);
    }

    private void fail(TUICommonDefine.Callback callback, int code, String msg) {
        if (callback != null) main.post(() -> callback.onError(code, msg));
    }

    public void openCamera(TUICommonDefine.Camera camera, TUIVideoView videoView, TUICommonDefine.Callback callback) {
        ok(callback);
    }

    public void closeCamera() {
    }

    public void switchCamera(TUICommonDefine.Camera camera) {
    }

    public void openMicrophone(TUICommonDefine.Callback callback) {
        ok(callback);
    }

    public void closeMicrophone() {
    }

    public void selectAudioPlaybackDevice(TUICommonDefine.AudioPlaybackDevice device) {
    }

    public void call(TUICommonDefine.RoomId roomId, String userId, TUICallDefine.MediaType mediaType, TUICommonDefine.Callback callback) {
        if (!initialized) {
            fail(callback, ERROR_INIT_FAIL, "call engine not initialized");
            return;
        }
        if (callRoom != null) {
            fail(callback, ERROR_CALL_IN_PROGRESS, "a call is in progress");
            return;
        }
        callRoom = roomId;
        callee = userId;
        callMediaType = mediaType;
        ok(callback);
        main.postDelayed(noAnswer, TUICallingConstants.SIGNALING_EXTRA_KEY_TIME_OUT * 1000L);
    }

    private void onNoAnswer() {
        if (callRoom == null) return;
        String user = callee;
        endCall();
        for (TUICallObserver o : observers) o.onUserNoResponse(user);
    }

    private void endCall() {
        final TUICommonDefine.RoomId room = callRoom;
        final TUICallDefine.MediaType type = callMediaType;
        callRoom = null;
        callee = null;
        callMediaType = null;
        main.removeCallbacks(noAnswer);
        main.post(() -> {
            for (TUICallObserver o : observers) o.onCallEnd(room, type, TUICallDefine.Role.Caller, 0);
        });
    }

    public void startRemoteView(String userId, TUIVideoView videoView, TUICommonDefine.PlayCallback callback) {
        if (callback == null) return;
        main.post(() -> callback.onError(userId, ERROR_NO_CALL, "user is not in the call"));
    }

    public void stopRemoteView(String userId) {
    }

    public void switchCallMediaType(TUICallDefine.MediaType mediaType) {
        if (callRoom == null || mediaType == callMediaType) return;
        final TUICallDefine.MediaType old = callMediaType;
        callMediaType = mediaType;
        main.post(() -> {
            for (TUICallObserver o : observers) o.onCallMediaTypeChanged(old, mediaType);
        });
    }

    /** No call is ever received here, so there is nothing to accept, reject or ignore. */
    public void accept(TUICommonDefine.Callback callback) {
        fail(callback, ERROR_NO_CALL, "no incoming call");
    }

    public void reject(TUICommonDefine.Callback callback) {
        fail(callback, ERROR_NO_CALL, "no incoming call");
    }

    public void ignore(TUICommonDefine.Callback callback) {
        fail(callback, ERROR_NO_CALL, "no incoming call");
    }

    public void hangup(TUICommonDefine.Callback callback) {
        if (callRoom == null) {
            fail(callback, ERROR_NO_CALL, "no call to hang up");
            return;
        }
        endCall();
        ok(callback);
    }
}
