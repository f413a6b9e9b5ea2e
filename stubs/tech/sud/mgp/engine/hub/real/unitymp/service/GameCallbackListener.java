// Stand-in for the mini-game SDK's GameCallbackListener (the Unity service's side of IUnityListener):
// the listeners the service broadcasts player and command events to.
package tech.sud.mgp.engine.hub.real.unitymp.service;

public interface GameCallbackListener extends IUnityListener {
}
