/*
 * UnityPlayer subclass that makes its own background transparent and sends generic motion, touch
 * and key input straight to injectEvent. It can rebind the context and activity that the player
 * and its internal helpers hold, using reflection on named fields. A kill request only takes
 * effect after forceDestroy has set destroyRequested; otherwise it is just logged.
 */
package sud.unity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.unity3d.player.AudioVolumeHandler;
import com.unity3d.player.Camera2Wrapper;
import com.unity3d.player.HFPStatus;
import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.OrientationLockListener;
import com.unity3d.player.UnityPlayer;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.logger.SudLogger;

import app.util2.LogBuilder;
import logging.LogTagHelper;
import reflect.ReflectUtil;

public class SudUnityPlayer extends UnityPlayer {
    /**
     * Log tag built from the class and a "SudMGP " prefix; it is used only by the SudLogger calls.
     */
    public static final String TAG = LogTagHelper.tag(SudUnityPlayer.class, LogBuilder.createBuilder("SudMGP "));

    /**
     * Starts false. Only forceDestroy sets it, and kill() checks it.
     */
    public boolean destroyRequested;

    public SudUnityPlayer(Context context, IUnityPlayerLifecycleEvents unityPlayerLifecycleEvents) {
        super(context, unityPlayerLifecycleEvents);
        // A transparent background lets views behind the player show through.
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    // Points the player's internal helpers at the given context through reflection.
    public void setContextByReflect(Context baseContext) {
        // mContext is set on both UnityPlayer and View, because each class keeps its own field and
        // both must point at the new context.
        ReflectUtil.setField(UnityPlayer.class, this, "mContext", baseContext);
        ReflectUtil.setField(View.class, this, "mContext", baseContext);

        // Each helper is read first and updated only if it exists. Helpers the player has not
        // created stay null and are skipped.
        Object hfpStatus = ReflectUtil.getField(UnityPlayer.class, this, "m_HFPStatus");
        if (hfpStatus != null) {
            ReflectUtil.setField(HFPStatus.class, hfpStatus, "a", baseContext);
        }
        Object camera2Wrapper = ReflectUtil.getField(UnityPlayer.class, this, "m_Camera2Wrapper");
        if (camera2Wrapper != null) {
            ReflectUtil.setField(Camera2Wrapper.class, camera2Wrapper, "a", baseContext);
        }
        Object mGlView = ReflectUtil.getField(UnityPlayer.class, this, "mGlView");
        if (mGlView != null) {
            ReflectUtil.setField(View.class, mGlView, "mContext", baseContext);
        }
        Object mAudioVolumeHandler = ReflectUtil.getField(UnityPlayer.class, this, "m_AudioVolumeHandler");
        if (mAudioVolumeHandler != null) {
            // This goes one level deeper: AudioVolumeHandler's field "a" holds an object whose own
            // field "a" gets the context, looked up on that object's runtime class.
            Object audioHandler = ReflectUtil.getField(AudioVolumeHandler.class, mAudioVolumeHandler, "a");
            if (audioHandler != null) {
                ReflectUtil.setField(audioHandler.getClass(), audioHandler, "a", baseContext);
            }
        }
        Object orientationLockListener = ReflectUtil.getField(UnityPlayer.class, this, "m_OrientationLockListener");
        if (orientationLockListener != null) {
            ReflectUtil.setField(OrientationLockListener.class, orientationLockListener, "b", baseContext);
        }
    }

    public void setActivityByReflect(Activity activity) {
        // The activity is stored on the player, then on the persistent surface's field "b" if that
        // surface exists.
        ReflectUtil.setField(UnityPlayer.class, this, "mActivity", activity);
        Object mPersistentUnitySurface = ReflectUtil.getField(UnityPlayer.class, this, "m_PersistentUnitySurface");
        if (mPersistentUnitySurface != null) {
            ReflectUtil.setField(mPersistentUnitySurface.getClass(), mPersistentUnitySurface, "b", activity);
        }
    }

    public void forceDestroy() {
        SudLogger.d(TAG, "forceDestroy");
        LogUtils.file("SudMPUnityPlayer", "forceDestroy");
        // The flag is set before destroy() so that any kill() reached during or after destroy
        // passes the check below.
        destroyRequested = true;
        destroy();
    }

    @Override
    public void kill() {
        // The flag value is logged to both the file log and SudLogger before the decision is made.
        LogUtils.file("SudMPUnityPlayer", LogBuilder.createBuilder("SudMPUnityPlayer can kill:").append(destroyRequested).toString());
        SudLogger.d(TAG, LogBuilder.createBuilder("SudMPUnityPlayer can kill:").append(destroyRequested).toString());
        // Without a prior forceDestroy, super.kill is skipped and the call has no effect beyond
        // logging.
        if (destroyRequested) {
            super.kill();
        }
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent motionEvent) {
        // Every input override returns injectEvent's result directly, so whether an event counts
        // as handled depends only on the player.
        return injectEvent(motionEvent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        return injectEvent(keyEvent);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        return injectEvent(keyEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return injectEvent(motionEvent);
    }
}
