// Stand-in for Unity's UnityPlayer (com.unity3d.player). The Unity engine is an Android native library
// (libunity/libmain/libil2cpp) that cannot run here: this is an empty view with the player's lifecycle
// calls; messages sent to the game go nowhere and killing the player reports it quit. The private fields
// the app reaches by reflection exist; the engine helpers they would hold are never created.
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.InputEvent;
import android.view.View;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;

    private Context mContext;
    private Activity mActivity;
    private HFPStatus m_HFPStatus;
    private Camera2Wrapper m_Camera2Wrapper;
    private View mGlView;
    private AudioVolumeHandler m_AudioVolumeHandler;
    private OrientationLockListener m_OrientationLockListener;
    private Object m_PersistentUnitySurface;

    private final IUnityPlayerLifecycleEvents lifecycleEvents;
    private boolean paused;

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        super(context);
        this.mContext = context;
        this.mActivity = context instanceof Activity ? (Activity) context : null;
        if (mActivity != null) currentActivity = mActivity;
        this.lifecycleEvents = lifecycleEvents;
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.w("UnityPlayer", "no Unity engine: message " + gameObject + "." + method + " dropped");
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public boolean injectEvent(InputEvent event) {
        return false;
    }

    public void destroy() {
        kill();
    }

    public void kill() {
        if (lifecycleEvents != null) lifecycleEvents.onUnityPlayerQuitted();
    }
}
