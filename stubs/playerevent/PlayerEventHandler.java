// Stand-in for the mini-game SDK's PlayerEventHandler (package playerevent): receives the in-process
// Unity player once it is created and keeps it for the game that asked for it.
package playerevent;

import sud.unity.SudUnityPlayer;
import unityplayer.UnityPlayerEventListener;

public class PlayerEventHandler implements UnityPlayerEventListener {
    public SudUnityPlayer player;

    public void onPlayerCreated(SudUnityPlayer player) {
        this.player = player;
    }
}
