// Stand-in for the mini-game runtime's INativePlayer (tech.sud.runtime.launcherInterface): the
// game runtime's entry for native messages.
package tech.sud.runtime.launcherInterface;

public interface INativePlayer {
    void callSudInterface(String name, String message);
}
