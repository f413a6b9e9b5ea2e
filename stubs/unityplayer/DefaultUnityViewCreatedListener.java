// Stand-in for the mini-game SDK's DefaultUnityViewCreatedListener (package unityplayer): the request
// for a player that the hidden player activity answers: the manager to fill, the context the player is
// to run in, and the handler to tell.
package unityplayer;

import android.content.Context;

public class DefaultUnityViewCreatedListener implements UnityViewCreatedHandler.OnUnityViewCreatedListener {
    public final UnityPlayerMgr manager;
    public final Context context;
    public final UnityPlayerEventListener callback;

    public DefaultUnityViewCreatedListener(UnityPlayerMgr manager, Context context, UnityPlayerEventListener callback) {
        this.manager = manager;
        this.context = context;
        this.callback = callback;
    }
}
