// Stand-in for the mini-game SDK's IUnityCore (tech.unity3d.core): the interface of the Unity core
// loaded from a downloaded jar; the app asks it for its version.
package tech.unity3d.core;

public interface IUnityCore {
    String getVersion();
}
