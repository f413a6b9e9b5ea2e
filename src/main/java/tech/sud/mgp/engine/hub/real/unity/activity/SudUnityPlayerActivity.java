/*
 * Builds one shared SudUnityPlayer on its first creation and hands it to a pending listener, then
 * moves its task to the background without finishing. onCreate loads the native library from the
 * path in the intent extra, constructs the player, and sets its surface view transparent. It then
 * fills the listener's manager with the player and the application context, clears the player's
 * activity references, and notifies the manager and the optional callback. The static listener
 * must be set before the activity starts and is consumed once. The static player outlives the
 * activity, so later creations reuse it.
 */
package tech.sud.mgp.engine.hub.real.unity.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.SurfaceView;

import com.unity3d.player.UnityPlayer;

import playerevent.PlayerEventHandler;

import unityplayer.DefaultUnityViewCreatedListener;
import unityplayer.UnityPlayerEventListener;
import unityplayer.UnityViewCreatedHandler;

import nativeloader.DynamicLibraryLoader;

import app.util2.LogBuilder;

import reflect.ReflectUtil;

import sud.unity.SudUnityPlayer;

import tagtext.StringFormatter;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.logger.SudLogger;

/**
 * Hidden host activity that builds one SudUnityPlayer from a dynamically loaded native library,
 * hands it to the pending listener, then moves its task to the background.
 */
public class SudUnityPlayerActivity extends Activity {
    private static final String FILE_TAG = "SudUnityPlayerActivity";
    final private static String _TAG = StringFormatter.concat("SudMGP ", FILE_TAG);
    public static final String LIBRARY_PATH = "SudUnityPlayer-LIBRARYPATH";
    /**
     * Read once per onCreate and cleared after delivery; while it is null, createUnityPlayer
     * returns early and no player is built.
     */
    public static UnityViewCreatedHandler.OnUnityViewCreatedListener onUnityViewCreatedListener;

    /**
     * Once non-null it is never rebuilt here; each later onCreate skips creation and can deliver
     * this same instance to a newly set listener.
     */
    public static SudUnityPlayer _unityPlayer;

    /**
     * Requires the library path extra; a missing extra makes new File(null) throw
     * NullPointerException, which onCreate catches and logs.
     */
    private void createUnityPlayer() throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        UnityViewCreatedHandler.OnUnityViewCreatedListener listener = onUnityViewCreatedListener;
        if (listener == null) {
            SudLogger.e(_TAG, "createUnityPlayer listener is null");
            LogUtils.file(FILE_TAG, "createUnityPlayer listener is null");
            return;
        }
        Intent intent = getIntent();
        String path = intent.getStringExtra(LIBRARY_PATH);
        LogUtils.file(FILE_TAG, "init dynamic so");
        SudLogger.d(_TAG, "init dynamic so");
        // The dynamic library is loaded into this class loader before the player is constructed,
        // which depends on it.
        DynamicLibraryLoader.load(getClassLoader(), new File(path));
        ApplicationInfo applicationInfo = getApplicationInfo();
        String originalNativeLibraryDir = applicationInfo.nativeLibraryDir;
        // nativeLibraryDir is swapped to the loaded path only while the holder is constructed, so
        // the player resolves its native libraries there; it is restored right after, also
        // when the constructor throws.
        applicationInfo.nativeLibraryDir = path;
        try {
            _unityPlayer = new SudUnityPlayer(this, UnityViewCreatedHandler.lifecycleEvents);
        } finally {
            applicationInfo.nativeLibraryDir = originalNativeLibraryDir;
        }

        //获取ID
        int unitySurfaceViewId = getResources().getIdentifier("unitySurfaceView", "id", getPackageName());
        SurfaceView surfaceView = (SurfaceView) _unityPlayer.findViewById(unitySurfaceViewId);
        if (surfaceView != null) {
            // TRANSPARENT lets content behind the surface show through, and setZOrderOnTop(false)
            // keeps the surface below the window.
            surfaceView.getHolder().setFormat(PixelFormat.TRANSPARENT);
            surfaceView.setZOrderOnTop(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SudLogger.d(_TAG, "onCreate");
        LogUtils.file(FILE_TAG, "onCreate");
        // Creation failures are only logged, so the player stays null, nothing is delivered and
        // the task is still sent back.
        if (_unityPlayer == null) {
            try {
                createUnityPlayer();
            } catch (Throwable e) {
                e.printStackTrace();
                LogUtils.file(FILE_TAG, "发生了错误：" + LogUtils.getErrorInfo(e));
                SudLogger.e(_TAG, LogBuilder.createBuilder("发生了错误：").append(e.getMessage()).toString());
            }
        }
        SudUnityPlayer player = _unityPlayer;
        if (player != null) {
            UnityViewCreatedHandler.OnUnityViewCreatedListener listener = onUnityViewCreatedListener;
            if (listener != null) {
                // The listener must be a DefaultUnityViewCreatedListener; this cast sits outside
                // the try, so any other type throws out of onCreate.
                DefaultUnityViewCreatedListener createdListener = (DefaultUnityViewCreatedListener) listener;
                SudLogger.d(UnityViewCreatedHandler.TAG, "onUnityViewCreated:" + player);
                LogUtils.file("SudUnityPlayerMgr", "onUnityViewCreated:" + player);
                // The manager receives the context and player before the player's own context is
                // switched to the listener's context.
                createdListener.manager.appContext = createdListener.context.getApplicationContext();
                createdListener.manager.unityPlayer = player;
                player.setContextByReflect(createdListener.context);
                SudUnityPlayer managedPlayer = createdListener.manager.unityPlayer;
                // detach the player from this activity
                ReflectUtil.setField(UnityPlayer.class, managedPlayer, "mActivity", null);
                // Clearing the static current activity keeps Unity code from reaching this hidden
                // activity.
                UnityPlayer.currentActivity = null;
                // Called only after the manager's context and player fields are set, so the attach
                // step sees a complete manager.
                createdListener.manager.onPlayerAttached();
                UnityPlayerEventListener callback = createdListener.callback;
                if (callback != null) {
                    ((PlayerEventHandler) callback).onPlayerCreated(createdListener.manager.unityPlayer);
                }
                // Clearing makes delivery one-shot; a later onCreate with the same player delivers
                // nothing unless a new listener is set.
                onUnityViewCreatedListener = null;
            }
        }
        // Runs whatever happened above; the whole task goes to the background while this activity
        // stays alive.
        moveTaskToBack(true);
    }

    /**
     * This and the remaining lifecycle callbacks only write to logcat and the file log.
     */
    @Override
    public void onStart() {
        super.onStart();
        SudLogger.d(_TAG, "onStart");
        LogUtils.file(FILE_TAG, "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        SudLogger.d(_TAG, "onStop");
        LogUtils.file(FILE_TAG, "onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SudLogger.d(_TAG, "onDestroy");
        LogUtils.file(FILE_TAG, "onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        SudLogger.d(_TAG, "onPause");
        LogUtils.file(FILE_TAG, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        SudLogger.d(_TAG, "onResume");
        LogUtils.file(FILE_TAG, "onResume");
    }
}
