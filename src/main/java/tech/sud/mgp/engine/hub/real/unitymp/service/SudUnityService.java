/*
 * Hosts a Unity player behind a binder interface and relays its events to remote listeners. A
 * client binds, calls createUnityPlayer, and the service launches SudUnityMPPlayerActivity with
 * the library path; when the activity reports its Unity view, the player is stored and every
 * registered listener gets onUnityCreated. Later client calls (surface, focus, pause, resume,
 * input, messages) are forwarded to that player, most of them posted to a handler so they run in
 * order on one thread. Custom commands from UnityGameCustomCommandHandler are broadcast to the
 * same listener list. destroyMG tears the player down and kills the hosting process, and a
 * foreground check relaunches the activity if it disappears while still needed.
 */
package tech.sud.mgp.engine.hub.real.unitymp.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Method;

import util.StringUtils;

import sud.unity.SudUnityPlayer;
import tech.sud.logger.LogUtils;
import tech.sud.mgp.engine.hub.real.unity.running.UnityGameCustomCommandHandler;
import tech.sud.mgp.logger.SudLogger;

/**
 * Receives game and app custom-command callbacks once onCreate has installed this instance with
 * UnityGameCustomCommandHandler.
 */
public class SudUnityService extends Service implements UnityGameCustomCommandHandler.CustomCommandListener {
    private static final String TAG = "SudMGP " + SudUnityService.class.getSimpleName();
    private static final String FILE_TAG = SudUnityService.class.getSimpleName();

    /**
     * Written by setForeground. checkActivityState relaunches the activity only while this is
     * true.
     */
    private boolean isForeground;
    /**
     * Kept from createUnityPlayer so that checkActivityState can relaunch the activity with the
     * same library path.
     */
    private String mCorePath;
    /**
     * Set once by destroyMG and never cleared. After that, checkActivityState never relaunches the
     * activity.
     */
    private boolean isCallDestroy;
    /**
     * Stays null until the activity reports its Unity view. Every forwarding method checks it, so
     * calls made before then do nothing or return false.
     */
    public SudUnityPlayer mUnityPlayer;

    /**
     * Bound to the looper of the thread that constructs the service. Posted work therefore runs
     * serially on that thread rather than on binder threads.
     */
    private Handler mHandler = new Handler();
    /**
     * Captured at construction and used by destroyMG to kill this process.
     */
    private int mMyPid = android.os.Process.myPid();

    /**
     * Holds remote listeners keyed by their binder, so entries for clients whose process has died
     * are dropped automatically.
     */
    private RemoteCallbackList<GameCallbackListener> mListenerList = new RemoteCallbackList<>();

    private SudUnityMPPlayerActivity.OnUnityMPPlayerActivityListener mOnUnityViewCreatedListener = new SudUnityMPPlayerActivity.OnUnityMPPlayerActivityListener() {

        @Override
        public void onActivityDestroy() {
            SudLogger.d(TAG, "onActivityDestroy");
            LogUtils.file(FILE_TAG, "onActivityDestroy");
            // The check runs 500 ms later, so it sees isCreated and the foreground flag as they
            // stand after the teardown. If the game is still foreground and not destroyed, the
            // activity is started again.
            mHandler.postDelayed(() -> checkActivityState(), 500L);
        }

        @Override
        public void onUnityViewCreated(SudUnityPlayer unityPlayer) {
            SudLogger.d(TAG, "onUnityViewCreated:" + unityPlayer);
            LogUtils.file(FILE_TAG, "onUnityViewCreated:" + unityPlayer);
            // Stored before the broadcast, so a listener that calls isUnityCreated from
            // onUnityCreated already gets true.
            mUnityPlayer = unityPlayer;

            try {
                // 当Unity创建
                notifyOnUnityCreated();
            } catch (Exception e) {
                e.printStackTrace();
                SudLogger.e(TAG, "error onUnityViewCreated:" + LogUtils.getErrorInfo(e));
                LogUtils.file(FILE_TAG, "error onUnityViewCreated:" + LogUtils.getErrorInfo(e));
            }
        }
    };

