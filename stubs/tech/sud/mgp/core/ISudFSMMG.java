// Stand-in for the mini-game SDK's ISudFSMMG: the app's side of a loaded mini-game (events from it).
package tech.sud.mgp.core;

public interface ISudFSMMG {
    void onGameDestroyed();
}
