// Stand-in for Unity's IUnityPlayerLifecycleEvents (com.unity3d.player): the player's unload/quit events.
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
