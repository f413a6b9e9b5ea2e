/*
 * Marker interface with no members; the manager casts it to GameObjectReadyListener.
 */
package unity.bridge;

public interface ForegroundCallback {}