    /**
     * Binder calls arrive on binder threads. Lifecycle and surface work is posted to mHandler,
     * while listener registration, input injection, isUnityCreated and unitySendMessage run
     * directly on the calling thread.
     */
    private IUnityService.ServiceStub mStub = new IUnityService.ServiceStub() {

        @Override
        public void destroyMG() {
            // Set before the post, so any checkActivityState that runs afterwards stops at the
            // destroy guard instead of relaunching the activity.
            isCallDestroy = true;
            mHandler.post(() -> {
                try {
                    SudLogger.d(TAG, "destroyMG");
                    LogUtils.file(FILE_TAG, "destroyMG");
                    stopSelf();
                    if (mUnityPlayer != null) {
                        mUnityPlayer.pause();
                        mUnityPlayer.windowFocusChanged(false);
                        mUnityPlayer.forceDestroy();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    SudLogger.e(TAG, "error destroyMG:" + LogUtils.getErrorInfo(e));
                    LogUtils.file(FILE_TAG, "error destroyMG:" + LogUtils.getErrorInfo(e));
                } finally {
                    // Runs in finally, so the process is killed even if the player teardown
                    // throws.
                    android.os.Process.killProcess(mMyPid);
                }
            });
        }

        @Override
        public void windowFocusChanged(boolean hasFocus) {
            mHandler.post(() -> {
                SudLogger.d(TAG, "windowFocusChanged:" + hasFocus);
                LogUtils.file(FILE_TAG, "windowFocusChanged:" + hasFocus);
                if (mUnityPlayer != null) {
                    mUnityPlayer.windowFocusChanged(hasFocus);
                }
            });
        }

        @Override
        public void setSurface(Surface surface) {
            mHandler.post(() -> {
                SudLogger.d(TAG, "setSurface:" + surface);
                LogUtils.file(FILE_TAG, "setSurface" + surface);

                // 将传入的Surface传给Unity
                if (mUnityPlayer != null) {
                    try {
                        // 通过反射调用UnityPlayer内部的方法，实参就是Surface
                        // updateDisplayInternal(int displayId, Surface surface)
                        Method methodUpdateDisplayInternal = UnityPlayer.class.getDeclaredMethod("updateDisplayInternal", int.class, Surface.class);
                        methodUpdateDisplayInternal.setAccessible(true);
                        Object result = methodUpdateDisplayInternal.invoke(mUnityPlayer, 0, surface);
                        SudLogger.d(SudUnityPlayer.TAG, "callUpdateDisplayInternal:" + result);
                        LogUtils.file("SudMPUnityPlayer", "callUpdateDisplayInternal:" + result);
                    } catch (Exception e) {
                        SudLogger.e(SudUnityPlayer.TAG, "异常 callUpdateDisplayInternal:" + LogUtils.getErrorInfo(e));
                        LogUtils.file("SudMPUnityPlayer", "异常 callUpdateDisplayInternal:" + LogUtils.getErrorInfo(e));
                    }
                }
            });
        }

        @Override
        public void onSurfaceChanged() {
            mHandler.post(() -> {
                SudLogger.d(TAG, "onSurfaceChanged");
                LogUtils.file(FILE_TAG, "onSurfaceChanged");
                if (mUnityPlayer != null) {
                    try {
                        // Same reflection pattern as setSurface, with no arguments. A missing
                        // method is logged, not thrown back to the client.
                        Method methodUpdateDisplayInternal = UnityPlayer.class.getDeclaredMethod("sendSurfaceChangedEvent");
                        methodUpdateDisplayInternal.setAccessible(true);
                        methodUpdateDisplayInternal.invoke(mUnityPlayer);
                        SudLogger.d(SudUnityPlayer.TAG, "sendSurfaceChangedEvent");
                        LogUtils.file("SudMPUnityPlayer", "sendSurfaceChangedEvent");
                    } catch (Exception e) {
                        SudLogger.e(SudUnityPlayer.TAG, "异常 sendSurfaceChangedEvent:" + LogUtils.getErrorInfo(e));
                        LogUtils.file("SudMPUnityPlayer", "异常 sendSurfaceChangedEvent:" + LogUtils.getErrorInfo(e));
                    }
                }
            });
        }


        @Override
        public void pause() {
            mHandler.post(() -> {
                SudLogger.d(TAG, "pause");
                LogUtils.file(FILE_TAG, "pause");
                if (mUnityPlayer != null) {
                    mUnityPlayer.pause();
                }
            });
        }


        @Override
        public void resume() {
            mHandler.post(() -> {
                SudLogger.d(TAG, "resume");
                LogUtils.file(FILE_TAG, "resume");
                if (mUnityPlayer != null) {
                    mUnityPlayer.resume();
                }
            });
        }

        @Override
        public void createUnityPlayer(String corePath) {
            SudLogger.d(TAG, "createUnityPlayer corePath:" + corePath);
            LogUtils.file(FILE_TAG, "createUnityPlayer corePath:" + corePath);

            mHandler.post(() -> {
                // Written on the handler thread before the launch, so a later checkActivityState
                // reuses this path.
                mCorePath = corePath;
                intentStartUnityPlayerActivity(corePath);
            });
        }

        @Override
        public void registerListener(GameCallbackListener listener) {
            // Unregistering first means registering the same listener twice leaves a single entry,
            // holding the latest object.
            unregisterListener(listener);
            mListenerList.register(listener);
            // The current listener count is read only for the log.
            int N = mListenerList.getRegisteredCallbackCount();
            SudLogger.d(TAG, "registerListener listener size = " + N);
            LogUtils.file(FILE_TAG, "registerListener listener size = " + N);
        }

        @Override
        public void unregisterListener(GameCallbackListener listener) {
            mListenerList.unregister(listener);
            int N = mListenerList.getRegisteredCallbackCount();
            SudLogger.d(TAG, "unregisterListener listener size = " + N);
            LogUtils.file(FILE_TAG, "unregisterListener listener size = " + N);
        }

        @Override
        public void unitySendMessage(String gameObject, String methodName, String message) {
            // Unlike the other forwards, this is neither posted nor gated on mUnityPlayer. It goes
            // straight to UnityPlayer's static send on the binder thread.
            LogUtils.file(FILE_TAG, "unitySendMessage data:" + message);
            // 向unity发送消息数据
            UnityPlayer.UnitySendMessage(gameObject, methodName, message);
        }

        @Override
        public boolean injectMotionEvent(MotionEvent event) {
            // Returns false when no player exists yet, so the caller treats the event as
            // unhandled.
            if (mUnityPlayer != null) {
                return mUnityPlayer.injectEvent(event);
            }
            return false;
        }

        @Override
        public boolean injectKeyEvent(KeyEvent event) {
            if (mUnityPlayer != null) {
                return mUnityPlayer.injectEvent(event);
            }
            return false;
        }

        @Override
        public boolean isUnityCreated() {
            return mUnityPlayer != null ? true : false;
        }

        @Override
        public void setForeground(boolean foreground) {
            // The flag changes immediately on the binder thread, and only the check is posted. A
            // check queued earlier by onActivityDestroy therefore also sees the new value.
            isForeground = foreground;
            mHandler.post(() -> {
                SudLogger.d(TAG, "onForegroundChange:" + foreground);
                LogUtils.file(FILE_TAG, "onForegroundChange:" + foreground);
                checkActivityState();
            });
        }

    };


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SudLogger.d(TAG, "onStartCommand");
        LogUtils.file(FILE_TAG, "onStartCommand");
        // Tells the system not to recreate the service after it kills the process, unless start
        // intents are still pending.
        return START_NOT_STICKY;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.Config config = LogUtils.getConfig();
        // The literal "SudMGP" is not blank, so the prefix is always "SudMGP".
        config.filePrefix = StringUtils.isBlank("SudMGP") ? "util" : "SudMGP";
        SudLogger.d(TAG, "onCreate pid:" + mMyPid);
        LogUtils.file(FILE_TAG, "onCreate");
        // Published for getInstance. onDestroy clears it, so callers get null once the service is
        // gone.
        sSudUnityService = this;
        // Routes custom commands from the Unity side into onGameCustomCommand and
        // onAppCustomCommandEventCallback below.
        UnityGameCustomCommandHandler.setIUnityGameCustomCommandListener(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        SudLogger.d(TAG, "onBind");
        LogUtils.file(FILE_TAG, "onBind");
        // Every bind receives the same stub, so all clients share one player and one listener
        // list.
        return mStub;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SudLogger.d(TAG, "onDestroy");
        LogUtils.file(FILE_TAG, "onDestroy");
        sSudUnityService = null;
    }

    /**
     * Guards in order: no player yet, destroy requested, app in background, activity already
     * created. Only when all four pass is the activity started again with mCorePath.
     */
    private void checkActivityState() {
        if (mUnityPlayer == null) {
            SudLogger.d(TAG, "checkActivityState mUnityPlayer is null");
            LogUtils.file(FILE_TAG, "checkActivityState mUnityPlayer is null");
            return;
        }
        if (isCallDestroy) {
            SudLogger.d(TAG, "checkActivityState isCallDestroy");
            LogUtils.file(FILE_TAG, "checkActivityState isCallDestroy");
            return;
        }

        if (!isForeground) {
            SudLogger.d(TAG, "checkActivityState but no foreground");
            LogUtils.file(FILE_TAG, "checkActivityState but no foreground");
            return;
        }

        if (SudUnityMPPlayerActivity.isCreated) {
            SudLogger.d(TAG, "checkActivityState activity is running");
            LogUtils.file(FILE_TAG, "checkActivityState activity is running");
            return;
        }

        startUnityPlayerActivity(mCorePath);
    }

    /**
     * Single live instance, set in onCreate and cleared in onDestroy.
     */
    private static SudUnityService sSudUnityService;

    public static SudUnityService getInstance() {
        return sSudUnityService;
    }

    private void intentStartUnityPlayerActivity(String corePath) {
        SudLogger.d(TAG, "intentStartUnityPlayerActivity");
        LogUtils.file(FILE_TAG, "intentStartUnityPlayerActivity");
        // If a player already exists, the creation notice is replayed to listeners instead of
        // starting a second activity.
        if (mUnityPlayer != null) {
            mOnUnityViewCreatedListener.onUnityViewCreated(mUnityPlayer);
        } else {
            // The listener is installed before the launch, so the new activity can report
            // onUnityViewCreated and onActivityDestroy back here.
            SudUnityMPPlayerActivity.setOnUnityMPPlayerActivityListener(mOnUnityViewCreatedListener);
            startUnityPlayerActivity(corePath);
        }
    }

    /**
     * The first RemoteException thrown by a receiver stops the loop and propagates to the caller,
     * so later receivers are not notified; the broadcast is finished either way.
     */
    private void notifyOnUnityCreated() throws RemoteException {
        // beginBroadcast returns the listener count, and finishBroadcast in finally must follow
        // it, whether or not a receiver throws.
        int N = mListenerList.beginBroadcast();
        try {
            for (int i = 0; i < N; i++) {
                GameCallbackListener receiver = mListenerList.getBroadcastItem(i);
                if (receiver != null) {
                    receiver.onUnityCreated();
                }
            }
        } finally {
            mListenerList.finishBroadcast();
        }
    }

    private void startUnityPlayerActivity(String corePath) {
        SudLogger.d(TAG, "startUnityPlayerActivity");
        LogUtils.file(FILE_TAG, "startUnityPlayerActivity");
        Intent intent = new Intent(this, SudUnityMPPlayerActivity.class);
        // The activity reads the library path from this extra.
        intent.putExtra("SudUnityPlayer-LIBRARYPATH", corePath);
        // Starting an activity from a service context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onGameCustomCommand(long ctxId, String cmd, String param, String state, String dataJson) {
        String log = "onGameCustomCommand ctxId:" + ctxId
                + " cmd:" + cmd
                + " param:" + param
                + " state:" + state
                + " dataJson:" + dataJson;
        SudLogger.d(TAG, log);
        LogUtils.file(FILE_TAG, log);
        try {
            // Unlike notifyOnUnityCreated, failures are caught here and only logged. A throwing
            // receiver still ends the loop, so receivers after it miss this command.
            int N = mListenerList.beginBroadcast();
            try {
                for (int i = 0; i < N; i++) {
                    GameCallbackListener receiver = mListenerList.getBroadcastItem(i);
                    if (receiver != null) {
                        receiver.onGameCustomCommand(ctxId, cmd, param, state, dataJson);
                    }
                }
            } finally {
                mListenerList.finishBroadcast();
            }
        } catch (Exception e) {
            e.printStackTrace();
            SudLogger.e(TAG, "通知异常 onGameCustomCommand:" + LogUtils.getErrorInfo(e));
            LogUtils.file(FILE_TAG, "通知异常 onGameCustomCommand:" + LogUtils.getErrorInfo(e));
        }
    }

    @Override
    public void onAppCustomCommandEventCallback(long ctxId, String state, String dataJson) {
        String log = "onAppCustomCommandEventCallback ctxId:" + ctxId
                + " state:" + state
                + " dataJson:" + dataJson;
        SudLogger.d(TAG, log);
        LogUtils.file(FILE_TAG, log);
        try {
            // Same broadcast pattern as onGameCustomCommand. An exception from one receiver skips
            // the remaining ones and is only logged.
            int N = mListenerList.beginBroadcast();
            try {
                for (int i = 0; i < N; i++) {
                    GameCallbackListener receiver = mListenerList.getBroadcastItem(i);
                    if (receiver != null) {
                        receiver.onAppCustomCommandEventCallback(ctxId, state, dataJson);
                    }
                }
            } finally {
                mListenerList.finishBroadcast();
            }
        } catch (Exception e) {
            e.printStackTrace();
            SudLogger.e(TAG, "通知异常 onAppCustomCommandEventCallback:" + LogUtils.getErrorInfo(e));
            LogUtils.file(FILE_TAG, "通知异常 onAppCustomCommandEventCallback:" + LogUtils.getErrorInfo(e));
        }
    }
}
