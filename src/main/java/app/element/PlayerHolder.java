package app.element;

import tech.sud.runtime.launcherInterface.INativePlayer;

/**
 * Holds the game runtime's native player, which element events are sent to.
 */
public class PlayerHolder {
    public INativePlayer nativePlayer;

    public PlayerHolder(INativePlayer nativePlayer) {
        this.nativePlayer = nativePlayer;
    }
}
