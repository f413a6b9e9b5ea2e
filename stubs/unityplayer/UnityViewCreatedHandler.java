// Stand-in for the mini-game SDK's UnityViewCreatedHandler (package unityplayer): the lifecycle sink
// the in-process Unity player is built with, and the type of the listener waiting for the player.
package unityplayer;

import android.util.Log;

import com.unity3d.player.IUnityPlayerLifecycleEvents;

public final class UnityViewCreatedHandler {
    public static final String TAG = "SudMGP UnityViewCreatedHandler";

    public static final IUnityPlayerLifecycleEvents lifecycleEvents = new IUnityPlayerLifecycleEvents() {
        @Override
        public void onUnityPlayerUnloaded() {
            Log.w(TAG, "onUnityPlayerUnloaded");
        }

        @Override
        public void onUnityPlayerQuitted() {
            Log.w(TAG, "onUnityPlayerQuitted");
        }
    };

    private UnityViewCreatedHandler() {
    }

    public interface OnUnityViewCreatedListener {
    }
}
