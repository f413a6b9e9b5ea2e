// Stand-in for the mini-game SDK's in-process Unity player manager: holds the player the hidden player
// activity built and the application context. (The SDK would now put the player on screen for the
// game; no game runs here.)
package unityplayer;

import android.content.Context;

import sud.unity.SudUnityPlayer;

public class UnityPlayerMgr {
    public Context appContext;
    public SudUnityPlayer unityPlayer;

    public void onPlayerAttached() {
    }
}
