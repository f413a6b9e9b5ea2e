/*
 * Creates one shared SudUnityPlayer in a short-lived activity and reports it to a static listener,
 * then finishes itself. onCreate loads the native library from the intent's path, builds the
 * player with this activity as its lifecycle receiver, makes its surface opaque, swaps its context
 * to the application context and clears its activity. The listener may be registered before or
 * after: the setter delivers an existing player at once. isCreated marks the span from onCreate to
 * onDestroy, and onDestroy tells the listener the activity is gone.
 */
package tech.sud.mgp.engine.hub.real.unitymp.service;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.SurfaceView;

import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;

import nativeloader.DynamicLibraryLoader;

import app.util2.LogBuilder;

import sud.unity.SudUnityPlayer;

import tagtext.StringFormatter;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.logger.SudLogger;

public class SudUnityMPPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents {
    private final static String FILE_TAG = "SudUnityMPPlayerActivity";
    final private static String _TAG = StringFormatter.concat("SudMGP ", FILE_TAG);
    public static final String LIBRARY_PATH = "SudUnityPlayer-LIBRARYPATH";
    /**
     * Set true in onCreate and false in onDestroy; being static, it follows the most recent
     * instance.
     */
    public static boolean isCreated = false;
    /**
     * Never cleared here, so it receives every created and destroy notification until it is
     * replaced.
     */
    private static OnUnityMPPlayerActivityListener onUnityViewCreatedListener;
    /**
     * Built at most once; it persists after the activity finishes and is reused by later
     * creations.
     */
    private static SudUnityPlayer unityPlayer;

    /**
     * Delivers at once when a player already exists, so one listener can receive
     * onUnityViewCreated more than once for the same player, here and again in a later onCreate.
     */
    public static void setOnUnityMPPlayerActivityListener(OnUnityMPPlayerActivityListener listener) {
        SudLogger.d(_TAG, "setOnUnityMPPlayerActivityListener");
        LogUtils.file(FILE_TAG, "setOnUnityMPPlayerActivityListener");
        onUnityViewCreatedListener = listener;
        SudUnityPlayer player = unityPlayer;
        if (player != null && listener != null) {
            listener.onUnityViewCreated(player);
        }
    }

    /**
     * A missing library path extra makes new File(null) throw NullPointerException, caught by
     * onCreate.
     */
    private void createUnityPlayer() throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        Intent intent = getIntent();
        String path = intent.getStringExtra(LIBRARY_PATH);
        LogUtils.file(FILE_TAG, "init dynamic so");
        SudLogger.d(_TAG, "init dynamic so");
        DynamicLibraryLoader.load(getClassLoader(), new File(path));
        ApplicationInfo applicationInfo = getApplicationInfo();
        String originalNativeLibraryDir = applicationInfo.nativeLibraryDir;
        // nativeLibraryDir points at the loaded path only while the player is constructed, then is
        // restored, also when the constructor throws.
        applicationInfo.nativeLibraryDir = path;
        try {
            // Passing this activity routes the unloaded and quitted lifecycle events to the
            // logging handlers below.
            unityPlayer = new SudUnityPlayer(this, this);
        } finally {
            applicationInfo.nativeLibraryDir = originalNativeLibraryDir;
        }

        //获取ID
        int unitySurfaceViewId = getResources().getIdentifier("unitySurfaceView", "id", getPackageName());
        SurfaceView surfaceView = (SurfaceView) unityPlayer.findViewById(unitySurfaceViewId);
        if (surfaceView != null) {
            // OPAQUE here, unlike a transparent surface, so nothing behind the surface shows
            // through.
            surfaceView.getHolder().setFormat(PixelFormat.OPAQUE);
            surfaceView.setZOrderOnTop(false);
        }
    }

    /**
     * Overridden only to log the call.
     */
    @Override
    public void finish() {
        SudLogger.d(_TAG, "finish");
        LogUtils.file(FILE_TAG, "finish");
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreated = true;
        SudLogger.d(_TAG, "onCreate");
        LogUtils.file(FILE_TAG, "onCreate");
        // Failures are logged and swallowed; with no player the listener is not notified, but the
        // activity still finishes.
        if (unityPlayer == null) {
            try {
                createUnityPlayer();
            } catch (Throwable e) {
                e.printStackTrace();
                LogUtils.file(FILE_TAG, "发生了错误：" + LogUtils.getErrorInfo(e));
                SudLogger.e(_TAG, LogBuilder.createBuilder("发生了错误：").append(e.getMessage()).toString());
            }
        }
        if (unityPlayer != null) {
            // The application context replaces this activity before finish() so the player holds
            // no reference to the ending activity.
            unityPlayer.setContextByReflect(this.getApplicationContext());
            unityPlayer.setActivityByReflect(null);
            UnityPlayer.currentActivity = null;
        }
        if (unityPlayer != null && onUnityViewCreatedListener != null) {
            onUnityViewCreatedListener.onUnityViewCreated(unityPlayer);
        }
        // Finishing at the end of onCreate keeps the activity short-lived; the later onDestroy
        // then notifies the listener.
        finish();
    }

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
        // Reset before notifying, so the listener already sees isCreated as false.
        isCreated = false;
        if (onUnityViewCreatedListener != null) {
            onUnityViewCreatedListener.onActivityDestroy();
        }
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

    /**
     * onUnityViewCreated comes from the setter or onCreate; onActivityDestroy comes only from
     * onDestroy.
     */
    public interface OnUnityMPPlayerActivityListener {
        void onActivityDestroy();

        void onUnityViewCreated(SudUnityPlayer unityPlayer);
    }

    /**
     * The player's lifecycle events are only logged, as warnings.
     */
    @Override
    public void onUnityPlayerUnloaded() {
        SudLogger.w(_TAG, "onUnityPlayerUnloaded");
        LogUtils.file(FILE_TAG, "onUnityPlayerUnloaded");
    }

    @Override
    public void onUnityPlayerQuitted() {
        SudLogger.w(_TAG, "onUnityPlayerQuitted");
        LogUtils.file(FILE_TAG, "onUnityPlayerQuitted");
    }
}
